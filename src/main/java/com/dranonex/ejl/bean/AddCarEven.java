/*
 * Carries one success flag, set in the constructor and only read afterward.
 */
package com.dranonex.ejl.bean;

// 加入购物车结果 (ChoseProductDetailAty -> ProductDetailAty)
public class AddCarEven {

    private boolean success;

    public AddCarEven(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
