/*
 * Binds each shop product row and turns its action buttons into EventBus posts of MyShopEven,
 * carrying an action code, the product id and the row's layout position, so a subscriber can act
 * on that product and row. The product's selling state decides the toggle button's icon, its label
 * and which code a click posts. The edit button only shows a toast and posts nothing.
 */
package com.dranonex.ejl.adapter;

import android.view.View;
import android.widget.ImageView;

import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseRecyclerAdapter;
import com.dranonex.ejl.base.RecyclerHolder;
import com.dranonex.ejl.bean.MyShopEven;
import com.dranonex.ejl.bean.ProductInfo;
import com.dranonex.ejl.utils.GlideUtils;
import com.dranonex.ejl.utils.NumberFormatUtils;
import com.dranonex.ejl.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 微商城商品列表Adapter
 */

public class ProductAdapter extends BaseRecyclerAdapter<ProductInfo> {

    public ProductAdapter(List<ProductInfo> data) {
        super(R.layout.item_list_microshop_pro_layout, data);
    }

    @Override
    protected void convert(final RecyclerHolder helper, final ProductInfo item) {
        String jurisdiction = null;
        // Jurisdiction 1 and 2 get their own labels; every other value, including 0 or negatives,
        // falls to the third label.
        switch (item.getJurisdiction()) {
            case 1:
                jurisdiction = "自营商品";
                break;
            case 2:
                jurisdiction = "个人集市";
                break;
            default:
                jurisdiction = "品牌分销";
                break;
        }
        // A discount price of 0 means no discount, so the list price is shown; e.g. price 1999
        // with discount 0 shows 1999 formatted, while discount 1500 shows 1500.
        long price = item.getDiscountPrice()==0?item.getPrice():item.getDiscountPrice();
        helper.setText(R.id.tv_title_microshop_type, jurisdiction);
        helper.setText(R.id.tv_title_microshop_item, item.getTitle());
        helper.setText(R.id.tv_commission_microshop_item, "佣金 ￥" +
                NumberFormatUtils.formatFen(item.getCommision()));
        helper.setText(R.id.tv_count_microshop_item, "库存 " +item.getStockNum());
        GlideUtils.loadImage(mContext, (ImageView) helper.findView(R.id.iv_pic_microshop_item), item.getImgUrl());
        helper.setText(R.id.tv_price_microshop_item, "售价 ￥" +
                NumberFormatUtils.formatFen(price));
        // Icon and label are set in both branches, so a recycled row never keeps the previous
        // product's shelf state.
        if (item.isSelling()) {
            helper.setImageResource(R.id.iv_item_down, R.drawable.pro_down);
            helper.setText(R.id.tv_item_down, "下架");
        } else {
            helper.setImageResource(R.id.iv_item_down, R.drawable.pro_up);
            helper.setText(R.id.tv_item_down, "上架");
        }
        helper.setOnClickListener(R.id.lv_item_down, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isSelling() is read when the click happens; a product on sale posts code 1, any
                // other posts code 4, matching the label set above.
                if (item.isSelling()){
                    EventBus.getDefault().post(new MyShopEven(1,item.getProductId(),helper.getLayoutPosition()));
                }else{
                    EventBus.getDefault().post(new MyShopEven(4,item.getProductId(),helper.getLayoutPosition()));
                }
            }
        });
        helper.setOnClickListener(R.id.lv_item_edit, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showShort(mContext, "请到商家管理后台修改");
            }
        });
        helper.setOnClickListener(R.id.lv_item_share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing posts code 2 through the longer constructor, which also carries the
                // image URL and title; delete below posts code 3 with only id and position.
                EventBus.getDefault().post(new MyShopEven(2,item.getProductId(),helper.getLayoutPosition(),item.getImgUrl(),item.getTitle()));
            }
        });

        helper.setOnClickListener(R.id.lv_item_delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new MyShopEven(3,item.getProductId(),helper.getLayoutPosition()));
            }
        });
    }
}
