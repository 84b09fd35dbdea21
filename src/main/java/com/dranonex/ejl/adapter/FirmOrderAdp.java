/*
 * Lists shops on the order confirmation screen, one row per ShopCarBean, and builds a child view
 * for each good inside the row. Rows are recycled through a ViewHolder that keeps the shop name
 * view and the goods container. Every bind rebuilds that container from the shop's item list. Each
 * good shows its image and name, a spec line joined from description and attribute value, the
 * discounted price and the count.
 */
package com.dranonex.ejl.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranonex.ejl.R;
import com.dranonex.ejl.bean.GoodBean;
import com.dranonex.ejl.bean.ShopCarBean;
import com.dranonex.ejl.utils.GlideUtils;
import com.dranonex.ejl.utils.NumberFormatUtils;

import java.util.List;

/**
 * 确认订单: 每行一个店铺及其商品
 */
public class FirmOrderAdp extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<ShopCarBean> shops;

    public FirmOrderAdp(Context context, List<ShopCarBean> shops) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.shops = shops;
    }

    @Override
    public int getCount() {
        return shops.size();
    }

    @Override
    public Object getItem(int position) {
        return shops.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_firm_order_shop, null);
            holder = new ViewHolder();
            holder.shopNameView = (TextView) convertView.findViewById(R.id.tv_item_firm_order_shop_name);
            holder.goodsLayout = (LinearLayout) convertView.findViewById(R.id.ll_item_firm_order_goods);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShopCarBean shop = shops.get(position);
        // Visibility is set in both branches because a recycled row may have been hidden for an
        // earlier shop that had no name.
        if (TextUtils.isEmpty(shop.getShopName())) {
            holder.shopNameView.setVisibility(View.GONE);
        } else {
            holder.shopNameView.setVisibility(View.VISIBLE);
            holder.shopNameView.setText(shop.getShopName());
        }
        // Clearing first drops the good views left by the shop this row showed before; without it,
        // goods would pile up over repeated binds.
        holder.goodsLayout.removeAllViews();
        for (GoodBean good : shop.getItemList()) {
            // Inflating against the container without attaching gives the good view the
            // container's layout params; addView below then attaches it.
            View goodView = mInflater.inflate(R.layout.item_firm_order_good, holder.goodsLayout, false);
            GlideUtils.loadImage(mContext, (ImageView) goodView.findViewById(R.id.iv_item_firm_order_good_img), good.getAvatar());
            ((TextView) goodView.findViewById(R.id.tv_item_firm_order_good_name)).setText(good.getName());
            // For example, description "500g" with attribute "Red" gives "500g,Red", a null
            // description with "Red" gives ",Red", and both null give an empty spec.
            String spec = good.getDesc() == null ? "" : good.getDesc();
            if (good.getAttrValueName() != null) {
                spec = spec + "," + good.getAttrValueName();
            }
            ((TextView) goodView.findViewById(R.id.tv_item_firm_order_good_spec)).setText(spec);
            ((TextView) goodView.findViewById(R.id.tv_item_firm_order_good_price)).setText("￥" + NumberFormatUtils.formatFen(good.getDiscountPrice()));
            ((TextView) goodView.findViewById(R.id.tv_item_firm_order_good_num)).setText("X" + good.getCount());
            holder.goodsLayout.addView(goodView);
        }
        return convertView;
    }

    class ViewHolder {
        TextView shopNameView;
        LinearLayout goodsLayout;
    }
}
