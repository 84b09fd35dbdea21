package com.dranonex.ejl.bean;

public class PostAgeBean {
}
