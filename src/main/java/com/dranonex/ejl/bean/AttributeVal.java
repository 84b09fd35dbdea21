package com.dranonex.ejl.bean;

import java.util.List;

// 商品属性 (product/class_attr_list)
public class AttributeVal {

    private long attrValueId;
    private String attrValueName;
    private String attrName;
    private Integer stock;
    private List<AttributeVal> childrenAttr;

    public long getAttrValueId() {
        return attrValueId;
    }

    public void setAttrValueId(long attrValueId) {
        this.attrValueId = attrValueId;
    }

    public String getAttrValueName() {
        return attrValueName;
    }

    public void setAttrValueName(String attrValueName) {
        this.attrValueName = attrValueName;
    }

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public Integer getStock() {
        return stock;
    }

    public void setStock(Integer stock) {
        this.stock = stock;
    }

    public List<AttributeVal> getChildrenAttr() {
        return childrenAttr;
    }

    public void setChildrenAttr(List<AttributeVal> childrenAttr) {
        this.childrenAttr = childrenAttr;
    }
}
