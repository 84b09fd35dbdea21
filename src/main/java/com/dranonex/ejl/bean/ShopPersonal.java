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

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public Long getCloseminute() {
        return closeminute;
    }

    public void setCloseminute(Long closeminute) {
        this.closeminute = closeminute;
    }

    public String getSignboard() {
        return signboard;
    }

    public void setSignboard(String signboard) {
        this.signboard = signboard;
    }
}
