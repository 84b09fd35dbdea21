/*
 * Holds one flagship store sub-category as an id and display name pair.
 */
package com.dranonex.ejl.bean;

// 旗舰店子分类 (flagshipStore/subCategories)
public class ShopSortBean {

    private int subId;
    private String subName;

    public int getSubId() {
        return subId;
    }

    public String getSubName() {
        return subName;
    }
}
