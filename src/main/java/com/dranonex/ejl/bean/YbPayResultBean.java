package com.dranonex.ejl.bean;

public class YbPayResultBean {
}
