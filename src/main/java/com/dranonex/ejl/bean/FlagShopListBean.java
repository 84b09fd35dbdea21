/*
 * Holds one entry with commission, minCommission and maxCommission as long values, a sold count as
 * int, a long shop id and a picture string. Each field is exposed through plain accessors.
 */
package com.dranonex.ejl.bean;

// 旗舰店
public class FlagShopListBean {
    private long minCommission;

    public long getMinCommission() {
        return minCommission;
    }

    public void setMinCommission(long minCommission) {
        this.minCommission = minCommission;
    }

    public long getMaxCommission() {
        return maxCommission;
    }

    public void setMaxCommission(long maxCommission) {
        this.maxCommission = maxCommission;
    }

    /**
     * This field is declared after its accessors; Java field order does not affect them, and like
     * the other numbers it defaults to 0.
     */
    private long maxCommission;
    /**
     * commission : 最小贡献值
     * picture : 店铺图片
     * selling : 已售额
     * shopId : 品牌店
     */

    private long commission;
    /**
     * selling is an int, while the commission fields and shopId are long.
     */
    private int selling;
    private long shopId;
    private String picture;

    public long getCommission() {
        return commission;
    }

    public void setCommission(long commission) {
        this.commission = commission;
    }

    public int getSelling() {
        return selling;
    }

    public void setSelling(int selling) {
        this.selling = selling;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
