/*
 * Builds the server endpoint URLs and holds timing and payment-state constants. Every getter
 * appends a fixed path to BASE_URL when it is called, so the returned URL follows whatever
 * BASE_URL holds at that moment. Paths fall into three styles: root-level .do paths, .do paths
 * under a v1/ prefix, and .api paths under a v3/ prefix.
 */
package com.zendenex.datingapp.config;

/**
 * Server相关的功能配置
 */
public class HttpConfig {

    /**
     * Not final, so reassigning it redirects every URL built afterwards, while strings already
     * returned keep the old host. It must keep its trailing slash, because the paths are appended
     * with no separator: getLogin() returns BASE_URL followed directly by login.do.
     */
    public static String BASE_URL = "https://www.chatserver.example/";

    /**
     * Evaluated at compile time to 10000 and 3000.
     */
    public static final int NotificationTime = 10 * 1000;
    public static final int SyncUserDataTime = 3 * 1000;

    //支付状态
    public static final int PAYMENT_NOT_PAY = 1;
    /**
     * The five payment states are distinct integers from 1 through 5, so a status value matches at
     * most one of them.
     */
    public static final int PAYMENT_NOT_CONSUMPTION = 2;
    public static final int PAYMENT_AND_CONSUMPTION = 3;
    public static final int PAYMENT_AND_NONE = 4;
    public static final int PAYMENT_ORDER_CLAOSED = 5;

    //注册---------------------register
    public static String getRegister() {
        // Each getter builds a new string on every call instead of caching it, which is why a
        // change to BASE_URL takes effect on the next call.
        return BASE_URL + "register.do";
    }

    //登录---------------------login
    public static String getLogin() {
        return BASE_URL + "login.do";
    }

    //3.获取验证码
    public static String getVerifycodeUrl() {
        return BASE_URL + "verifycode.do";
    }

    //4.FB登录获取验证
    public static String getFbLogin() {
        return BASE_URL + "fblogin.do";
    }

    //获取版本更新
    public static String getLoadVersionUrl() {
        return BASE_URL + "loadversion.do";
    }

    //修改个人信息
    public static String getSyncUserInfoUrl() {
        return BASE_URL + "syncuserinfo.do";
    }

    //获取个人信息
    public static String getUserInfoUrl() {
        // The v1/ prefix is part of the returned path, so this gives BASE_URL plus
        // v1/getuserinfo.do, while a neighbour like getSyncUserInfoUrl has no prefix.
        return BASE_URL + "v1/getuserinfo.do";
    }

    //5.图片上传（个人相册）
    public static String getuploadimageUrl() {
        return BASE_URL + "uploadimage.do";
    }

    //6.图片删除（个人相册）
    public static String deleUserMedia() {
        // Another v1/ endpoint, unlike the upload and album getters around it, which stay at the
        // root.
        return BASE_URL + "v1/deleusermedia.do";
    }

    //7.查询头像相册
    public static String getMyMediaUrl() {
        return BASE_URL + "getmymedia.do";
    }

    //临时个人图片上传
    public static String getuploadimagetempUrl() {
        return BASE_URL + "uploadimagetemp.do";
    }

    //8.发送朋友圈信息
    public static String postMoment() {
        return BASE_URL + "postmoment.do";
    }

    //9.删除朋友圈信息
    public static String deleMyMoment() {
        return BASE_URL + "delemymoment.do";
    }

    //10.查询用户信息
    public static String getUserProfile() {
        return BASE_URL + "getuserprofile.do";
    }

    //11.修改密码
    public static String getResetPw() {
        return BASE_URL + "resetpw.do";
    }

    //12.浏览自己所在的地区用户信息
    public static String getNearUserByBrowse() {
        return BASE_URL + "getnearuserbybrowse.do";
    }

    //13.查询朋友圈赞
    public static String getMomentPraises() {
        return BASE_URL + "getmomentpraises.do";
    }

    //14.查询个人以及好友的朋友圈
    public static String getMoments() {
        return BASE_URL + "getmoments.do";
    }

    //15.查询个人朋友圈
    public static String getMyMoments() {
        return BASE_URL + "getmymoments.do";
    }

    //16.发送朋友圈赞
    public static String postPraise() {
        return BASE_URL + "postpraise.do";
    }

    //17.查询朋友圈消息
    public static String getMomentReplys() {
        return BASE_URL + "getmomentreplys.do";
    }

    //18.发送回复信息
    public static String postReply() {
        return BASE_URL + "postreply.do";
    }

    //19.查询单条朋友圈
    public static String getMomentByCode() {
        return BASE_URL + "getmomentbycode.do";
    }

    public static String profileSuggested() {
        return BASE_URL + "profilesuggested.do";
    }

    //21.删除用户
    public static String delete() {
        return BASE_URL + "delete.do";
    }

    public static String disable() {
        return BASE_URL + "disable.do";
    }

    //23.匹配问题
    public static String matchUser() {
        // The match and email-check endpoints both sit under the v1/ prefix.
        return BASE_URL + "v1/matchuser.do";
    }

    //24.邮件是否重复
    public static String checkEmail() {
        return BASE_URL + "v1/checkemail.do";
    }

    public static String activation() {
        return BASE_URL + "activation.do";
    }

    //26.查看是否有有权限看照片
    public static String getPriAlbumRequest() {
        return BASE_URL + "getprialbumrequest.do";
    }

    //27.提交私照请求
    public static String requestPriAlbum() {
        return BASE_URL + "requestprialbum.do";
    }

    //28.提交查看私照
    public static String withPriAlbumreQuest() {
        return BASE_URL + "withprialbumrequest.do";
    }

    //29.个人朋友圈未读消息数
    public static String getMyMomentsNotice() {
        return BASE_URL + "getmymomentsnotice.do";
    }

    //30.浏览用户
    public static String browseUser() {
        return BASE_URL + "browseuser.do";
    }

    //31.查看用户
    public static String getViewUser() {
        return BASE_URL + "viewuser.do";
    }

    //32.黑名单列表
    public static String getBlockUsers() {
        return BASE_URL + "getblockusers.do";
    }

    //33.黑名单拉黑
    public static String postBlockUser() {
        return BASE_URL + "postblockuser.do";
    }

    //34.黑名单解锁
    public static String removeBlockUser() {
        return BASE_URL + "removeblockuser.do";
    }

    //35.查询朋友圈
    public static String getUserMoments() {
        return BASE_URL + "getusermoments.do";
    }

    //36.初始化拉取未读消息数
    public static String getUnread() {
        return BASE_URL + "getunread.do";
    }

    //37.好友请求
    public static String postFeedback() {
        return BASE_URL + "postfeedback.do";
    }

    //38.好友恢复
    public static String postFeedbackReply() {
        return BASE_URL + "postfeedbackreply.do";
    }

    //39.好友根据类型获取
    public static String getFeedbacks() {
        return BASE_URL + "getfeedbacks.do";
    }

    //40.好友ID获取
    public static String getFeedbackById() {
        return BASE_URL + "getfeedbackbyid.do";
    }

    //41.获取自己的关注用户
    public static String getConnections() {
        // The returned path is getconnection.do, singular, so the URL is not the method name in
        // lowercase.
        return BASE_URL + "getconnection.do";
    }

    //42.读取所有关注的未读信息
    public static String readConnections() {
        return BASE_URL + "readconnections.do";
    }

    //42.上传验证图片
    public static String postVerifyImage() {
        // The path is uploadverify.do, which does not follow the method name, so searching by
        // method name will not find the server path.
        return BASE_URL + "uploadverify.do";
    }

    //43.举报
    public static String postReport() {
        // The report endpoint is the only v1/ path using the plural form reports.do.
        return BASE_URL + "v1/reports.do";
    }

    //链接 ---------------------link------------------------------
    //支付验证
    public static String googleOrderVerify() {
        // The payment-verification path sits under v1/, while the purchase-info path below does
        // not.
        return BASE_URL+"v1/googleorderverify.do";
    }

    //查询支付信息
    public static String getPurchasesInfo() {
        // This path keeps its mixed case, unlike the other paths here, which are lowercase; URL
        // paths can be case-sensitive on the server, so the casing should be kept as written.
        return BASE_URL+"getPurchasesInfo.do";
    }

    //传文件
    public static String uploadMessageImage() {
        return BASE_URL+"uploadmessageimage.do";
    }

    public static String uploadMessageVideo() {
        // The image and video upload paths differ only in their last word.
        return BASE_URL+"uploadmessagevideo.do";
    }


    //亮点 ---------------------glams------------------------------
    //发表亮点Posts a new glams
    public static String postGlam() {
        // From here on, paths use the v3/ prefix, underscores and the .api suffix instead of .do,
        // so post_glam.api is appended to BASE_URL as v3/post_glam.api.
        return BASE_URL+"v3/post_glam.api";
    }

    //Loads all glams matching the filter criteria and gets a list of glams posted by friends
    public static String getGlams() {
        return BASE_URL+"v3/filter_glams.api";
    }

    //Loads all current glams of a specific user
    public static String getUserGlams() {
        return BASE_URL+"v3/user_glams.api";
    }

    //Loads all glams of the signed in user
    public static String getMyGlams() {
        return BASE_URL+"v3/my_glams.api";
    }

    //Saves the glam in the list of favorites of the logged-in user
    public static String likeGlams() {
        return BASE_URL+"v3/like_glam.api";
    }

    //Deletes a glam of the signed in user
    public static String deleteMyGlam() {
        return BASE_URL+"v3/delete_glam.api";
    }

    //Posts a rating for a glam
    public static String postGlamRate() {
        return BASE_URL+"v3/glam_rate.api";
    }

    /**
     * Get a notification for glams.
     */
    public static String getMyGlamNotice() {
        return BASE_URL+"v3/glams_notification.api";
    }

    /**
     * Get a world data.
     */
    public static String spaceG() {
        // Returns BASE_URL plus v3/space.api.
        return BASE_URL+"v3/space.api";
    }

    /**
     * 获取用户主页朋友圈
     */
    public static String getUserProfileV3() {
        // The v3 profile endpoint is profile_moments.api, separate from the older
        // getuserprofile.do returned by getUserProfile.
        return BASE_URL+"v3/profile_moments.api";
    }

    public static String birthProfile() {
        return BASE_URL+"v3/birth_profile.api";
    }
    /**
     * 获取群聊信息
     */
    public static String chatGroupHistory() {
        // Chat group history uses the same v3 .api form as the glam endpoints.
        return BASE_URL+"v3/chat_group_history.api";
    }

    public static String aiGlam() {
        // The last v3 endpoint, ai_glam.api, again appended straight after BASE_URL.
        return BASE_URL+"v3/ai_glam.api";
    }

}
