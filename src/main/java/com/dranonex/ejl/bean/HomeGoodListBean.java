/*
 * One home product card with ids, title, image and discounted price.
 */
package com.dranonex.ejl.bean;

// 首页商品 (HomeGoodsAdp)
public class HomeGoodListBean {

    private long id;
    private long shopId;
    private String title;
    private String imgUrl;
    // 分
    private long discountPrice;

    public long getId() {
        return id;
    }

    public long getShopId() {
        return shopId;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public long getDiscountPrice() {
        // In fen, so 599 shows as 5.99 yuan.
        return discountPrice;
    }
}
