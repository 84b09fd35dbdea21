/*
 * Holds app-wide literal values: a logo URL, numbered groups of int codes, prompt and slogan
 * strings shown to users, error codes, states, kinds and modes. Only the values are defined here.
 * What each number means is settled by the code that compares against them.
 */
package com.dranonex.ejl.api;

/**
 * 我的app常量类
 */
public class AppConstants {

    /*** logo图片url*/
    public static final String LOGO_URL =
            "https://images.example/logo.png";

    /**
     * The A and B groups reuse the same small values, so GROUP_A_ONE equals GROUP_B_ONE. A check
     * against one group cannot tell which group a number came from.
     */
    public static final int GROUP_A_ONE = 1;
    public static final int GROUP_A_TWO = 2;
    public static final int GROUP_A_THREE = 3;
    public static final int GROUP_A_FOUR = 4;

    public static final int GROUP_B_ONE = 1;
    public static final int GROUP_B_TWO = 2;
    public static final int GROUP_B_THREE = 3;
    public static final int GROUP_B_FOUR = 4;
    public static final int GROUP_B_FIVE = 5;
    public static final int GROUP_B_SIX = 6;

    /** 提示信息 */
    public static final String PROMPT_TEXT_ONE = "服务器偷懒了，请联系客服";
    /**
     * PROMPT_TEXT_TWO and PROMPT_TEXT_FOUR hold identical text.
     */
    public static final String PROMPT_TEXT_TWO =
            "新品上架，速来围观，让你爽到爆！";
    public static final String PROMPT_TEXT_THREE = "小店开张了，欢迎来捧场！";
    public static final String PROMPT_TEXT_FOUR =
            "新品上架，速来围观，让你爽到爆！";
    public static final String PROMPT_TEXT_FIVE =
            "小伙伴们都在抢，物美，价廉，不要犹豫了，进店逛逛哦~~";

    /** 广告语 */
    public static final String SLOGAN_TEXT =
            "新模式，新潮流，新体验，乐享商城——购物，支付一键到位，快来注册吧！";

    /** 错误码 */
    public static final int ERROR_CODE_ONE = 10001;
    /**
     * ERROR_CODE_ONE and ERROR_CODE_TWO are both 10001. A switch cannot list both as case labels,
     * and a comparison cannot tell them apart.
     */
    public static final int ERROR_CODE_TWO = 10001;
    public static final int ERROR_CODE_THREE = 10002;
    public static final int ERROR_CODE_FOUR = 10006;
    public static final int ERROR_CODE_FIVE = 10007;
    public static final int ERROR_CODE_SIX = 10008;
    public static final int ERROR_CODE_SEVEN = 10009;
    public static final int ERROR_CODE_EIGHT = 10010;

    /** 状态信息 */
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;
    public static final int STATE_FOUR = 4;
    public static final int STATE_FIVE = 5;
    public static final int STATE_SIX = 6;
    public static final int STATE_SEVEN = 7;

    /** 种类和方式 */
    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;
    public static final int KIND_THREE = 3;
    public static final int KIND_FOUR = 4;
    public static final int KIND_FIVE = 5;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    public static final int MODE_FOUR = 4;
    /**
     * MODE_ZERO is 0, which is also the default of an unassigned int field. Every other code in
     * this class starts at 1.
     */
    public static final int MODE_ZERO = 0;
}
