/*
 * Hosts the goods search screen. It inflates a layout with a back button and a container, and a
 * back click closes the activity. doMainUI puts a new GoodsSearchFrag into the container,
 * replacing whatever fragment was there.
 */
package com.dranonex.ejl.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;

import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.ui.frag.GoodsSearchFrag;

public class SearchAty extends BaseActivity {

    @Bind(R.id.iv_shop_search_back)
    ImageView ivShopSearchBack;
    @Bind(R.id.fl_shop_search_content)
    FrameLayout flShopSearchContent;

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_search_layout;
    }

    @Override
    public void doMainUI() {
        ivShopSearchBack.setOnClickListener(this);

        // replace removes any fragment already in the container first. commitAllowingStateLoss
        // lets the commit go through even after the activity's state has been saved, but the
        // change may then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_shop_search_content, new GoodsSearchFrag()).commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_shop_search_back:
                finish();
                break;

        }
    }
}
