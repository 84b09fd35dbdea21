package com.dranonex.ejl.ui;

import com.dranonex.ejl.bean.AddressBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AddressListAty_3_1 extends TypeToken<List<AddressBean>> {
	final AddressListAty_3 outer;
    AddressListAty_3_1(AddressListAty_3 outer) {
        this.outer = outer;
    }
    
}
