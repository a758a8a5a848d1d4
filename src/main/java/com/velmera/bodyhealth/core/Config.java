/*
 * Holds every server endpoint and stored-preference key as string constants. Each endpoint is
 * BASE_URL joined to a service path, so all requests go to one host. Because both parts are
 * compile-time constants, Java inlines the finished strings into every class that reads them, so a
 * change here needs those callers rebuilt too. Constants ending in "=" are only prefixes: the
 * caller appends the query value itself. The plain key names at the bottom match the literal keys
 * SPManager writes.
 */
package com.velmera.bodyhealth.core;

public class Config {
    /***************************************** WEB RELATED *************************************/

         public static final String BASE_URL ="https://api.health-service.example/";

    /**********************************************interface *********************************************/
    //Login
    public static final String LOGIN = BASE_URL + "health/user/api/mobileLogin";
    public static final String LOGOUT = BASE_URL + "health/user/api/mobileLogout";
    public static final String GET_SMS = BASE_URL + "health/user/api/getVerifyCode2";
    //广告
    public static final String getAD = BASE_URL + "health/activityHome/api/get";
    public static final String bannerList = BASE_URL + "health/banner/api/list";
    //任务
    public static final String getTaskList = BASE_URL + "health/rouxingbiguPlan/api/getTaskList?dateTime=";
    /**
     * Every "?dateTime=" constant stops at the equals sign, so a call is built by appending the
     * date string directly, with no separator added here.
     */
    public static final String getWeightList = BASE_URL + "health/rouxingbiguPlan/api/getWeightList?dateTime=";
    public static final String editCurrentWeight = BASE_URL + "health/rouxingbiguPlan/api/editCurrentWeight?dateTime=";
    public static final String editDayTask = BASE_URL + "health/rouxingbiguPlan/api/editDayTask?dateTime=";
    public static final String getDrink = BASE_URL + "health/rouxingbiguPlan/api/getDrink?dateTime=";
    public static final String editDrink = BASE_URL + "health/rouxingbiguPlan/api/editDrink?dateTime=";
    /**
     * editNotify takes its appended value under "notify" instead of a date, unlike its neighbours
     * on the same plan path.
     */
    public static final String editNotify = BASE_URL + "health/rouxingbiguPlan/api/editNotify?notify=";
    /**
     * reset and saveCertificate carry no query prefix, so nothing should be appended to them.
     */
    public static final String reset = BASE_URL + "health/rouxingbiguPlan/api/reset";
    public static final String getEncourage = BASE_URL + "health/rouxingbiguPlan/api/getEncourage?dateTime=";
    public static final String saveCertificate = BASE_URL + "health/rouxingbiguPlan/api/saveCertificate";

    //消息推送
    public static final String hasNew = BASE_URL + "health/notify/api/hasNew";
    public static final String list = BASE_URL + "health/notify/api/list";
    /**
     * getDetail is completed by appending a notification code, while hasNew and list are used as
     * they stand.
     */
    public static final String getDetail = BASE_URL + "health/notify/api/get?code=";

    //case 管理
    public static final String getARCID = BASE_URL + "health/archives/api/add";
    public static final String getReportList = BASE_URL + "health/archives/api/list";
    public static final String edit = BASE_URL + "health/archives/api/edit";
    /**
     * delete and deleteTZItem both expect an id appended, but they remove from different services
     * (archives and physique), so they are not interchangeable.
     */
    public static final String delete = BASE_URL + "health/archives/api/remove?id=";

    //入组
    public static final String addActivityReceiveHistory = BASE_URL + "health/activityReceiveHistory/api/add";
    public static final String getActivityReceiveHistory = BASE_URL + "health/activityReceiveHistory/api/select";
    public static final String addUserInfo = BASE_URL + "health/userInfo/api/addUserInfo";
    public static final String updateUserInfo = BASE_URL + "health/userInfo/api/updateUserInfo";
    public static final String getUserInfo = BASE_URL + "health/userInfo/api/getUserInfo";
    public static final String getCount = BASE_URL + "health/uploadPermission/api/get";
    //更新
    public static final String updateVersion = BASE_URL + "health/release/api/query?deviceType=0&appType=1";
    //电话本
    public static final String info = BASE_URL + "health/contact/api/info";
    //心理报告
    public static final String savePSYReport = BASE_URL + "health/psychology/api/add";
    /**
     * getPSYDetail and getReportDetail both select by an appended archivesId, which ties each
     * report to an archive record.
     */
    public static final String getPSYDetail = BASE_URL + "health/psychology/api/get?archivesId=";
    //体质报告
    public static final String upServer = BASE_URL + "health/physique/api/add";
    public static final String getTZList = BASE_URL + "health/physique/api/list";
    public static final String deleteTZItem = BASE_URL + "health/physique/api/remove?id=";
    //体理生理报告
    public static final String saveReport = BASE_URL + "health/physiology/api/add";
    public static final String getReportDetail = BASE_URL + "health/physiology/api/get?archivesId=";

    //文章
    public static final String article = BASE_URL + "health/article/api/page?current=";

    /**
     * create, getPlan and getState use the same plan service path as the task endpoints above,
     * although they are listed apart.
     */
    public static final String create = BASE_URL + "health/rouxingbiguPlan/api/create";
    public static final String getPlan = BASE_URL + "health/rouxingbiguPlan/api/getPlan";
    public static final String getState = BASE_URL + "health/rouxingbiguPlan/api/getState";


    //上传视频接口
    public static final String uploadVideo = BASE_URL + "health/emotionVideo/api/uploadVideo";
    //上传视频记录
    public static final String history = BASE_URL + "health/emotionVideo/api/history";

    //支付部分
    public static final String getProduct = BASE_URL + "health-shop/product/api/get";
    /**
     * The payment endpoints use the health-shop path rather than health, so they share the host
     * but not the service prefix.
     */
    public static final String wxPay = BASE_URL + "health-shop/wx-app/api/pay";
    public static final String aliPay = BASE_URL + "health-shop/ali-app/api/pay";


    public static final String setClientId = BASE_URL + "health/user/api/setClientId";

    /**
     * LOGIN_TOKEN, USER_PHONE and PWD equal the literal keys that SPManager.saveToken writes, so
     * getUser(Config.USER_PHONE) returns the saved phone; renaming one side alone loses access to
     * stored values.
     */
    public static final String LOGIN_TOKEN = "token";
    public static final String WXAPP_ID = "YOUR_WX_APP_ID";
    public static final String USER_PHONE = "user_phone";
    public static final String IS_AGREE = "IS_AGREE";
    public static final String PWD = "pwd";
    public static final String IS_FIRST = "isFirst";

    /**
     * updateHead sits under the userInfo path beside addUserInfo and updateUserInfo.
     */
    public static final String updateHead = BASE_URL + "health/userInfo/api/updatePictureUrl";

}
