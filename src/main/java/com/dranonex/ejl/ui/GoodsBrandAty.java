/*
 * Shows product categories in a grid; tapping one opens SearchResultAty for that category, and the
 * search text opens SearchAty. doMainUI sets the click handlers, creates the adapter over
 * brandList and starts loadCategories. That load fetches the category list, replaces the contents
 * of brandList in place and refreshes the grid. The back icon finishes the activity.
 */
package com.dranonex.ejl.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.dranonex.ejl.R;
import com.dranonex.ejl.adapter.GoodsBrandAdp;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.bean.GoodsBrandBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class GoodsBrandAty extends BaseActivity {


    @Bind(R.id.iv_shop_brand_back)
    ImageView ivShopBrandBack;
    @Bind(R.id.gv_good_brand)
    GridView gvGoodBrand;
    @Bind(R.id.tv_good_brand_search)
    TextView tvGoodBrandSearch;
    GoodsBrandAdp brandAdapter;
    List<GoodsBrandBean> brandList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_brand_aty;
    }

    @Override
    public void doMainUI() {
        ivShopBrandBack.setOnClickListener(this);
        tvGoodBrandSearch.setOnClickListener(this);

        brandList = new ArrayList<>();
        // The adapter holds this same list, which is why loadCategories clears and refills it
        // instead of assigning a new one.
        brandAdapter = new GoodsBrandAdp(mContext, brandList);
        gvGoodBrand.setAdapter(brandAdapter);

        loadCategories();


        gvGoodBrand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Category ID 0 marks the padding placeholder added in loadCategories, so a tap on
                // it does nothing.
                if (brandList.get(position).getCategoryId() != 0)
                    startActivity(new Intent(mContext, SearchResultAty.class)
                            .putExtra("title", brandList.get(position).getCategoryName())
                            .putExtra("big", true)
                            .putExtra("categoryId", brandList.get(position).getCategoryId()));
            }
        });

    }

    private void loadCategories() {
        // Only success is handled here; a failed request leaves brandList and the grid unchanged.
        asynGetData("https://www.shop-api.example/api/product/category_list", null, new ResultCallback() {
            @Override
            public void onSuccess(JsonElement json) {
                List<GoodsBrandBean> lists = new Gson().fromJson(json, new TypeToken<List<GoodsBrandBean>>() {
                }.getType());
                // Clearing first keeps a repeated load from duplicating entries. For example, 5
                // categories become 6 entries, the sixth being the placeholder with ID 0.
                brandList.clear();
                brandList.addAll(lists);
                // pad an odd count with a placeholder so the two-column grid stays even
                if (lists.size() % 2 != 0)
                    brandList.add(lists.size(),
                            new GoodsBrandBean("https://static.shop-files.example/images/category/default.png", 0));
                brandAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_shop_brand_back:
                finish();
                break;
            case R.id.tv_good_brand_search:
                startActivity(new Intent(mContext, SearchAty.class));
                break;
        }
    }
}
