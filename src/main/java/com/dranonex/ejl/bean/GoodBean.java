/*
 * One cart line item: product id, name, avatar, two prices in fen, quantity, stock, two attribute
 * names and a checked flag. Only count and checked can change, so quantity edits and selection
 * work on the same object. It implements Serializable, so its fields must stay serializable types.
 */
package com.dranonex.ejl.bean;

import java.io.Serializable;

// 购物车商品 (cart/list itemList)
public class GoodBean implements Serializable {

    private int itemId;
    // 商品id
    private long product;
    // 分
    private long discountPrice;
    // 分
    private long price;
    private String name;
    private String avatar;
    private int count;
    // 第一个属性
    private String desc;
    private boolean checked;
    private int stock;
    // 第二个属性
    private String attrValueName;

    /**
     * Leaves every field at its default: 0, false or null.
     */
    public GoodBean() {
    }

    public GoodBean(int itemId, int groupId, long product, long discountPrice, long price, String name, String avatar,
                    int count, String desc, boolean checked, int stock, String attrValueName) {
        this.itemId = itemId;
        // groupId: 直接购买时没有购物车分组
        this.product = product;
        this.discountPrice = discountPrice;
        this.price = price;
        this.name = name;
        this.avatar = avatar;
        this.count = count;
        this.desc = desc;
        this.checked = checked;
        this.stock = stock;
        this.attrValueName = attrValueName;
    }

    public int getItemId() {
        return itemId;
    }

    public long getProduct() {
        return product;
    }

    /**
     * In fen. A line with count 2 at 1500 fen comes to 3000 fen, or 30.00 yuan.
     */
    public long getDiscountPrice() {
        return discountPrice;
    }

    public long getPrice() {
        return price;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCount() {
        return count;
    }

    /**
     * Stores the value as given; any limit against stock is left to the caller.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * The selection flag starts as passed to the constructor, or false with the empty constructor.
     */
    public void setIsChecked(boolean checked) {
        this.checked = checked;
    }

    public int getStock() {
        return stock;
    }

    public String getAttrValueName() {
        return attrValueName;
    }
}
