/*
 * Holds one page of a shop's product home: the shop header data (phone, name, avatar, brand
 * banner) and its products split into three lists by how recently they were listed. Each getter
 * returns the stored list, which stays null if the response omits it, so callers check before
 * iterating.
 */
package com.dranonex.ejl.bean;

import java.util.List;

// 店铺商品 (shop/product_home)
public class ProductListInfo {

    private int page;
    private String phone;
    private String shopName;
    private String avatar;
    // 店招
    private String brand;
    // 今日上新
    private List<ProductInfo> latest1;
    // 七日上新
    private List<ProductInfo> latest7;
    // 更早
    private List<ProductInfo> previous;

    public int getPage() {
        return page;
    }

    public String getPhone() {
        return phone;
    }

    public String getShopName() {
        return shopName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBrand() {
        return brand;
    }

    public List<ProductInfo> getLatest1() {
        return latest1;
    }

    public List<ProductInfo> getLatest7() {
        return latest7;
    }

    public List<ProductInfo> getPrevious() {
        return previous;
    }
}
