/*
 * One branch shop row: owner avatar, name and phone, plus a nested Direct object.
 */
package com.dranonex.ejl.bean;

// 分店列表项
public class BranchShops {

    private String avatar;
    private String owerName;
    private String phone;
    /**
     * A reference field, so it is null when unset; check it before reading.
     */
    private Direct direct;

    public String getAvatar() {
        return avatar;
    }

    public String getOwerName() {
        return owerName;
    }

    public String getPhone() {
        return phone;
    }

    public Direct getDirect() {
        return direct;
    }
}
