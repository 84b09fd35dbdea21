/*
 * Lists orders with creation time, name, amount and a status label; the label comes from the type
 * given once to the constructor, so every row of one adapter shows the same status.
 */
package com.dranonex.ejl.adapter;

import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseRecyclerAdapter;
import com.dranonex.ejl.base.RecyclerHolder;
import com.dranonex.ejl.bean.O2oOrderBean;
import com.dranonex.ejl.utils.NumberFormatUtils;

import java.util.List;

public class O2oOrderAdapter extends BaseRecyclerAdapter<O2oOrderBean> {
    private int mType;

    public O2oOrderAdapter(List<O2oOrderBean> data, int type) {
        super(R.layout.item_list_o2oorder_layout, data);
        mType = type;
    }

    @Override
    protected void convert(RecyclerHolder helper, O2oOrderBean item) {
        helper.setText(R.id.tv_item_list_o2oorder_time, item.getCreated_at());
        helper.setText(R.id.tv_item_list_o2oorder_name, item.getName());
        helper.setText(R.id.tv_item_list_o2oorder_money, NumberFormatUtils.formatFen(item.getMoney().longValue()) + "元");
        // Only types 1 and 4 have a label; for any other type text stays null and is passed to
        // setText as it is.
        String text = null;
        switch (mType) {
            case 1:
                text = "交易成功";
                break;
            case 4:
                text = "付款失败";
                break;

        }
        helper.setText(R.id.tv_item_list_o2oorder_type, text);
    }
}
