/*
 * Carries operaTag and goodId, plus optional img and title, each with plain accessors.
 */
package com.dranonex.ejl.bean;

public class GoodClickEven {

    private int operaTag;
    private int goodId;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    private String img;
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The no-argument form leaves both ints at 0 and both strings null until setters run.
     */
    public GoodClickEven() {
    }

    /**
     * Leaves img and title null; use the four-argument form when they are needed.
     */
    public GoodClickEven(int operaTag, int goodId) {
        this.operaTag = operaTag;
        this.goodId = goodId;
    }
    /**
     * Sets all four fields at once.
     */
    public GoodClickEven(int operaTag, int goodId, String img, String title) {
        this.operaTag = operaTag;
        this.goodId = goodId;
        this.img = img;
        this.title = title;
    }

    public int getOperaTag() {
        return operaTag;
    }

    public void setOperaTag(int operaTag) {
        this.operaTag = operaTag;
    }

    public int getGoodId() {
        return goodId;
    }

    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }
}
