/*
 * Holds the order id and the total in fen returned when a direct purchase order is created. money
 * is a boxed Long and can be null.
 */
package com.dranonex.ejl.bean;

// 直接购买下单结果 (order/create)
public class QucikPayBean {

    // 分
    private Long money;
    private String orderId;

    public Long getMoney() {
        return money;
    }

    public String getOrderId() {
        return orderId;
    }
}
