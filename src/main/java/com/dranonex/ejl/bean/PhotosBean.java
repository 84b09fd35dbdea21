package com.dranonex.ejl.bean;

// 证件照片 (user/pics)
public class PhotosBean {

    private String cardFront;
    private String cardBack;
    private String creditCardFront;
    private String idFace;
    private String idFront;
    private String idBack;

    public String getCardFront() {
        return cardFront;
    }

    public void setCardFront(String cardFront) {
        this.cardFront = cardFront;
    }

    public String getCardBack() {
        return cardBack;
    }

    public void setCardBack(String cardBack) {
        this.cardBack = cardBack;
    }

    public String getCreditCardFront() {
        return creditCardFront;
    }

    public void setCreditCardFront(String creditCardFront) {
        this.creditCardFront = creditCardFront;
    }

    public String getIdFace() {
        return idFace;
    }

    public void setIdFace(String idFace) {
        this.idFace = idFace;
    }

    public String getIdFront() {
        return idFront;
    }

    public void setIdFront(String idFront) {
        this.idFront = idFront;
    }

    public String getIdBack() {
        return idBack;
    }

    public void setIdBack(String idBack) {
        this.idBack = idBack;
    }
}
