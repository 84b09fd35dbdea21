/*
 * Supplies rows for a ListView of addresses. Each row is inflated once and then recycled, with its
 * child views cached in a holder stored in the row's tag. The adapter keeps the list it was given
 * rather than a copy, so clear and addAll change the caller's list too. The list view redraws only
 * after its owner notifies it of the change. Each row shows name, phone and address, and a marker
 * when the entry is the default address.
 */
package com.dranonex.ejl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranonex.ejl.R;
import com.dranonex.ejl.bean.AddressBean;

import java.util.List;

public class AddressListAdp extends BaseAdapter {

	private LayoutInflater mInflater;
	private Context mContext;
	/**
	 * This is a raw list. getView casts each element to AddressBean, so an element of any other
	 * type throws ClassCastException when its row is drawn.
	 */
	private List items;

	public AddressListAdp(Context context, List items) {
		mInflater = LayoutInflater.from(context);
		mContext = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void clear() {
		items.clear();
	}

	public void addAll(List list) {
		items.addAll(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AddressViewHolder holder;
		// With no recycled row available, a new row is inflated and its holder is stored as the
		// tag. A recycled row reuses its holder and so skips the findViewById lookups.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_list_add_list_layout,
					null);
			holder = new AddressViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (AddressViewHolder) convertView.getTag();
		}
		AddressBean address = (AddressBean) items.get(position);
		holder.nameView.setText(address.getName());
		holder.phoneView.setText(address.getPhone());
		holder.addressView.setText(address.getAddress());
		// Both branches set visibility because a recycled row may still hold the previous entry's
		// state. INVISIBLE keeps the marker's space, so rows keep the same layout whether or not
		// they are the default.
		if (address.isDefaultAdd()) {
			holder.defaultView.setVisibility(View.VISIBLE);
		} else {
			holder.defaultView.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	class AddressViewHolder {

		private TextView nameView;
		private TextView phoneView;
		private TextView addressView;
		private LinearLayout layout;
		private TextView defaultView;

		public AddressViewHolder(View view) {
			layout = (LinearLayout) view.findViewById(R.id.ll_item_list_add_list);
			nameView = (TextView) view.findViewById(R.id.tv_item_add_list_name);
			phoneView = (TextView) view
					.findViewById(R.id.tv_item_add_list_phone);
			defaultView = (TextView) view.findViewById(R.id.tv_item_add_list_default);
			addressView = (TextView) view
					.findViewById(R.id.tv_item_add_list_address);
		}

	}

}
