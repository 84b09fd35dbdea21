/*
 * Event carrying one cart action. It cannot change after construction.
 */
package com.dranonex.ejl.bean;

// 购物车操作 (ShopCarAdp -> ShopCarFrag): code 1全选 2选店铺 3选商品 4详情 5删除 6修改属性
public class ShopCarEven {

    private int code;
    private int group;
    private int index;
    private boolean checked;

    /**
     * This constructor is for actions with no item index, such as select-all or a whole shop.
     * index then stays 0, which is also the first item's index, so receivers must decide by code
     * before reading it.
     */
    public ShopCarEven(int code, int group, boolean checked) {
        this.code = code;
        this.group = group;
        this.checked = checked;
    }

    public ShopCarEven(int code, int group, int index, boolean checked) {
        this.code = code;
        this.group = group;
        this.index = index;
        this.checked = checked;
    }

    public int getCode() {
        return code;
    }

    public int getGroup() {
        return group;
    }

    public int getIndex() {
        return index;
    }

    public boolean isChecked() {
        return checked;
    }
}
