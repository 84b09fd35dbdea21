/*
 * Holds one bank card record: bank code and name, card number, holder name, location, and branch
 * name with branch id. Unlike the other fields, real_name is written with an underscore, and its
 * getter is getReal_name. Renaming the field would change the key that name-based field mapping
 * expects.
 */
package com.dranonex.ejl.bean;

// 银行卡 (user/bank)
public class VCardBean {

    private String bankCode;
    private String card;
    private String real_name;
    private String location;
    private String bankName;
    private String branch;
    private String branchId;

    public String getBankCode() {
        return bankCode;
    }

    public String getCard() {
        return card;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getLocation() {
        return location;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBranch() {
        return branch;
    }

    public String getBranchId() {
        return branchId;
    }
}
