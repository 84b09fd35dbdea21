/*
 * Event that cannot change after construction, carrying the index of the order tab to show after
 * an order action.
 */
package com.dranonex.ejl.bean;

// 订单操作后切换到的订单标签页 (MicroOrderFrag)
public class ShopOrderEven {

    private int tabPage;

    public ShopOrderEven(int tabPage) {
        this.tabPage = tabPage;
    }

    public int getTabPage() {
        return tabPage;
    }
}
