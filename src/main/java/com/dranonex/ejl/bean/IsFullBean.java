/*
 * Three completion flags for bank, pictures and profile. Each is an int compared against 1 rather
 * than a boolean.
 */
package com.dranonex.ejl.bean;

// 资料完善状态 (user/profile_status): 1 已完善
public class IsFullBean {

    private int bank;
    private int pics;
    private int profile;

    public int getBank() {
        return bank;
    }

    public int getPics() {
        return pics;
    }

    public int getProfile() {
        return profile;
    }
}
