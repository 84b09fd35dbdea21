/*
 * Holds only the picture of one advertisement.
 */
package com.dranonex.ejl.bean;

// 广告图 (comm/advertisement_list)
public class BunnerViewBean {

    private String picture;

    public String getPicture() {
        return picture;
    }
}
