/*
 * A product category with an id, a name and an image. The two-argument constructor sets only the
 * image and id, leaving categoryName null.
 */
package com.dranonex.ejl.bean;

// 商品分类 (product/category_list), 图片给 GoodsBrandAdp
public class GoodsBrandBean {

    private String imgUrl;
    private int categoryId;
    private String categoryName;

    /**
     * Leaves all fields at their defaults: null and 0.
     */
    public GoodsBrandBean() {
    }

    public GoodsBrandBean(String imgUrl, int categoryId) {
        this.imgUrl = imgUrl;
        this.categoryId = categoryId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
