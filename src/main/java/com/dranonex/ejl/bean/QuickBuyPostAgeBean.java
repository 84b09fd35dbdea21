/*
 * Holds the postage, in fen, calculated for a direct purchase.
 */
package com.dranonex.ejl.bean;

// 直接购买运费 (order/calculationPostage)
public class QuickBuyPostAgeBean {

    // 分
    private long postagePrice;

    public long getPostagePrice() {
        return postagePrice;
    }
}
