/*
 * Event for one product action in the shop list, naming the product id and its row index.
 */
package com.dranonex.ejl.bean;

// 我的小店商品操作 (ProductAdapter -> MyMicroHomeFrag): tag 1下架 2分享 3删除 4上架
public class MyShopEven {

    private int tag;
    private long proId;
    /**
     * Index of the affected row in the list.
     */
    private int posi;
    private String img;
    private String title;

    /**
     * Leaves img and title null; only the five-argument form fills them.
     */
    public MyShopEven(int tag, long proId, int posi) {
        this.tag = tag;
        this.proId = proId;
        this.posi = posi;
    }

    public MyShopEven(int tag, long proId, int posi, String img, String title) {
        this.tag = tag;
        this.proId = proId;
        this.posi = posi;
        this.img = img;
        this.title = title;
    }

    public int getTag() {
        return tag;
    }

    public long getProId() {
        return proId;
    }

    public int getPosi() {
        return posi;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }
}
