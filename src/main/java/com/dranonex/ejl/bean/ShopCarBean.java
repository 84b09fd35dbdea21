/*
 * Holds one shop group of the cart list: the shop's identity, a tip line, a shop-level checked
 * flag and the goods from that shop. Every field has a setter, so the cart screen can change a
 * group in place. Being Serializable lets a group be passed whole.
 */
package com.dranonex.ejl.bean;

import java.io.Serializable;
import java.util.List;

// 购物车店铺分组 (cart/list)
public class ShopCarBean implements Serializable {

    private int groupId;
    private long shopId;
    private String shopName;
    private String shopAvatar;
    private String tip;
    // 店铺是否选中
    private boolean setChecked;
    private List<GoodBean> itemList;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopAvatar() {
        return shopAvatar;
    }

    public void setShopAvatar(String shopAvatar) {
        this.shopAvatar = shopAvatar;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    /**
     * The field itself is named setChecked, so its accessors become isSetChecked and
     * setSetChecked.
     */
    public boolean isSetChecked() {
        return setChecked;
    }

    public void setSetChecked(boolean setChecked) {
        this.setChecked = setChecked;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by this group.
     */
    public List<GoodBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<GoodBean> itemList) {
        this.itemList = itemList;
    }
}
