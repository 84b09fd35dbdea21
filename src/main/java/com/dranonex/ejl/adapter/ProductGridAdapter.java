/*
 * Backs a grid of products from a list it keeps by reference, not a copy, so a caller that edits
 * the list must refresh the grid. Each cell shows title, image, effective price and commission. A
 * tap opens ProductDetailAty with the product's id, shop id, the product object and isFlagShop set
 * to false. Cells are recycled through a ViewHolder stored as the view's tag.
 */
package com.dranonex.ejl.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranonex.ejl.R;
import com.dranonex.ejl.bean.ProductInfo;
import com.dranonex.ejl.ui.MyFactoryShopAty;
import com.dranonex.ejl.ui.ProductDetailAty;
import com.dranonex.ejl.utils.GlideUtils;
import com.dranonex.ejl.utils.NumberFormatUtils;

import java.util.List;

public class ProductGridAdapter extends BaseAdapter {

    private LayoutInflater mInflater = null;
    private List<ProductInfo> products;
    private Context mContext;

    public ProductGridAdapter(Context context, List<ProductInfo> products) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.products = products;

    }

    @Override
    public int getCount() {
        // size() is read on every call, so the list must be non-null from construction on.
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids follow positions and change when the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflation and child lookups happen only when no recycled view is offered; otherwise the
        // holder saved in the tag is reused, avoiding findViewById on every bind.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_myfactoryshop_gridview, null);
            holder.picView = (ImageView) convertView.findViewById(R.id.item_iv_left_pic);
            holder.nameView = (TextView) convertView.findViewById(R.id.item_iv_left_name);
            holder.priceView = (TextView) convertView.findViewById(R.id.item_iv_left_price);
            holder.stockView = (TextView) convertView.findViewById(R.id.item_iv_left_stock);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameView.setText(products.get(position).getTitle());

        GlideUtils.loadImage(mContext,holder.picView,products.get(position).getImgUrl());
        // A product without a discount (discount price 0) shows its list price.
        holder.priceView.setText("￥" + NumberFormatUtils.formatFen(products.get(position).getDiscountPrice() == 0 ? products.get(position).getPrice() : products.get(position).getDiscountPrice()));
        // The view held as stockView is filled with the commission amount behind its label.
        holder.stockView.setText("佣金：" + NumberFormatUtils.formatFen(products.get(position).getCommision()));
        // A new listener replaces the recycled view's old one on every bind; the final position is
        // captured, so the tap opens the product bound at that moment, and passing it as an extra
        // requires ProductInfo to be Serializable or Parcelable.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // shopId is the shop the product is listed in.
                mContext.startActivity(new Intent(mContext, ProductDetailAty.class)
                        .putExtra("productId", products.get(position).getProductId())
                        .putExtra("shopId", products.get(position).getShopId())
                        .putExtra("pro", products.get(position))
                        .putExtra("isFlagShop", false)

                );
            }
        });
        return convertView;
    }

    /**
     * Keeps the four child views of one cell so a recycled cell can be rebound without looking
     * them up again.
     */
    class ViewHolder {
        ImageView picView;
        TextView nameView;
        TextView priceView;
        TextView stockView;
    }
}
