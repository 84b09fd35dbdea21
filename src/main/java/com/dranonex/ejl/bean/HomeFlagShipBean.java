/*
 * Holds one record of shop, position, created_at, name and picture, with setters declared before
 * getters and no other logic.
 */
package com.dranonex.ejl.bean;

public class HomeFlagShipBean {

    private int shop;
    private int position;
    /**
     * created_at is kept as a String and never parsed, so any date handling belongs to the caller.
     */
    private String created_at;
    private String name;
    private String picture;

    public void setShop(int shop) {
        this.shop = shop;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getShop() {
        return shop;
    }

    public String getName() {
        return name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getPosition() {
        return position;
    }

    public String getPicture() {
        return picture;
    }

}
