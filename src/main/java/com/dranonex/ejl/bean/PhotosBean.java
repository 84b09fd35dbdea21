/*
 * Certificate photo references, each a String: bank card front and back, credit card front, a face
 * photo, and ID front and back.
 */
package com.dranonex.ejl.bean;

// 证件照片 (user/pics)
public class PhotosBean {

    /**
     * Any of these fields is null when unset.
     */
    private String cardFront;
    private String cardBack;
    private String creditCardFront;
    private String idFace;
    private String idFront;
    private String idBack;

    public String getCardFront() {
        return cardFront;
    }

    public String getCardBack() {
        return cardBack;
    }

    public String getCreditCardFront() {
        return creditCardFront;
    }

    public String getIdFace() {
        return idFace;
    }

    public String getIdFront() {
        return idFront;
    }

    public String getIdBack() {
        return idBack;
    }
}
