/*
 * One product line inside an order, with unit price, traded amount and quantity.
 */
package com.dranonex.ejl.bean;

// 订单商品 (order/list itemlist)
public class ItemBean {

    private long orderItemId;
    private long productId;
    private String avatar;
    private String name;
    // 分
    private long price;
    // 分
    private long tradeAmount;
    private int quantity;

    public long getOrderItemId() {
        return orderItemId;
    }

    public long getProductId() {
        return productId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public long getPrice() {
        return price;
    }

    /**
     * Stored as sent and not computed here from price and quantity. For example, 2 at 1000 fen
     * need not give 2000.
     */
    public long getTradeAmount() {
        return tradeAmount;
    }

    public int getQuantity() {
        return quantity;
    }
}
