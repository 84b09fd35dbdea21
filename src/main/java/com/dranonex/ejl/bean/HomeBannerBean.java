/*
 * One home carousel slide; type picks which of shopId, productId or linkUrl applies.
 */
package com.dranonex.ejl.bean;

// 首页轮播图
public class HomeBannerBean {

    private String imgUrl;
    // 1产品，2店铺，3页面
    private int type;
    private long shopId;
    private long productId;
    /**
     * Applies when type is 3, per the type codes above.
     */
    private String linkUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public int getType() {
        return type;
    }

    public long getShopId() {
        return shopId;
    }

    public long getProductId() {
        return productId;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
