/*
 * Flagship shop credentials: name, address, phone, an authentication flag, a style string and a
 * list of card strings.
 */
package com.dranonex.ejl.bean;

import java.util.List;

// 旗舰店资质 (flagshipStore/homepage type=3)
public class FlagshipIcbaBean {

    private String shopName;
    private String address;
    private String shopPhone;
    /**
     * The field is named isAuthentication, so its getter is isIsAuthentication.
     */
    private boolean isAuthentication;
    private String style;
    private List<String> card;

    public String getShopName() {
        return shopName;
    }

    public String getAddress() {
        return address;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public boolean isIsAuthentication() {
        return isAuthentication;
    }

    public String getStyle() {
        return style;
    }

    /**
     * Null when unset; check it before iterating.
     */
    public List<String> getCard() {
        return card;
    }
}
