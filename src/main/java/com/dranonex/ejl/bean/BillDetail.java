package com.dranonex.ejl.bean;

// 收支明细 (profit/billing_details)
public class BillDetail {


    public static class ListEntity {
        private String changetype;
        private String billingtime;
        private String billingtype;
        // 分
        private long changeAmount;

        public String getChangetype() {
            return changetype;
        }

        public void setChangetype(String changetype) {
            this.changetype = changetype;
        }

        public String getBillingtime() {
            return billingtime;
        }

        public void setBillingtime(String billingtime) {
            this.billingtime = billingtime;
        }

        public String getBillingtype() {
            return billingtype;
        }

        public void setBillingtype(String billingtype) {
            this.billingtype = billingtype;
        }

        public long getChangeAmount() {
            return changeAmount;
        }

        public void setChangeAmount(long changeAmount) {
            this.changeAmount = changeAmount;
        }
    }
}
