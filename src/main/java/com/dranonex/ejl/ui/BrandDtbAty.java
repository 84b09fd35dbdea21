/*
 * Shows a two-level product category browser, with parent categories in a list and the selected
 * parent's subcategories in a grid. doMainUI binds both adapters to empty lists and calls
 * loadCategories, which fills the parent list and then requests the first parent's subcategories.
 * Tapping a parent records its index in the static position and reloads the grid. Tapping a
 * subcategory opens SearchResultAty with that parent and subcategory. The child handler reads
 * position, so it uses the most recently tapped parent, or the first one before any tap.
 */
package com.dranonex.ejl.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.dranonex.ejl.R;
import com.dranonex.ejl.adapter.ParentCategoryAdp;
import com.dranonex.ejl.adapter.SubCategoryAdp;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.bean.CSoftBean;
import com.dranonex.ejl.bean.PSoftBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//商品分类
public class BrandDtbAty extends BaseActivity {
    @Bind(R.id.iv_shop_brand_back)
    ImageView ivShopBrandBack;
    @Bind(R.id.tv_shop_brand_search)
    TextView tvShopBrandSearch;
    @Bind(R.id.lv_shop_brand_parent)
    ListView lvShopBrandParent;
    @Bind(R.id.gv_shop_brand_child)
    GridView gvShopBrandChild;
    ParentCategoryAdp parentAdapter;
    SubCategoryAdp childAdapter;
    private List<CSoftBean> childList;
    private List<PSoftBean> parentList;
    /**
     * This field is static, so it outlives a single activity instance; doMainUI resets it to 0 to
     * match the first parent shown on a fresh screen.
     */
    public static int position = 0;

    @Override
    public int getLayoutId() {
        return R.layout.shop_frag_brand_layout;
    }

    @Override
    public void doMainUI() {
        position = 0;
        ivShopBrandBack.setOnClickListener(this);
        tvShopBrandSearch.setOnClickListener(this);
        parentList = new ArrayList<>();
        childList = new ArrayList<>();

        // The click handlers read rows from parentList and childList by adapter position, so these
        // lists must hold the same entries the adapters display.
        parentAdapter = new ParentCategoryAdp(mContext, parentList);
        lvShopBrandParent.setAdapter(parentAdapter);
        lvShopBrandParent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int parentPosition, long l) {
                position = parentPosition;
                // Redraws the parent rows so the list reflects the new position.
                parentAdapter.notifyDataSetChanged();
                PSoftBean pSoftBean = parentList.get(parentPosition);
                loadSubcategories(pSoftBean.getCategoryId());
            }
        });

        childAdapter = new SubCategoryAdp(mContext, childList);
        gvShopBrandChild.setAdapter(childAdapter);
        gvShopBrandChild.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int childPosition, long l) {

                startActivity(new Intent(mContext, SearchResultAty.class)
                        .putExtra("title", childList.get(childPosition).getSubcategoryName())
                        .putExtra("keyWords", "")
                        .putExtra("categoryId",parentList.get(position).getCategoryId() )
                        .putExtra("subcategoryId", childList.get(childPosition).getSubcategoryId()));
            }
        });

        loadCategories();
    }

    private void loadCategories() {
        asynGetData("https://www.shop.example/api/product/category_list", null, new ResultCallback() {
            @Override
            public void onSuccess(JsonElement json) {
                List<PSoftBean> lists = new Gson().fromJson(json, new TypeToken<List<PSoftBean>>() {
                }.getType());
                parentAdapter.addAll(lists);
                parentAdapter.notifyDataSetChanged();
                // An empty category list skips the subcategory request and leaves the grid empty.
                if (lists.size() != 0) {
                    loadSubcategories(lists.get(0).getCategoryId());
                }
            }
        });
    }

    /**
     * The argument is a parent category id. It is sent as the categoryId value.
     */
    final void loadSubcategories(long categoryId) {
        Map<String, String> map = new HashMap<>();
        map.put("categoryId", String.valueOf(categoryId));
        asynGetData("https://www.shop.example/api/product/subcategory_list", map, new ResultCallback() {
            @Override
            public void onSuccess(JsonElement json) {
                List<CSoftBean> lists = new Gson().fromJson(json, new TypeToken<List<CSoftBean>>() {
                }.getType());
                // Clearing first makes the grid show only the chosen parent's subcategories rather
                // than appending them to the previous parent's.
                childAdapter.clear();
                childAdapter.addAll(lists);
                childAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_shop_brand_back:
                finish();
                break;
            case R.id.tv_shop_brand_search:
                startActivity(new Intent(mContext, SearchAty.class));
                break;
        }
    }
}
