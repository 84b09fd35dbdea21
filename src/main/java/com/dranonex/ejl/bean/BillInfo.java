/*
 * One bill entry: type name, creation date, status text and changed amount.
 */
package com.dranonex.ejl.bean;

// 账单明细
public class BillInfo {

    private String billTypeName;
    private String creatDate;
    private String billStatus;
    /**
     * A primitive long, so an unset amount reads as 0 rather than null.
     */
    private long changeAmount;

    public String getBillTypeName() {
        return billTypeName;
    }

    public String getCreatDate() {
        return creatDate;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public long getChangeAmount() {
        return changeAmount;
    }
}
