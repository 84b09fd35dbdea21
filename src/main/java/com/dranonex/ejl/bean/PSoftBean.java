/*
 * A top-level category as an int id and a name.
 */
package com.dranonex.ejl.bean;

// 一级分类 (product/category_list)
public class PSoftBean {

    private int categoryId;
    private String categoryName;

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
