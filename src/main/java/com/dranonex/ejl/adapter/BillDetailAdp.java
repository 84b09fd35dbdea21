/*
 * Binds billing detail entries into a recycler row through the shared base adapter. Each row shows
 * change type, billing time, billing type and the changed amount scaled down to whole units.
 */
package com.dranonex.ejl.adapter;

import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseRecyclerAdapter;
import com.dranonex.ejl.base.RecyclerHolder;
import com.dranonex.ejl.bean.BillDetail;
import com.dranonex.ejl.utils.NumberFormatUtils;

import java.util.List;

public class BillDetailAdp extends BaseRecyclerAdapter<BillDetail.ListEntity> {

    /**
     * Divisor applied to the stored amount before it is shown. For example, a stored amount of
     * 1234 divided by 100.0 gives 12.34.
     */
    public static final double CENTS_PER_UNIT = 100.0;


    public BillDetailAdp(List<BillDetail.ListEntity> list) {
        super(R.layout.item_list_billingdetails_layout, list);

    }

    @Override
    protected void convert(RecyclerHolder helper, BillDetail.ListEntity billDetail) {

        helper.setText(R.id.item_tv_bilingdetails_name, billDetail.getChangetype());
        helper.setText(R.id.item_tv_bilingdetails_time, billDetail.getBillingtime());
        helper.setText(R.id.item_tv_bilingdetails_status, billDetail.getBillingtype());
        // The amount string is parsed with Double.valueOf, which throws NumberFormatException for
        // text that is not a number. The parsed value is then divided by CENTS_PER_UNIT.
        helper.setText(R.id.item_tv_bilingdetails_price, NumberFormatUtils.divide(Double.valueOf(billDetail.getChangeAmount()).doubleValue(), CENTS_PER_UNIT, 2));
    }
}
