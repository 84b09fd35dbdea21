/*
 * Holds brief user info: avatar, username, level and status, all strings. The meaning of level and
 * status values lies with the code that reads them.
 */
package com.dranonex.ejl.bean;

// 用户简要信息 (user/bref_info)
public class UserInfoBean {

    private String avatar;
    private String username;
    private String level;
    private String status;

    public String getAvatar() {
        return avatar;
    }

    public String getUsername() {
        return username;
    }

    public String getLevel() {
        return level;
    }

    public String getStatus() {
        return status;
    }
}
