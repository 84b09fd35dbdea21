/*
 * A top recommended shop as its id and the picture shown for it.
 */
package com.dranonex.ejl.bean;

// 旗舰店专区顶部店铺 (FlagShopListHeadAdp)
public class FlagShopListTopBean {

    private long shopId;
    private String picture;

    public long getShopId() {
        return shopId;
    }

    public String getPicture() {
        return picture;
    }
}
