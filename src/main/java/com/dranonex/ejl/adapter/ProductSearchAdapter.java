/*
 * Binds product search results into a recycler list and picks one of two row layouts from the
 * adapter's tab value. The tab is reported as the view type for every position, so all rows share
 * one layout. createViewHolderByLayout turns type 1 into the first layout and any other value into
 * the second. convert fills each row with the image, title, price, stock, commission and a
 * category label. The price uses the discount price when it is non-zero, and the stock line can be
 * hidden through a constructor flag.
 */
package com.dranonex.ejl.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseRecyclerAdapter;
import com.dranonex.ejl.base.RecyclerHolder;
import com.dranonex.ejl.bean.ProductInfo;
import com.dranonex.ejl.utils.GlideUtils;
import com.dranonex.ejl.utils.NumberFormatUtils;

import java.util.List;

public class ProductSearchAdapter extends BaseRecyclerAdapter<ProductInfo> {
    /**
     * Serves both as the view type and as the switch for the price prefix, so layout and text stay
     * matched.
     */
    private int tab;
    private boolean hideStock;
    /**
     * stockHidden is an optional trailing flag, and only its first value is read. Calling with no
     * extra argument leaves hideStock false, so the stock line shows.
     */
    public ProductSearchAdapter(List<ProductInfo> data, int TAB, boolean ... stockHidden) {
        super(data);
        tab = TAB;
        if (stockHidden != null && stockHidden.length != 0) {
            hideStock = stockHidden[0];
        }
    }

    public int getTab(){
        return tab;
    }

    public void setTab(int TAB) {
        tab = TAB;
    }

    @Override
    protected RecyclerHolder createViewHolderByLayout(ViewGroup parent, int layoutResId, int viewType) {
        // The layoutResId passed in is ignored. viewType comes from getDefItemViewType, which is
        // the tab, so tab 1 gets the first layout and every other tab gets the second.
        if(viewType == 1){
            return super.createViewHolderByLayout(parent, R.layout.item_list_search_result_layout, viewType);
        }else{
            return super.createViewHolderByLayout(parent, R.layout.item_list_search_result_layout_2, viewType);
        }
    }

    @Override
    protected int getDefItemViewType(int position) {
        // The type is the same for every position, so the list never mixes the two layouts.
        return getTab();
    }


    @Override
    protected void convert(RecyclerHolder helper, ProductInfo item) {

        GlideUtils.loadImage(mContext, (ImageView) helper.findView(R.id.iv_item_list_search_result_pic), item.getImgUrl());
        helper.setText(R.id.tv_item_list_search_result_name, item.getTitle());
        if (getTab() == 1) {
            // A discount price of 0 counts as no discount. For example, price 1999 with discount 0
            // formats 1999, while discount 1500 formats 1500. Tab 1 uses a text label prefix and
            // other tabs use a currency sign.
            helper.setText(R.id.tv_item_list_search_result_price, item.getDiscountPrice() == 0 ? "售价：" + NumberFormatUtils.formatFen(item.getPrice()) : "售价：" + NumberFormatUtils.formatFen(item.getDiscountPrice()));
        } else {
            helper.setText(R.id.tv_item_list_search_result_price, item.getDiscountPrice() == 0 ? "￥  " + NumberFormatUtils.formatFen(item.getPrice()) : "￥  " + NumberFormatUtils.formatFen(item.getDiscountPrice()));
        }
        // Only visibility depends on hideStock; the stock text below is still written either way.
        helper.setVisible(R.id.tv_item_list_search_result_stock, !hideStock);
        helper.setText(R.id.tv_item_list_search_result_stock, "库存：" + item.getStockNum());
        helper.setText(R.id.tv_item_list_search_result_commission, "佣金：" + NumberFormatUtils.formatFen(item.getCommision()));
        String type;
        // Jurisdiction 1 and 2 have their own labels, and any other value, including 0, falls to
        // the third label.
        if (item.getJurisdiction() == 1) {
            type = "自营商品";
        } else if (item.getJurisdiction() == 2) {
            type = "个人集市";
        } else {
            type = "品牌分销";
        }
        helper.setText(R.id.tv_item_list_search_result_type, type);
    }
}
