/*
 * Grid adapter for the top section of the flagship shop list: each cell shows the picture of one
 * FlagShopListTopBean. Recycled cells are reused as they are, with the image view looked up on
 * each bind and the picture loaded again for the current position.
 */
package com.dranonex.ejl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dranonex.ejl.R;
import com.dranonex.ejl.bean.FlagShopListTopBean;
import com.dranonex.ejl.utils.GlideUtils;

import java.util.List;

/**
 * 旗舰店专区顶部店铺网格，点击由 FlagShopListAty 处理
 */
public class FlagShopListHeadAdp extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<FlagShopListTopBean> shops;

    public FlagShopListHeadAdp(Context context, List<FlagShopListTopBean> shops) {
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
        if (convertView == null) {
            // Inflating with a null root means the layout_ attributes on the root of
            // item_flag_shop_head are not applied.
            convertView = mInflater.inflate(R.layout.item_flag_shop_head, null);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_item_flag_shop_head_img);
        GlideUtils.loadImage(mContext, imageView, shops.get(position).getPicture());
        return convertView;
    }
}
