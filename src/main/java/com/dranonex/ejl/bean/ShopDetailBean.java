/*
 * Holds one line of a shop's income detail: a label, the time as the text sent, and the amount in
 * fen.
 */
package com.dranonex.ejl.bean;

// 店铺收益明细 (shop/income_detail, MicroshopBilingDetailAdapter)
public class ShopDetailBean {

    private String name;
    private String time;
    // 分
    private long amount;

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public long getAmount() {
        return amount;
    }
}
