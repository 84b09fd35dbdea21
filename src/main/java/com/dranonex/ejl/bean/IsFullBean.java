package com.dranonex.ejl.bean;

// 资料完善状态 (user/profile_status): 1 已完善
public class IsFullBean {

    private int bank;
    private int pics;
    private int profile;

    public int getBank() {
        return bank;
    }

    public void setBank(int bank) {
        this.bank = bank;
    }

    public int getPics() {
        return pics;
    }

    public void setPics(int pics) {
        this.pics = pics;
    }

    public int getProfile() {
        return profile;
    }

    public void setProfile(int profile) {
        this.profile = profile;
    }
}
