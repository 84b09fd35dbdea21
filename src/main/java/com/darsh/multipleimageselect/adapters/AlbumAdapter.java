/*
 * Binds album models to grid cells. A cell view is inflated once, and its image and name views are
 * cached in a ViewHolder stored as the view's tag. That holder is read back whenever the grid
 * hands in a recycled convertView. Every bind sizes the image to the square size set through
 * setSize, writes the album name, and starts a Glide load of the cover with a placeholder and
 * center crop.
 */
package com.darsh.multipleimageselect.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.darsh.multipleimageselect.R;
import com.darsh.multipleimageselect.models.Album;

import java.util.ArrayList;

public class AlbumAdapter extends BaseListAdapter<Album> {
    public AlbumAdapter(Context context, ArrayList<Album> albums) {
        super(context, albums);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.grid_view_item_album_select, null);

            viewHolder = new ViewHolder();
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.image_view_album_image);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.text_view_album_name);

            convertView.setTag(viewHolder);
        } else viewHolder = (ViewHolder) convertView.getTag();

        // decide height and width
        viewHolder.imageView.getLayoutParams().width = size;
        // Size is applied on every bind, not just at inflation, so a changed size also reaches
        // recycled views. It stays 0 until setSize is called.
        viewHolder.imageView.getLayoutParams().height = size;

        // set album name
        viewHolder.nameView.setText(items.get(position).name);

        // load album image
        Glide.with(context).load(items.get(position).cover).placeholder(R.drawable.image_placeholder).centerCrop().into(viewHolder.imageView);

        return convertView;
    }

    /**
     * Being static, the holder keeps no hidden reference to the adapter instance.
     */
    static private class ViewHolder {
        public ImageView imageView;
        public TextView nameView;
    }
}
