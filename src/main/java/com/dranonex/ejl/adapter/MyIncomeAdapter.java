/*
 * Binds each wallet entry of the income data to a row showing a fixed picture, the wallet's icon
 * cropped to a circle and its amount, with a button that opens ApplyJsAty for that wallet.
 */
package com.dranonex.ejl.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseRecyclerAdapter;
import com.dranonex.ejl.base.RecyclerHolder;
import com.dranonex.ejl.bean.MyWalletBean;
import com.dranonex.ejl.ui.ApplyJsAty;
import com.dranonex.ejl.utils.GlideUtils;
import com.dranonex.ejl.utils.NumberFormatUtils;

import java.util.List;

public class MyIncomeAdapter  extends BaseRecyclerAdapter<MyWalletBean.IncomeBean.WalletsBean> {


    public MyIncomeAdapter(List<MyWalletBean.IncomeBean.WalletsBean> data) {
        super(R.layout.item_list_myincome_layout2, data);
    }

    @Override
    protected void convert(RecyclerHolder helper, final MyWalletBean.IncomeBean.WalletsBean item) {

        helper.setImageResource(R.id.iv_item_profit_img, R.drawable.shouru_photo);
        GlideUtils.loadCircleImage(mContext, (ImageView) helper.findView(R.id.iv_o2o_profit_img_fenrun), item.getIcon());
        // The amount is passed through formatFen before it is shown.
        helper.setText(R.id.tv_fenrun_money, NumberFormatUtils.formatFen(item.getAmount()));

        // item is final so the click handler can read it later; the wallet id goes out under the
        // extra name accountId.
        helper.setOnClickListener(R.id.tv_tixian, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, ApplyJsAty.class)
                        .putExtra("accountId", item.getWalletId()));
            }
        });
    }
}
