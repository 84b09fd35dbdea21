/*
 * Holds the user's profile fields (name, ID card number, address and email) as read-only strings.
 */
package com.dranonex.ejl.bean;

// 个人资料 (user/profile)
public class UserInfo {

    private String name;
    private String idCard;
    private String address;
    private String email;

    public String getName() {
        return name;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getAddress() {
        return address;
    }

    public String getEmail() {
        return email;
    }
}
