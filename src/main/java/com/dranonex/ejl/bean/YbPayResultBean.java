/*
 * Holds a bank card payment response: a numeric result code and its message.
 */
package com.dranonex.ejl.bean;

// 银行卡支付结果 (payment/pay, payment/verify-pay)
public class YbPayResultBean {

    private int paycode;
    private String paymsg;

    public int getPaycode() {
        return paycode;
    }

    public String getPaymsg() {
        return paymsg;
    }
}
