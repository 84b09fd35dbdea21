/*
 * Groups an order total with a list of per-order entries, each an id and an amount kept as text.
 */
package com.dranonex.ejl.bean;

import java.util.List;

public class CommitOrderBean {
    /**
     * totalMoney : 合计金额
     */

    private Long totalMoney;
    private List<orderInfo> orders;

    /**
     * Returns a boxed Long that is null until set, so unboxing it before then throws
     * NullPointerException.
     */
    public Long getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(Long totalMoney) {
        this.totalMoney = totalMoney;
    }

    public List<orderInfo> getOrders() {
        return orders;
    }

    public void setOrders(List<orderInfo> orders) {
        this.orders = orders;
    }

    /**
     * orderInfo is an inner, non-static class, so creating one needs an enclosing instance, as in
     * bean.new orderInfo(3, "12").
     */
    public class orderInfo{
        private int id;
        private String money;

        public orderInfo() {
        }

        public orderInfo(int orderId, String money) {
            this.id = orderId;
            this.money = money;
        }

        public int getOrderId() {
            return id;
        }

        public void setOrderId(int id) {
            this.id = id;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }

}
