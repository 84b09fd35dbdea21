/*
 * A home subcategory as a name and an avatar image.
 */
package com.dranonex.ejl.bean;

public class HomeSubCategoryListBean {

    private String name;
    private String avatar;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
