/*
 * Holds one delivery address. It implements Serializable, so every field must stay serializable;
 * here all fields are strings or primitives.
 */
package com.dranonex.ejl.bean;

import java.io.Serializable;

// 收货地址 (user/delivery_address_list)
public class AddressBean implements Serializable {

    private int id;
    private String name;
    private String phone;
    // "省,市,区,详细地址"
    private String address;
    /**
     * Marks the default address; when unset it reads as false.
     */
    private boolean defaultAdd;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public boolean isDefaultAdd() {
        return defaultAdd;
    }
}
