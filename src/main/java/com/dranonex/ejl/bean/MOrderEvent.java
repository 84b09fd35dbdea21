/*
 * Event carrying the order list identity type, fixed at construction.
 */
package com.dranonex.ejl.bean;

// 订单列表身份切换: 1买家 2卖家 (MOrderItemFrag)
public class MOrderEvent {

    private int type;

    public MOrderEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
