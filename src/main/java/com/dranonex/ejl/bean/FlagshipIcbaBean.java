package com.dranonex.ejl.bean;

import java.util.List;

// 旗舰店资质 (flagshipStore/homepage type=3)
public class FlagshipIcbaBean {

    private String shopName;
    private String address;
    private String shopPhone;
    private boolean isAuthentication;
    private String style;
    private List<String> card;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public boolean isIsAuthentication() {
        return isAuthentication;
    }

    public void setIsAuthentication(boolean isAuthentication) {
        this.isAuthentication = isAuthentication;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public List<String> getCard() {
        return card;
    }

    public void setCard(List<String> card) {
        this.card = card;
    }
}
