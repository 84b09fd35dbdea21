/*
 * Holds one bulletin list entry: id, title, abstract text and time. The time is kept as a string
 * in whatever format it arrives.
 */
package com.dranonex.ejl.bean;

// 公告 (comm/bulletin_list)
public class SystemAdBean {

    private int bulletinId;
    private String title;
    private String abstracts;
    private String time;

    public int getBulletinId() {
        return bulletinId;
    }

    public String getTitle() {
        return title;
    }

    public String getAbstracts() {
        return abstracts;
    }

    public String getTime() {
        return time;
    }
}
