package com.dranonex.ejl.api;

/**
 * 所有url集
 */

public class ApiUrls {

    /**
     * 基础路径
     */
    private static final String BASE_URL = "https://www.shop.example/api/";

    /**
     * 测试支付url
     */
    public static final String TEST_PAY_URL = BASE_URL + "payment/testPay-pay";

    /**
     * 上传支付url
     **/
    public static final String UPLOAD_PAY_URL = BASE_URL + "payment/upload-pay";

    /**
     * 计算邮费url
     */
    public static final String POSTAGE_CALCULATION_URL = BASE_URL +
            "order/calculationPostage";

    /**
     * 用户下级url
     */
    public static final String SUBORDINATE_URL = BASE_URL + "user/subordinate";

    /**
     * 用户认证url
     */
    public static final String AUTHENTICATE_URL = BASE_URL + "user/authenticate";

    /**
     * VIP秘笈url
     */
    public static final String VIP_SECRETS_URL = BASE_URL + "user/vip_secrets";

    /**
     * 代理申请url
     */
    public static final String AGENT_APPLY_URL = BASE_URL + "user/agent_apply";

    /**
     * 京东支付请求url
     */
    public static final String JD_PAY_URL = BASE_URL + "payment/jd_pay?";

    /**
     * EPPS支付请求url
     */
    public static final String EPPS_PAY_URL = BASE_URL + "payment/epps-pay?";

    /**
     * 我的进账url
     */
    public static final String PROFIT_MINE_URL = BASE_URL + "profit/mine";

    /**
     * 立即结算url
     */
    public static final String PROFIT_SETTLE_URL = BASE_URL + "profit/settle";

    /**
     * 贡献列表url
     */
    public static final String CONTRIBUTE_LIST_URL = BASE_URL +
            "profit/contribute_list";

    /**
     * 结算信息url
     */
    public static final String SETTLE_INFO_URL = BASE_URL +
            "profit/settle_info";

    /**
     * 用户取消订单url
     */
    public static final String ORDER_CANCEL_URL = BASE_URL + "order/cancel";

    /**
     * 评价订单url
     */
    public static final String ORDER_EVALUATE_URL = BASE_URL +
            "order/evaluate";

    /**
     * 横幅图片url
     */
    public static final String BANNER_IOS_IMAGE_URL = BASE_URL +
            "images/banner/ios.png";

    /**
     * 商品详情url
     */
    public static final String PRODUCT_DETAILS_URL = BASE_URL +
            "product/productDetails?id=";

    /**
     * 个人店铺列表url
     */
    public static final String PERSONAL_SHOP_LIST_URL = BASE_URL +
            "shop/personal_list";

    /**
     * 商品信息url
     */
    public static final String PRODUCT_INFO_URL = BASE_URL +
            "product/info";

    /**
     * 店铺首页url
     */
    public static final String SHOP_MINE_HOME_URL = BASE_URL +
            "shop/mine_home";

    /**
     * 账单详情url
     */
    public static final String BILL_DETAILS_URL = BASE_URL +
            "user/bill_details.do";

    /**
     * 商城中心url
     */
    public static final String SHOP_CENTER_URL = BASE_URL +
            "comm/shopcenter";

    /**
     * 商品首页url
     */
    public static final String PRODUCT_HOME_URL = BASE_URL +
            "shop/product_home";

    /**
     * 分类属性列表url
     */
    public static final String CLASS_ATTR_LIST_URL = BASE_URL +
            "product/class_attr_list";

    /**
     * 加入购物车url
     */
    public static final String CART_ADD_URL = BASE_URL +
            "cart/add";

    /**
     * 更新购物车url
     */
    public static final String CART_UPDATE_ADD_URL = BASE_URL +
            "cart/updateAdd";

    /**
     * 购物车商品移入收藏url
     */
    public static final String CART_TO_FAVORITE_URL = BASE_URL +
            "cart/to_favorite";

    /**
     * 商品新增url
     */
    public static final String PRODUCT_ADD_URL = BASE_URL +
            "shop/product_add";

    /**
     * 加入收藏url
     */
    public static final String FAVORITE_ADD_URL = BASE_URL +
            "user/favorite_add";

    /**
     * 取消商品收藏url
     */
    public static final String FAVORITE_DELETE_URL = BASE_URL +
            "user/favorite_del";

    /**
     * 加入收藏删除其他url
     */
    public static final String FAVORITE_DELETE_AND_ADD_URL = BASE_URL +
            "user/favorite_delAndAdd";

    /**
     * 分支店铺url
     */
    public static final String BRANCH_SHOPS_URL = BASE_URL +
            "shop/branch_shops";

    /**
     * 个人店铺url
     */
    public static final String PERSONAL_SHOP_URL = BASE_URL +
            "shop/personal_shop";

    /**
     * 天猫url
     */
    public static final String TMALL_URL = "https://www.tmall.com/";

    /**
     * 京东url
     */
    public static final String JD_URL = "https://m.jd.com/";

    /**
     * 市场信息URL
     */
    public static final String GR_MARKETS_URL = BASE_URL +
            "comm/grMarkets";

    /**
     * 版本检测URL
     */
    public static final String VERSION_CHECK_URL = BASE_URL +
            "comm/version_check";

    /**
     * 按商品id查询URL
     */
    public static final String PRODUCT_BY_ID_URL = BASE_URL +
            "comm/productBy?productId=";

    /**
     * 按店铺id查询URL
     */
    public static final String SHOP_BY_ID_URL = BASE_URL +
            "comm/shopBy?shopId=";

    /**
     * 广告列表URL
     */
    public static final String ADVERTISEMENT_LIST_URL = BASE_URL +
            "comm/advertisement_list";

    /**
     * 公告列表URL
     */
    public static final String BULLETIN_LIST_URL = BASE_URL +
            "comm/bulletin_list";

    /**
     * 用户阅读公告URL
     */
    public static final String READ_USER_BULLETIN_URL = BASE_URL +
            "comm/readUserBulletin";

    /*** 登录url */
    public static final String LOGIN_URL = BASE_URL + "user/login";

    /*** 登录验证 */
    public static final String SIGN_IN_URL = BASE_URL + "auth/signin";

    /*** 退出验证 */
    public static final String SIGN_OUT_URL = BASE_URL + "auth/signout";

    /*** 自动登录url */
    public static final String AUTO_LOGIN_URL = BASE_URL + "user/login_auto";

    /*** 刷新token url */
    public static final String REFRESH_TOKEN_URL = BASE_URL + "auth/refresh";

    /*** 用户协议url */
    public static final String USER_AGREEMENT_URL =
            BASE_URL + "comm/user_agreement";

    /*** 修改密码url */
    public static final String PASSWORD_UPDATE_URL =
            BASE_URL + "user/pswd_mod";

    /*** 用户注册url */
    public static final String REGISTER_URL = BASE_URL + "user/register";

    /** 用户简要信息url */
    public static final String BRIEF_INFO_URL = BASE_URL + "user/bref_info";

    /** 验证码url */
    public static final String CAPTCHA_SEND_URL = BASE_URL + "comm/captcha_send";

    /** 分类列表url */
    public static final String CATEGORY_LIST_URL =
            BASE_URL + "product/category_list";

    /**
     * 子类列表url */
    public static final String SUBCATEGORY_LIST_URL =
            BASE_URL + "product/subcategory_list";

    /**
     * 热搜url
     */
    public static final String HOT_SEARCH_URL = BASE_URL + "product/hot_search";

    /**
     * 搜索url
     */
    public static final String SEARCH_URL = BASE_URL + "product/search";

    /**
     * 商品列表url
     */
    public static final String PRODUCT_LIST_URL = BASE_URL + "product/list";

    /**
     * 银行列表url
     */
    public static final String BANK_LIST_URL = BASE_URL + "comm/bank_list";

    /**
     * 个人状态url
     */
    public static final String PROFILE_STATUS_URL =
            BASE_URL + "user/profile_status";

    /**
     * 个人信息url
     */
    public static final String PROFILE_URL = BASE_URL + "user/profile";

    /**
     * 个人信息更新url
     */
    public static final String PROFILE_UPDATE_URL =
            BASE_URL + "user/profile_update";

    /**
     * 银行信息url
     **/
    public static final String BANK_URL = BASE_URL + "user/bank";

    /**
     * 分行列表url
     **/
    public static final String BANK_BRANCHES_URL = BASE_URL + "comm/listBankBranches";

    /**
     * 用户图片url
     **/
    public static final String PICS_URL = BASE_URL + "user/pics";

    /**
     * 银行卡信息更新url
     */
    public static final String BANK_UPDATE_URL = BASE_URL + "user/bank_update";

    /**
     * 修改头像url
     */
    public static final String AVATAR_MOD_URL = BASE_URL + "user/avatar_mod";

    /**
     * 图片更新url
     */
    public static final String PICS_UPDATE_URL = BASE_URL + "user/pics_update";

    /** 店铺信息更新url */
    public static final String SHOP_INFO_UPDATE_URL =
            BASE_URL + "shop/info_update";

    /** 移除商品url */
    public static final String PRODUCT_REMOVE_URL =
            BASE_URL + "shop/product_rem";

    /** 删除商品url */
    public static final String PRODUCT_DELETE_URL =
            BASE_URL + "shop/product_del";

    /** 商品筛选url */
    public static final String PRODUCT_FILTER_URL =
            BASE_URL + "shop/product_filter";

    /** 账单明细url */
    public static final String BILLING_DETAILS_URL =
            BASE_URL + "profit/billing_details";

    /** 商品置顶url */
    public static final String PRODUCT_TOP_URL =
            BASE_URL + "shop/product_top";

    /** 收藏列表url */
    public static final String FAVORITE_LIST_URL =
            BASE_URL + "user/favorite_list";

    /** 收入明细url */
    public static final String INCOME_DETAIL_URL =
            BASE_URL + "shop/income_detail";

    /** 商品发货url */
    public static final String ORDER_DELIVER_URL =
            BASE_URL + "order/deliver";

    /** 订单发货url */
    public static final String ORDER_DELIVER_SECOND_URL =
            BASE_URL + "order/deliver";

    /** 订单退款url */
    public static final String ORDER_REFUND_URL =
            BASE_URL + "order/refund";

    /** O2O支付展示url */
    public static final String O2O_PAY_SHOW_URL =
            BASE_URL + "o2ocounter/payShow";

    /** 旗舰店首页url */
    public static final String FLAGSHIP_STORE_HOME_URL =
            BASE_URL + "flagshipStore/homepage";

    /** 旗舰店子分类url */
    public static final String FLAGSHIP_STORE_SUBCATEGORIES_URL =
            BASE_URL + "flagshipStore/subCategories";

    /** 子分类商品url */
    public static final String SUBCATEGORY_PRODUCT_URL =
            BASE_URL + "product/subcategoryProduct";

    /** 商品支付展示url */
    public static final String PRODUCT_PAY_SHOW_URL =
            BASE_URL + "buyProduct/productPayShow";

    /** 旗舰店专区url */
    public static final String FLAGSHIP_STORE_ZONE_URL =
            BASE_URL + "flagshipStore/zone";

    /** O2O订单列表url */
    public static final String O2O_ORDER_LIST_URL =
            BASE_URL + "o2ocounter/order_list";

    /** 订单列表url */
    public static final String ORDER_LIST_URL =
            BASE_URL + "order/list";

    /** 购物车列表url */
    public static final String CART_LIST_URL =
            BASE_URL + "cart/list";

    /** 删除购物车商品url */
    public static final String CART_DELETE_URL =
            BASE_URL + "cart/del";

    /** 提交购物车url */
    public static final String CART_SUBMIT_URL =
            BASE_URL + "cart/submit";

    /** 商品到店邮费url */
    public static final String PRODUCT_POSTAGE_URL =
            BASE_URL + "cart/productToshopInPostage";

    /** 购物车数量url */
    public static final String CART_COUNT_URL =
            BASE_URL + "cart/num";

    /** 添加配送地址url */
    public static final String ADDRESS_ADD_URL =
            BASE_URL + "user/delivery_address_new";

    /** 配送地址列表url */
    public static final String ADDRESS_LIST_URL =
            BASE_URL + "user/delivery_address_list";

    /** 修改配送地址url */
    public static final String ADDRESS_UPDATE_URL =
            BASE_URL + "user/delivery_address_mod";

    /** 店铺配送url */
    public static final String SHOP_DELIVERY_URL =
            BASE_URL + "shop/delivery";

    /** 用户协议url */
    public static final String USER_AGREEMENT_PAGE_URL =
            BASE_URL + "comm/user_agreement";

    /** 运营手册 */
    public static final String OPERATION_MANUAL_URL =
            BASE_URL + "comm/operation_manual";

    /** 销售协议 */
    public static final String SALE_AGREEMENTS_URL =
            BASE_URL + "comm/sale_agreements";

    /** 会员注册权益 */
    public static final String REGISTER_RIGHTS_URL =
            BASE_URL + "comm/register_right";

    /** 意见反馈 */
    public static final String FEEDBACK_URL =
            BASE_URL + "comm/feedback";

    /** 请求支付url */
    public static final String PAYMENT_REQUEST_URL =
            BASE_URL + "payment/request";

    /** 支付url */
    public static final String PAYMENT_PAY_URL =
            BASE_URL + "payment/pay";

    /** 支付验证url */
    public static final String PAYMENT_VERIFY_PAY_URL =
            BASE_URL + "payment/verify-pay";

    /** 请求发送验证url */
    public static final String PAYMENT_VERIFY_SEND_URL =
            BASE_URL + "payment/verify-send";

    /** 创建订单URL */
    public static final String ORDER_CREATE_URL =
            BASE_URL + "order/create";

    /** 店铺品牌更新url */
    public static final String SHOP_BRAND_UPDATE_URL =
            BASE_URL + "shop/brand_mod";

    /** 店铺头像更新url */
    public static final String SHOP_AVATAR_UPDATE_URL =
            BASE_URL + "shop/avatar_mod";

    /** 其他商城URL */
    public static final String OTHER_MALL_URL =
            BASE_URL + "comm/other-mall";

    /** 店铺升级URL */
    public static final String SHOP_UPGRADE_URL =
            BASE_URL + "shop/my_upgrade";

    /** 注册首页URL */
    public static final String REGISTER_INDEX_URL =
            BASE_URL + "user/registerindex/";

    /** 二维码分享URL */
    public static final String QR_SHARE_URL =
            BASE_URL + "user/qrshare/";
}
