/*
 * Subclass of TypeToken that fixes the type List<AddressBean>, so Gson keeps the element type when
 * parsing the address list.
 */
package com.dranonex.ejl.ui;

import com.dranonex.ejl.bean.AddressBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AddressListType extends TypeToken<List<AddressBean>> {
	final AddressListCallback outer;
    AddressListType(AddressListCallback outer) {
        this.outer = outer;
    }
    
}
