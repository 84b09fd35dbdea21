/*
 * Turns a list of BillInfo records into list rows, each showing the bill's type name, creation
 * date, status and change amount as text. Rows are recycled: a new row is inflated and its four
 * TextViews are cached in a BillViewHolder stored as the view's tag, so later calls only read the
 * tag and rebind the text.
 */
package com.dranonex.ejl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranonex.ejl.R;
import com.dranonex.ejl.bean.BillInfo;

import java.util.List;

/**
 * 账单明细适配器
 */
public class BillingDetailsAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	private Context mContext;
	/**
	 * Shared across calls and overwritten by every getView, so it only refers to the row being
	 * bound at that moment.
	 */
	private BillViewHolder viewHolder = null;
	private List<BillInfo> bills;

	public BillingDetailsAdapter(Context context, List<BillInfo> data) {
		mInflater = LayoutInflater.from(context);
		mContext = context;
		bills = data;
	}

	@Override
	public int getCount() {
		return bills.size();
	}

	@Override
	public Object getItem(int position) {
		return bills.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so it changes whenever items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_list_billingdetails_layout, null);
			viewHolder = new BillViewHolder();
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.item_tv_bilingdetails_name);
			viewHolder.timeView = (TextView) convertView.findViewById(R.id.item_tv_bilingdetails_time);
			viewHolder.statusView = (TextView) convertView.findViewById(R.id.item_tv_bilingdetails_status);
			viewHolder.priceView = (TextView) convertView.findViewById(R.id.item_tv_bilingdetails_price);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (BillViewHolder) convertView.getTag();
		}
		// Concatenating with an empty string turns whatever the getter returns into a String, so a
		// numeric value is shown as text and never reaches the setText overload that expects a
		// resource id.
		viewHolder.nameView.setText(""+bills.get(position).getBillTypeName());
		viewHolder.timeView.setText(""+bills.get(position).getCreatDate());
		viewHolder.statusView.setText(""+bills.get(position).getBillStatus());
		viewHolder.priceView.setText(""+bills.get(position).getChangeAmount());
		return convertView;
	}

	class BillViewHolder {
		TextView nameView;
		TextView timeView;
		TextView statusView;
		TextView priceView;
	}

}
