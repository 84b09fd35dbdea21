/*
 * List adapter that shows one network image per row, passing each string in the list to
 * GlideUtils.loadImage as the image url. Rows are reused without a ViewHolder, so the image view
 * is found again on every bind.
 */
package com.dranonex.ejl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dranonex.ejl.R;
import com.dranonex.ejl.utils.GlideUtils;

import java.util.List;

/**
 * 图片列表，每行一张网络图片
 */
public class SimpleImgAdp extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<String> images;

    public SimpleImgAdp(Context context, List<String> images) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with a null root means the layout_ attributes on the root of
            // item_list_simple_img are ignored.
            convertView = mInflater.inflate(R.layout.item_list_simple_img, null);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_item_simple_img);
        GlideUtils.loadImage(mContext, imageView, images.get(position));
        return convertView;
    }
}
