package com.dranonex.ejl.ui;

import com.dranonex.ejl.bean.AddressBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AddressListAty$3$1 extends TypeToken<List<AddressBean>> {
	final AddressListAty$3 outer;
    AddressListAty$3$1(AddressListAty$3 outer) {
        this.outer = outer;
    }
    
}
