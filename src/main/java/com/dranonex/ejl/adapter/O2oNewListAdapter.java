/*
 * Binds O2oNewResult items into item_o2o_list_layout rows, where each row's SimpleSettingBar
 * receives the item's name and icon URL, in the same way O2oNewAdapter binds the same layout and
 * fields.
 */
package com.dranonex.ejl.adapter;

import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseRecyclerAdapter;
import com.dranonex.ejl.base.RecyclerHolder;
import com.dranonex.ejl.bean.O2oNewResult;
import com.dranonex.ejl.widget.SimpleSettingBar;

import java.util.List;

public class O2oNewListAdapter extends BaseRecyclerAdapter<O2oNewResult> {
    public O2oNewListAdapter(List<O2oNewResult> data) {
        super(R.layout.item_o2o_list_layout, data);
    }
    @Override
    protected void convert(RecyclerHolder helper, O2oNewResult item) {
        SimpleSettingBar simpleSettingBar=helper.findView(R.id.ss_item_o2o_list);
        simpleSettingBar.setName(item.getName());
        simpleSettingBar.setIconUrl(item.getIconUrl());
    }
}
