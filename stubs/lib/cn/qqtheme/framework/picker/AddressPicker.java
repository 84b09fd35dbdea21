package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

/**
 * Stand-in for AndroidPicker's AddressPicker: a bottom dialog with three linked lists (provinces,
 * the chosen province's cities, the chosen city's counties; the lists carry the tags "province",
 * "city" and "county") and a "取消" / "确定" bar; "确定" hands the chosen three to the listener.
 */
public class AddressPicker {
    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    private final Activity activity;
    private final ArrayList<Province> provinces;
    private int provinceIndex;
    private int cityIndex;
    private int countyIndex;
    private int textColorFocus = 0xFF333333;
    private int textColorNormal = 0xFF999999;
    private int topLineColor = 0xFFDDDDDD;
    private int lineColor = 0xFFDDDDDD;
    private int submitTextColor = 0xFF333333;
    private OnAddressPickListener listener;
    private final AreaAdapter provinceAdapter = new AreaAdapter();
    private final AreaAdapter cityAdapter = new AreaAdapter();
    private final AreaAdapter countyAdapter = new AreaAdapter();

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        this.activity = activity;
        this.provinces = provinces;
    }

    /** Selects the first entries whose names start with the given names. */
    public void setSelectedItem(String province, String city, String county) {
        provinceIndex = indexOf(provinces, province);
        cityIndex = indexOf(cities(), city);
        countyIndex = indexOf(counties(), county);
    }

    public void setTextColor(int textColorFocus, int textColorNormal) {
        this.textColorFocus = textColorFocus;
        this.textColorNormal = textColorNormal;
    }

    public void setTopLineColor(int color) {
        topLineColor = color;
    }

    public void setLineColor(int color) {
        lineColor = color;
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    /**
     * Tapped lists stand in for the library's wheels, where the item scrolled to the centre is the
     * selection.
     */
    public void show() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = barButton("取消", textColorNormal);
        TextView submit = barButton("确定", submitTextColor);
        View space = new View(activity);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        root.addView(bar);
        View line = new View(activity);
        line.setBackgroundColor(topLineColor);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout lists = new LinearLayout(activity);
        final ListView provinceList = list(provinceAdapter, "province");
        final ListView cityList = list(cityAdapter, "city");
        final ListView countyList = list(countyAdapter, "county");
        lists.addView(provinceList, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        lists.addView(cityList, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        lists.addView(countyList, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        root.addView(lists, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (200 * activity.getResources().getDisplayMetrics().density)));
        refresh();
        provinceList.setSelection(provinceIndex);
        cityList.setSelection(cityIndex);
        countyList.setSelection(countyIndex);

        provinceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                provinceIndex = position;
                cityIndex = 0;
                countyIndex = 0;
                refresh();
                cityList.setSelection(0);
                countyList.setSelection(0);
            }
        });
        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cityIndex = position;
                countyIndex = 0;
                refresh();
                countyList.setSelection(0);
            }
        });
        countyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                countyIndex = position;
                refresh();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    List<City> cities = cities();
                    List<County> counties = counties();
                    listener.onAddressPicked(provinces.isEmpty() ? null : provinces.get(provinceIndex),
                            cities.isEmpty() ? null : cities.get(cityIndex),
                            counties.isEmpty() ? null : counties.get(countyIndex));
                }
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private List<City> cities() {
        return provinces.isEmpty() ? new ArrayList<City>() : provinces.get(provinceIndex).getCities();
    }

    private List<County> counties() {
        List<City> cities = cities();
        return cities.isEmpty() ? new ArrayList<County>() : cities.get(cityIndex).getCounties();
    }

    private static int indexOf(List<? extends Area> areas, String name) {
        for (int i = 0; i < areas.size(); i++) {
            if (areas.get(i).getAreaName() != null && areas.get(i).getAreaName().startsWith(name)) {
                return i;
            }
        }
        return 0;
    }

    private void refresh() {
        provinceAdapter.set(provinces, provinceIndex);
        cityAdapter.set(cities(), cityIndex);
        countyAdapter.set(counties(), countyIndex);
    }

    private TextView barButton(String text, int color) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(16);
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    private ListView list(AreaAdapter adapter, String tag) {
        ListView list = new ListView(activity);
        list.setTag(tag);
        list.setAdapter(adapter);
        list.setDivider(new ColorDrawable(lineColor));
        list.setDividerHeight(1);
        return list;
    }

    /** One list's names; the chosen one in the focus colour. */
    private class AreaAdapter extends BaseAdapter {
        private List<? extends Area> areas = new ArrayList<>();
        private int selected;

        void set(List<? extends Area> areas, int selected) {
            this.areas = areas;
            this.selected = selected;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return areas.size();
        }

        @Override
        public Object getItem(int position) {
            return areas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
            int padding = (int) (10 * activity.getResources().getDisplayMetrics().density);
            text.setPadding(0, padding, 0, padding);
            text.setGravity(Gravity.CENTER);
            text.setText(areas.get(position).getAreaName());
            text.setTextColor(position == selected ? textColorFocus : textColorNormal);
            return text;
        }
    }
}
