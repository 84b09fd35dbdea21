package com.dranonex.ejl.bean;

import java.util.List;

// 我的小店 (shop/mine_home, shop/product_filter)
public class MyShopInfo {

    private String shopId;
    private String shopName;
    private String avatar;
    private int page;
    private List<ProductInfo> list;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<ProductInfo> getList() {
        return list;
    }

    public void setList(List<ProductInfo> list) {
        this.list = list;
    }
}
