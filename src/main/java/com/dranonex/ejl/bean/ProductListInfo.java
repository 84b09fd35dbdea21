package com.dranonex.ejl.bean;

public class ProductListInfo {
}
