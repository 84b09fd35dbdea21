/*
 * One order as listed for a buyer or a seller: both parties' names and phones, trade date, amounts
 * in fen, a status code and its item lines.
 */
package com.dranonex.ejl.bean;

import java.util.List;

// 店铺订单 (order/list)
public class MShopOrderBean {

    /**
     * An int here, while the item ids in ItemBean are long.
     */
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
    /**
     * Taken as sent and not derived here from itemlist.
     */
    private int itemNum;
    private List<ItemBean> itemlist;

    public int getOrderId() {
        return orderId;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public String getVenderName() {
        return venderName;
    }

    public String getVenderPhone() {
        return venderPhone;
    }

    public String getTradeDate() {
        return tradeDate;
    }

    public Long getMoney() {
        return money;
    }

    public Long getDeliveryFee() {
        return deliveryFee;
    }

    public int getItemNum() {
        return itemNum;
    }

    public List<ItemBean> getItemlist() {
        return itemlist;
    }
}
