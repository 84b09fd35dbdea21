/*
 * Fills each item_o2o_list_layout row by handing the item's name and icon URL to that row's single
 * SimpleSettingBar; the layout is fixed in the constructor, so callers supply only the data list.
 */
package com.dranonex.ejl.adapter;

import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseRecyclerAdapter;
import com.dranonex.ejl.base.RecyclerHolder;
import com.dranonex.ejl.bean.O2oNewResult;
import com.dranonex.ejl.widget.SimpleSettingBar;

import java.util.List;

public class O2oNewAdapter extends BaseRecyclerAdapter<O2oNewResult> {
    public O2oNewAdapter(List<O2oNewResult> data) {
        super(R.layout.item_o2o_list_layout, data);
    }
    @Override
    protected void convert(RecyclerHolder helper, O2oNewResult item) {
        SimpleSettingBar simpleSettingBar=helper.findView(R.id.ss_item_o2o_list);
        simpleSettingBar.setName(item.getName());
        simpleSettingBar.setIconUrl(item.getIconUrl());
    }
}
