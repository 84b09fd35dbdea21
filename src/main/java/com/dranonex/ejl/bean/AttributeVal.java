/*
 * One product attribute value. Its values can nest through childrenAttr, forming a tree of values.
 */
package com.dranonex.ejl.bean;

import java.util.List;

// 商品属性 (product/class_attr_list)
public class AttributeVal {

    private long attrValueId;
    private String attrValueName;
    private String attrName;
    /**
     * Boxed, so it may be null; unboxing a null throws NullPointerException.
     */
    private Integer stock;
    private List<AttributeVal> childrenAttr;

    public long getAttrValueId() {
        return attrValueId;
    }

    public String getAttrValueName() {
        return attrValueName;
    }

    public String getAttrName() {
        return attrName;
    }

    public Integer getStock() {
        return stock;
    }

    public List<AttributeVal> getChildrenAttr() {
        return childrenAttr;
    }
}
