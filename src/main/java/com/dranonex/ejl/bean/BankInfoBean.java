package com.dranonex.ejl.bean;

// 银行 (comm/bank_list)
public class BankInfoBean {

    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
