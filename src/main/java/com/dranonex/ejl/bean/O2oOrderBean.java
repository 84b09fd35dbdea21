/*
 * One counter order row: creation time as text, a name and the amount.
 */
package com.dranonex.ejl.bean;

// O2O 收银订单 (o2ocounter/order_list)
public class O2oOrderBean {

    private String created_at;
    private String name;
    // 分
    private Long money;

    public String getCreated_at() {
        return created_at;
    }

    public String getName() {
        return name;
    }

    public Long getMoney() {
        // Boxed, so it can be null; check it before unboxing.
        return money;
    }
}
