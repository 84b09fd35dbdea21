package com.dranonex.ejl.bean;

public class PersonalMarketInfo {
}
