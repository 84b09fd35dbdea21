/*
 * Carries one direct purchase choice, from the product detail screen to the order confirmation
 * screen: the product, its shop, the chosen attributes, the quantity and the unit price in fen.
 * All values are set once in the constructor and only read afterwards. Being Serializable lets the
 * whole choice travel in an Intent extra.
 */
package com.dranonex.ejl.bean;

import java.io.Serializable;

// 直接购买 (ChoseProductDetailAty -> FirmOrderAty)
public class QuickBuyBean implements Serializable {

    private String imgUrl;
    // 订单页作为商品名显示
    private String title;
    // 分
    private long price;
    private long shopId;
    private long productId;
    /**
     * The attribute ids are boxed so that a missing choice can be null. Their getters turn null
     * into 0, which also avoids a NullPointerException from unboxing.
     */
    private Long attr1Id;
    private Long attr2Id;
    private int num;
    private String attr1Name;
    private String attr2Name;

    /**
     * The id argument is accepted but not stored, so its value has no effect. The other arguments
     * are kept as given, and either attribute id may be null.
     */
    public QuickBuyBean(String id, String imgUrl, String title, long price, long shopId, long productId,
                        Long attr1Id, Long attr2Id, int num, String attr1Name, String attr2Name) {
        // id: 订单创建前没有
        this.imgUrl = imgUrl;
        this.title = title;
        this.price = price;
        this.shopId = shopId;
        this.productId = productId;
        this.attr1Id = attr1Id;
        this.attr2Id = attr2Id;
        this.num = num;
        this.attr1Name = attr1Name;
        this.attr2Name = attr2Name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public long getPrice() {
        return price;
    }

    public long getShopId() {
        return shopId;
    }

    public long getProductId() {
        return productId;
    }

    // 没有选属性时为 0
    public long getAttr1Id() {
        return attr1Id == null ? 0 : attr1Id;
    }

    // 没有选属性时为 0
    public long getAttr2Id() {
        return attr2Id == null ? 0 : attr2Id;
    }

    public int getNum() {
        return num;
    }

    public String getAttr1Name() {
        return attr1Name;
    }

    public String getAttr2Name() {
        return attr2Name;
    }
}
