package com.dranonex.ejl.bean;

import java.util.List;

// 店铺订单 (order/list)
public class MShopOrderBean {

    private int orderId;
    // 1 买家 2 卖家
    private int type;
    // 1待付款 2待发货 3待收货 4待评价 5已完成 6已取消 7待退款 8已退款
    private int status;
    private String buyerName;
    private String buyerPhone;
    private String venderName;
    private String venderPhone;
    private String tradeDate;
    // 分
    private Long money;
    // 分, null 为包邮
    private Long deliveryFee;
    private int itemNum;
    private List<ItemBean> itemlist;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public void setBuyerPhone(String buyerPhone) {
        this.buyerPhone = buyerPhone;
    }

    public String getVenderName() {
        return venderName;
    }

    public void setVenderName(String venderName) {
        this.venderName = venderName;
    }

    public String getVenderPhone() {
        return venderPhone;
    }

    public void setVenderPhone(String venderPhone) {
        this.venderPhone = venderPhone;
    }

    public String getTradeDate() {
        return tradeDate;
    }

    public void setTradeDate(String tradeDate) {
        this.tradeDate = tradeDate;
    }

    public Long getMoney() {
        return money;
    }

    public void setMoney(Long money) {
        this.money = money;
    }

    public Long getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(Long deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public int getItemNum() {
        return itemNum;
    }

    public void setItemNum(int itemNum) {
        this.itemNum = itemNum;
    }

    public List<ItemBean> getItemlist() {
        return itemlist;
    }

    public void setItemlist(List<ItemBean> itemlist) {
        this.itemlist = itemlist;
    }
}
