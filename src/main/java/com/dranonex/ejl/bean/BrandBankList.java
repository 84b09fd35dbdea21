/*
 * A bank branch as a String id and a display name.
 */
package com.dranonex.ejl.bean;

// 支行 (comm/listBankBranches)
public class BrandBankList {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
