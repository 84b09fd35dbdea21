/*
 * Binds system ad entries to recycler rows through the shared base adapter. The caller picks the
 * row layout at construction, and that layout must contain the three text view ids that convert
 * sets.
 */
package com.dranonex.ejl.adapter;

import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseRecyclerAdapter;
import com.dranonex.ejl.base.RecyclerHolder;
import com.dranonex.ejl.bean.SystemAdBean;

import java.util.List;

public class SystemAdAdp extends BaseRecyclerAdapter<SystemAdBean> {
    public SystemAdAdp(int layoutResId, List<SystemAdBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RecyclerHolder helper, SystemAdBean item) {
        helper.setText(R.id.tv_item_list_system_ad_title, item.getTitle());
        // A tab is put before the abstract, so "abc" displays as a tab followed by "abc",
        // indenting the subtitle.
        helper.setText(R.id.tv_item_list_system_ad_subtitle, "\t" + item.getAbstracts());
        helper.setText(R.id.tv_item_list_system_ad_time, item.getTime());
    }
}
