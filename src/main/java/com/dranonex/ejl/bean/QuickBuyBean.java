package com.dranonex.ejl.bean;

public class QuickBuyBean {
}
