/*
 * Grid adapter for flagship store ads that shows one image per cell, taken from each AdShopBean's
 * picture. Cells are reused but carry no ViewHolder, so the image view is looked up again on every
 * bind.
 */
package com.dranonex.ejl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dranonex.ejl.R;
import com.dranonex.ejl.bean.FlagshopBean;
import com.dranonex.ejl.utils.GlideUtils;

import java.util.List;

/**
 * 旗舰店首页推荐广告，点击由 FlagshipAty 处理
 */
public class FlagShipAdAdp extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<FlagshopBean.AdShopBean> ads;

    public FlagShipAdAdp(Context context, List<FlagshopBean.AdShopBean> ads) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.ads = ads;
    }

    @Override
    public int getCount() {
        return ads.size();
    }

    @Override
    public Object getItem(int position) {
        return ads.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with a null root ignores the layout_ attributes on the root of
            // item_flagship_ad, so the grid supplies default params instead.
            convertView = mInflater.inflate(R.layout.item_flagship_ad, null);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_item_flagship_ad_img);
        // The picture is requested on every bind, so a recycled cell always asks for the picture
        // at its current position.
        GlideUtils.loadImage(mContext, imageView, ads.get(position).getPicture());
        return convertView;
    }
}
