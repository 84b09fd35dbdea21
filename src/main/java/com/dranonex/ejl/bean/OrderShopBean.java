/*
 * A flattened row for the order list, pairing a row kind with its order and, for product rows, its
 * item.
 */
package com.dranonex.ejl.bean;

// 订单列表行: viewType 1 头 2 商品 3 尾
public class OrderShopBean {

    private int viewType;
    private MShopOrderBean bean;
    private ItemBean itemBean;
    private int type;
    private int orderId;

    /**
     * Leaves itemBean null and type and orderId at 0; only the five-argument form fills them.
     */
    public OrderShopBean(int viewType, MShopOrderBean bean) {
        this.viewType = viewType;
        this.bean = bean;
    }

    public OrderShopBean(int viewType, MShopOrderBean bean, ItemBean itemBean, int type, int orderId) {
        this.viewType = viewType;
        this.bean = bean;
        this.itemBean = itemBean;
        this.type = type;
        this.orderId = orderId;
    }

    public int getViewType() {
        return viewType;
    }

    public MShopOrderBean getBean() {
        return bean;
    }

    public ItemBean getItemBean() {
        return itemBean;
    }

    public int getType() {
        return type;
    }

    public int getOrderId() {
        return orderId;
    }
}
