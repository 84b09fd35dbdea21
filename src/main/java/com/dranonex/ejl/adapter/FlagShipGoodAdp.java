/*
 * Grid adapter for a flagship store's products: each cell shows image, title and price, plus a
 * share view that posts a GoodClickEven to the default EventBus. Cells are recycled through a
 * ViewHolder that caches the four views. The adapter never calls the receiving screen directly;
 * whichever subscriber is registered on the default bus gets the event.
 */
package com.dranonex.ejl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranonex.ejl.R;
import com.dranonex.ejl.bean.FlagshopBean;
import com.dranonex.ejl.bean.GoodClickEven;
import com.dranonex.ejl.utils.GlideUtils;
import com.dranonex.ejl.utils.NumberFormatUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 旗舰店商品网格，分享按钮发 GoodClickEven(2) 给 FlagshipAty
 */
public class FlagShipGoodAdp extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<FlagshopBean.ProductBriefBean> goods;

    public FlagShipGoodAdp(Context context, List<FlagshopBean.ProductBriefBean> goods) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.goods = goods;
    }

    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_flagship_good, null);
            holder = new ViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.iv_item_flagship_good_img);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_item_flagship_good_title);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_item_flagship_good_price);
            holder.shareView = (TextView) convertView.findViewById(R.id.tv_item_flagship_good_share);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so the click listener below can capture it; each bind captures the good at the
        // current position.
        final FlagshopBean.ProductBriefBean good = goods.get(position);
        GlideUtils.loadImage(mContext, holder.imageView, good.getImgUrl());
        holder.titleView.setText(good.getTitle());
        holder.priceView.setText("￥" + NumberFormatUtils.formatFen(good.getPrice()));
        // The listener is set anew on every bind and replaces the one from the cell's previous
        // use, so a tap on a recycled cell shares the good shown now, not the one bound earlier.
        holder.shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries the first argument 2 together with the product id, image url
                // and title.
                EventBus.getDefault().post(new GoodClickEven(2, good.getProductId(), good.getImgUrl(), good.getTitle()));
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView imageView;
        TextView titleView;
        TextView priceView;
        TextView shareView;
    }
}
