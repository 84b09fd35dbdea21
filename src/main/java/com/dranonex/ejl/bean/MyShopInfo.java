/*
 * Own shop header plus one page of its products.
 */
package com.dranonex.ejl.bean;

import java.util.List;

// 我的小店 (shop/mine_home, shop/product_filter)
public class MyShopInfo {

    /**
     * A String here, unlike the long shop ids in other beans.
     */
    private String shopId;
    private String shopName;
    private String avatar;
    private int page;
    /**
     * Null when unset; check it before iterating.
     */
    private List<ProductInfo> list;

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getPage() {
        return page;
    }

    public List<ProductInfo> getList() {
        return list;
    }
}
