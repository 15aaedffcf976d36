/*
 * Holds app-wide constants: the chat server host and port, a comma-separated host list,
 * image-loader and group identifiers, the SQLite file name, verification-code limits, cache folder
 * names and polling intervals. Only OPENFIRE_NAME and OPENFIRE_PORT are not final, so only those
 * two can be changed at runtime.
 */
package com.zendenex.datingapp.config;

public class AppConfig {

    /****
     * 配置
     **/
    //package name
    public static final String packageName = "com.zendenex.transgapp";
    /****openfire地址**/
    public static String OPENFIRE_NAME = "chatserver.example";
    public static int OPENFIRE_PORT = 5222;

    /**
     * One string holding three host names separated by commas with no spaces, so it must be split
     * on commas to get each host.
     */
    public static final String SSLPeerUnverifiedUrl = "graph.facebook.com,chatserver.example,www.chatserver.example";

    /**加载图片**/
    public static final String Fresco = "fresco";
    public static final String GroupSupportID = "GroupSupportID";
    /****
     * 数据库相关信息
     **/
    //SQLLITE数据库名称
    public static final String dbName = "city.db";

    //短信自动取值最多次数
    public static final int maximumAllowTrialTimes = 5;

    //最小合法验证码长度
    public static final int minimumCodeLength = 4;
    //    --------缓存常量---------
    //缓存的文件名称-------------------------
    public static final String TempCache = "/cache/";
    /**
     * Like TempCache, these start and end with a slash so they can sit between a base directory
     * and a file name.
     */
    public static final String TempImage = "/images/";
    public static final String TempVideo = "/video/";
    //裁剪图片的文件名
    public static final String cropImage = "cropimage.jpg";
    //轮询Status服务时的尝试间隔(成功)
    public static final long successRemainInterval = 200;
    //轮询Status服务时的尝试间隔(失败默认时间)
    public static final long errorRemainInterval = 1000;//ms

}
