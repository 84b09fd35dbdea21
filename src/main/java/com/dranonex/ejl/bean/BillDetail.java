/*
 * The outer type holds no fields; only the nested ListEntity carries data, one line each.
 */
package com.dranonex.ejl.bean;

// 收支明细 (profit/billing_details)
public class BillDetail {


    /**
     * One bill line. changeAmount is in fen, so 1250 reads as 12.50 yuan.
     */
    public static class ListEntity {
        private String changetype;
        private String billingtime;
        private String billingtype;
        // 分
        private long changeAmount;

        public String getChangetype() {
            return changetype;
        }

        public String getBillingtime() {
            return billingtime;
        }

        public String getBillingtype() {
            return billingtype;
        }

        public long getChangeAmount() {
            return changeAmount;
        }
    }
}
