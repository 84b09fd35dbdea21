/*
 * Binds branch shop entries to recycler rows through the shared base adapter. Each row gets a
 * circular avatar, the owner name set through the labeled-text helper, the phone number, and two
 * counts from the entry's getDirect() object. Tapping the phone view starts a call to that number.
 * The items field refers to the same list passed to the base class.
 */
package com.dranonex.ejl.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseRecyclerAdapter;
import com.dranonex.ejl.base.RecyclerHolder;
import com.dranonex.ejl.bean.BranchShops;
import com.dranonex.ejl.utils.DialUtils;
import com.dranonex.ejl.utils.GlideUtils;
import com.dranonex.ejl.utils.LabeledTextUtils;

import java.util.List;

public class BranchShopAdp extends BaseRecyclerAdapter<BranchShops> {
    private List<BranchShops> items;

    public BranchShopAdp(List<BranchShops> data) {
        super(R.layout.item_item_list_branch_shop_layout, data);
        this.items = data;
    }

    @Override
    protected void convert(RecyclerHolder helper, final BranchShops item) {
        GlideUtils.loadCircleImage(mContext, (ImageView) helper.findView(R.id.iv_item_item_shop_car_img), item.getAvatar());
        LabeledTextUtils.setLabeledText((TextView) helper.findView(R.id.iv_item_item_shop_car_name), item.getOwerName(), "");
        helper.setText(R.id.tv_item_item_shop_car_phone, item.getPhone());
        // Each count follows a fixed label prefix. An entry whose getDirect() returns null throws
        // a NullPointerException here while its row is bound.
        helper.setText(R.id.iv_item_item_direct_shop_distributor_num, "分销商: " + item.getDirect().getAgentCount());
        helper.setText(R.id.iv_item_item_direct_shop_dealer_num, "经销商: " + item.getDirect().getVender());
        // item is final so the anonymous listener can capture it. A new listener is installed on
        // every bind, so a recycled row dials the phone of the entry it currently shows.
        helper.setOnClickListener(R.id.iv_item_item_shop_car_phone, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialUtils.call(mContext, item.getPhone());
            }
        });
    }
}
