/*
 * Holds the settings of the user's own shop: avatar, name, contact details, an AddressBean and a
 * signboard, all read-only here.
 */
package com.dranonex.ejl.bean;

// 我的小店设置 (shop/personal_shop)
public class ShopPersonal {

    private String avatar;
    private String name;
    private String wechat;
    private String phone;
    private AddressBean address;
    // 秒
    private Long closeminute;
    private String signboard;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getWechat() {
        return wechat;
    }

    public String getPhone() {
        return phone;
    }

    public AddressBean getAddress() {
        return address;
    }

    public Long getCloseminute() {
        return closeminute;
    }

    public String getSignboard() {
        return signboard;
    }
}
