/*
 * A bank as a display name paired with its code.
 */
package com.dranonex.ejl.bean;

// 银行 (comm/bank_list)
public class BankInfoBean {

    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
