/*
 * Lists the server endpoints the app calls, each constant pairing a model string with an action
 * string. Every constant passes empty strings for version, desc and param, so as declared only
 * model and action carry data. The fields have public setters, and since each enum constant exists
 * once, a setter call changes that endpoint for every later caller.
 */
package com.evredex.zhirun.Http;

public enum ServiceInterface {

    /**
     * 获取验证码
     */
    sendVerify("verify", "sendVerify", "", "", ""),
    /**
     * 登录接口
     */
    login("login", "login", "", "", ""),
    /**
     * 绑定手机号
     */
    bindPhone("member", "bindPhone", "", "", ""),
    //获取个人信息
    member_info("member", "info", "", "", ""),
    //注销用户
    delUser("member", "delUser", "", "", ""),
    //问答列表
    questionList("question", "index", "", "", ""),
    //消息列表
    getMemberMessageList("member", "getMemberMessageList", "", "", ""),
    //问答详情
    questionDetail("question", "detail", "", "", ""),
    //取消收藏
    batchDelMyCollect("member", "batchDelMyCollect", "", "", ""),
    //删除消息
    batchDelMsg("member", "batchDelMsg", "", "", ""),
    //查看消息详情
    getMessageDetail("member", "getMessageDetail", "", "", ""),
    freeOrder("order", "freeOrder", "", "", ""),

    transVip("member", "transVip", "", "", ""),
    getMemberCard("member", "getMemberCard", "", "", ""),
    getMyCoupon("member", "getMyCoupon", "", "", ""),
    getCardList("ys", "getCardList", "", "", ""),
    myCollect("member", "myCollect", "", "", ""),

    //配置信息
    //检查更新
    getNewVersion("set", "getNewVersion", "", "", ""),
    //获取邀请设置
    getInviteSetting("set", "getInviteSetting", "", "", ""),
    getCommonSetting("set", "getCommonSetting", "", "", ""),
    getHome("set", "getHome", "", "", ""),
    getTj("set", "getTj", "", "", ""),
    getBanner("set", "getBanner", "", "", ""),
    /**
     * Sends the same model and action as member_info, so the two constants reach one endpoint.
     */
    get_center_info("member", "info", "", "", ""),
    getRunz("set", "getRunz", "", "", ""),

    //个人中心
    changeInfo("member", "changeInfo", "", "", ""),
    upload2("upload", "upload2", "", "", ""),
    upload("upload", "upload", "", "", ""),
    /**
     * The constant name differs from the action it sends, getCategory, so code that used name() as
     * the action would send a different string.
     */
    getCatagory("sence", "getCategory", "", "", ""),
    //获取动作列表
    getSenceIndex("sence", "index", "", "", ""),
    //获取动作详情
    getDetail("sence", "getDetail", "", "", ""),
    detailRand("sence", "detailRand", "", "", ""),
    //解锁动作
    unlockSence("sence", "unlockSence", "", "", ""),


    collectObject("sence", "collectObject", "", "", ""),
    todayLeaveCount("sence", "todayLeaveCount", "", "", ""),

    getInviteDetail("member", "getInviteDetail", "", "", ""),
    getMemberBuyList("member", "getMemberBuyList", "", "", ""),

    //话题/文件/方法
    getTopicCategory("topic", "category", "", "", ""),
    getFileList("topic", "getFileList", "", "", ""),
    getTopicList("topic", "getTopicList", "", "", ""),
    downFile("topic", "downFile", "", "", ""),
    downTool("mdy", "downTool", "", "", ""),

    //获取文件token_topic
    generalFileToken("topic", "generalFileToken", "", "", ""),
    //获取文件token
    mdygeneralFileToken("mdy", "generalFileToken", "", "", ""),
    getFileDetail("topic", "getFileDetail", "", "", ""),
    getTopicDetail("topic", "getTopicDetail", "", "", ""),
    getMdyHome("mdy", "getMdyHome", "", "", ""),
    getMethodolody("mdy", "getMethodolody", "", "", ""),
    getMethodDetail("mdy", "getMethodDetail", "", "", ""),
    getDetailshow("mdy", "getDetailshow", "", "", ""),

    getMemberMdy("member", "getMemberMdy", "", "", ""),
    getChildList("mdy", "getChildList", "", "", ""),


    //支付结果
    initPayResult("order", "initPayResult", "", "", ""),
    getVipSettingList("ys", "getVipSettingList", "", "", ""),

    //获取券
    getUseCouponList("order", "getUseCouponList", "", "", ""),

    payOrder("order", "payOrder", "", "", ""),
    queryOrderSuccess("order", "queryOrderSuccess", "", "", ""),
    rechargeindex("recharge", "index", "", "", ""),

    getMyBalanceLog("recharge", "getMyBalanceLog", "", "", ""),
    /**
     * The trailing comma before the semicolon is legal and adds no constant.
     */
    exportChat("chat", "exportChat", "", "", ""),;

    /**
     * Mutable enum state; these five fields are written only by the constructor and the setters
     * below.
     */
    private String model;
    private String action;
    private String version;
    private String desc;
    private String param;

    public String getModel() {
        return model;
    }

    /**
     * Changes the shared constant itself: after login.setModel(x), every use of login sees x.
     */
    public void setModel(String model) {
        this.model = model;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    /**
     * Arguments are stored in declaration order: model, action, version, desc, param.
     */
    ServiceInterface(String model, String action, String version, String desc, String param) {
        this.model = model;
        this.action = action;
        this.version = version;
        this.desc = desc;
        this.param = param;
    }
}
