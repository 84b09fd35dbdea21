package com.dranonex.ejl.bean;

// 支付信息 (O2oPayListAty 只声明字段)
public class PayInfoBean {
}
