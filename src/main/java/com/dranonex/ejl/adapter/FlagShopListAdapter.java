/*
 * Binds each flagship shop list entry to a row: loads its picture through GlideUtils and shows its
 * commission range and selling figure.
 */
package com.dranonex.ejl.adapter;

import android.widget.ImageView;

import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseRecyclerAdapter;
import com.dranonex.ejl.base.RecyclerHolder;
import com.dranonex.ejl.bean.FlagShopListBean;
import com.dranonex.ejl.bean.FlagshopBean;
import com.dranonex.ejl.utils.GlideUtils;
import com.dranonex.ejl.utils.NumberFormatUtils;

import java.util.List;

public class FlagShopListAdapter extends BaseRecyclerAdapter<FlagShopListBean> {
    public FlagShopListAdapter(List<FlagShopListBean> data) {
        super(R.layout.item_list_flag_shop_list_layout, data);
    }

    private FlagshopBean flagShop;

    @Override
    protected void convert(RecyclerHolder helper, FlagShopListBean item) {


        GlideUtils.loadImage(mContext, (ImageView) helper.findView(R.id.iv_list_flag_shop_img), item.getPicture());
        // Both commission bounds go through formatFen and are joined by a full-width tilde into a
        // min～max range.
        helper.setText(R.id.tv_list_flag_shop_commission, NumberFormatUtils.formatFen(item.getMinCommission()) + "～" + NumberFormatUtils.formatFen(item.getMaxCommission()));
        // String.valueOf makes sure setText receives text, not a resource id.
        helper.setText(R.id.tv_list_flag_shop_sellingnum, String.valueOf(item.getSelling()));

    }

}
