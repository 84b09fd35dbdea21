/*
 * One member's contribution row: role, name, phone, avatar, and sales and contribution amounts,
 * both in fen.
 */
package com.dranonex.ejl.bean;

// 贡献明细 (profit/contribute_list)
public class Contribute {

    private String role;
    private String name;
    private String phone;
    // 分
    private long sales;
    // 分
    private long contribute;
    private String userAvatar;

    public String getRole() {
        return role;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Raw fen, so 35000 reads as 350.00 yuan.
     */
    public long getSales() {
        return sales;
    }

    public long getContribute() {
        return contribute;
    }

    public String getUserAvatar() {
        return userAvatar;
    }
}
