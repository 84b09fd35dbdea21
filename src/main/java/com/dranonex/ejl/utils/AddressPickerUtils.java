/*
 * Shows a province, city and county picker filled from the bundled city.json asset and passes the
 * chosen names to the caller as one comma-joined string. The JSON is read and parsed on each call
 * and handed to the picker before it is shown; the caller's callback runs from the picker's pick
 * listener.
 */
package com.dranonex.ejl.utils;

import android.app.Activity;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 地址选择器工具类
 */

public class AddressPickerUtils {
    public interface AddressCallback {
        void onAddressSelected(String str);
    }

    public static void show(Activity aty, final AddressCallback result) {
        ArrayList<Province> data = new ArrayList<>();
        String json = AssetUtils.read(aty, "city.json");
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic List<Province> type, so Gson builds
        // Province objects rather than maps.
        Type type = new TypeToken<List<Province>>() {
        }.getType();
        List<Province> provinces = gson.fromJson(json, type);
        data.addAll(provinces);
        AddressPicker picker = new AddressPicker(aty, data);
        // Opens with this province, city and county already selected.
        picker.setSelectedItem("江苏", "苏州", "姑苏");
        picker.setTextColor(0xff333333, 0x90333333);
        picker.setTopLineColor(0xfff54142);
        picker.setLineColor(0xfff54142);
        picker.setSubmitTextColor(0xfff54142);
        picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // Names are joined with commas, e.g. 江苏,苏州,姑苏 for the preselected entry.
                result.onAddressSelected(province.getAreaName() + "," + city.getAreaName() + "," + county.getAreaName());
            }
        });
        picker.show();
    }
}
