/*
 * One subcategory: an int id, a display name and an avatar image.
 */
package com.dranonex.ejl.bean;

// 子分类 (product/subcategory_list)
public class CSoftBean {

    /**
     * When unset it reads as 0.
     */
    private int subcategoryId;
    private String subcategoryName;
    private String avatar;

    public int getSubcategoryId() {
        return subcategoryId;
    }

    public String getSubcategoryName() {
        return subcategoryName;
    }

    public String getAvatar() {
        return avatar;
    }
}
