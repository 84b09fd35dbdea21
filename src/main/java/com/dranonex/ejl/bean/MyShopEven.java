package com.dranonex.ejl.bean;

// 我的小店商品操作 (ProductAdapter -> MyMicroHomeFrag): tag 1下架 2分享 3删除 4上架
public class MyShopEven {

    private int tag;
    private long proId;
    private int posi;
    private String img;
    private String title;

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

    public void setTag(int tag) {
        this.tag = tag;
    }

    public long getProId() {
        return proId;
    }

    public void setProId(long proId) {
        this.proId = proId;
    }

    public int getPosi() {
        return posi;
    }

    public void setPosi(int posi) {
        this.posi = posi;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
