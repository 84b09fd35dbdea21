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

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }
}
