package com.dranonex.ejl.bean;

// 商品分类 (product/category_list), 图片给 GoodsBrandAdp
public class GoodsBrandBean {

    private String avatar;
    private int categoryId;
    private String categoryName;

    public GoodsBrandBean() {
    }

    public GoodsBrandBean(String avatar, int categoryId) {
        this.avatar = avatar;
        this.categoryId = categoryId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
