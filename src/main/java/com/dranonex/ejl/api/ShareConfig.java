package com.dranonex.ejl.api;

/**
 * 分享信息
 */
public class ShareConfig {

    /** 微信分享的appID */
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    /** QQ分享的appID */
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    /** logo图片url */
    public static final String LOGO_URL =
            "https://images.example/logo.png";

    /** 广告语 */
    public static final String SLOGAN_TEXT =
            "新模式，新潮流，新体验，乐享商城——购物，支付一键到位，快来注册吧！";

    /** 接口的baseUrl */
    public static final String BASE_API_URL = "https://www.shop.example/api/";
}
