/*
 * Payment request result: a type string from the listed set and the payment id.
 */
package com.dranonex.ejl.bean;

// 支付请求结果 (payment/request)
public class O2oPayResult {

    // WX_QRCODE, ALIPAY_QRCODE, SCAN, H5, MISHUA_H5, WX, ALIPAY
    private String paymentType;
    /**
     * Identifies the created payment.
     */
    private String paymentId;

    public String getPaymentType() {
        return paymentType;
    }

    public String getPaymentId() {
        return paymentId;
    }
}
