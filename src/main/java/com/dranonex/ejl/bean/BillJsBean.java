/*
 * Settlement info for one account: bank name and code, the settleable amount and fee in fen, a tip
 * text and a review status.
 */
package com.dranonex.ejl.bean;

// 结算信息 (profit/settle_info)
public class BillJsBean {

    private String bankName;
    private String bankCode;
    // 可结算金额, 分
    private long amount;
    // 手续费, 分
    private long fee;
    private String tip;
    // 3 已审核
    private int status;
    private long accountId;

    public String getBankName() {
        return bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    /**
     * Returns the raw amount in fen, so 10000 reads as 100.00 yuan; the fee is a separate field
     * and is not deducted here.
     */
    public long getAmount() {
        return amount;
    }

    public long getFee() {
        return fee;
    }

    public String getTip() {
        return tip;
    }

    public int getStatus() {
        return status;
    }

    public long getAccountId() {
        return accountId;
    }
}
