/*
 * Collects the string keys used to pass values between screens, grouped into shared values,
 * gesture and like screens, country, state and city selection, profile setup and file data. None
 * of the fields is final, so any code can reassign a key; a sender and a receiver only match while
 * both read the same current value.
 */
package com.zendenex.datingapp.config;

public class IntentExtraDataKeyConfig {

    //公用数据的传递-------------------------------------------------
    public static String DATA = "DATA";
    //传值的类型,传递的是什么
    public static String SYNC_TYPE = "SYNC_TYPE";
    //公用传值的键
    public static String SELECT_KEY = "SELECT_KEY";
    //公用传值的字符串键
    public static String SELECT_KEY_STRING = "SELECT_KEY_STRING";
    //公用传值的标题
    public static String SELECT_TITLE = "SELECT_TITLE";
    //公用传值的类型
    public static String SELECT_TYPE = "SELECT_TYPE";

    //公用传值的资源文件
    public static String SELECT_VIDEO_PATH = "SELECT_VIDEO_PATH";
    //公用传值的Url
    public static String SHOW_VIDEO_URL = "SHOW_VIDEO_URL";

    //公用HTML的网址
    public static String WEB_URL = "WEB_URL";
    /**
     * WEB_URL and WEB_TITLE form a pair, one key for the address and one for the page title.
     */
    public static String WEB_TITLE = "WEB_TITLE";


    //特征:气质，方面，点赞滑动-------------------------------------
    //公用传值的键
    public static String GESTURE_TYPE = "GESTURE_TYPE";
    //公用传值的键
    public static String LIKE_ACTIVITY_MODLE = "LIKE_ACTIVITY_MODLE";
    //公用传值的键
    public static String LIKE_FRAGMENT_TYPE = "LIKE_FRAGMENT_TYPE";

    /**
     * Like most keys here, each value equals its field name.
     */
    public static String INPUT_TITLE = "INPUT_TITLE";
    public static String INPUT_TYPE = "INPUT_TYPE";


    //国家，城市-----------------------------------------------------
    //得到国家
    public static String MAP_COUNTRY = "MAP_COUNTRY";
    //得到省份
    public static String MAP_STATE = "MAP_STATE";
    //得到城市
    public static String MAP_CITY = "MAP_CITY";

    //基本信息------------------------------------------------------
    public static String FOR_THE_FIRST_LOGIN = "FOR_THE_FIRST_LOGIN";
    /**
     * Most values equal their field names, but IS_START below maps to IsStart, so a search for the
     * text IS_START finds only the field.
     */
    public static String MAP_STRING = "MAP_STRING";
    public static String MAP_PATHCODE = "MAP_PATHCODE";
    //测试看是否启动
    public static String IS_START = "IsStart";
    /**
     * The VALUSE spelling appears in both name and value, so a reader of the key has to use that
     * exact spelling.
     */
    public static String MAP_VALUSE = "MAP_VALUSE";
    public static String MAP_SUM_VALUSE = "MAP_SUM_VALUSE";
    //推送
    public static String PUSH_IS_OPEN = "PUSH_IS_OPEN";


    //新用户入口
    public static String IS_NEW_ACCOUNT_START = "IS_NEW_ACCOUNT_START";
    /**
     * Each USER_PROFILE_BASIC key has its own string; if two keys shared a string, the value
     * stored last would be the one read back.
     */
    public static String USER_PROFILE_BASIC_INDEX = "USER_PROFILE_BASIC_INDEX";
    public static String USER_PROFILE_BASIC_GENDER = "USER_PROFILE_BASIC_GENDER";
    public static String USER_PROFILE_BASIC_USERCODE = "USER_PROFILE_BASIC_USERCODE";
    public static String USER_PROFILE_BASIC_URL = "USER_PROFILE_BASIC_URL";
    public static String USER_PROFILE_BASIC_CODE = "USER_PROFILE_BASIC_CODE";
    public static String USER_PROFILE_BASIC_FROM = "USER_PROFILE_BASIC_FROM";

    public static String USER_PROFILE_SHOW_BTN = "USER_PROFILE_SHOW_BTN";


    /**
     * Key for passing an MD5 value of a file, going by its name and value.
     */
    public static String FILE_MD5 = "FILE_MD5";

}
