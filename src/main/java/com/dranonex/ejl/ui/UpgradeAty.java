/*
 * Offers two upgrade paths and a back icon. One path opens SearchResultAty with a
 * recommended-purchase title, the other opens O2oPayListAty with a fixed amount, and the back icon
 * closes the screen. All three views share this activity as their click listener, registered in
 * doMainUI.
 */
package com.dranonex.ejl.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.widget.SimpleSettingBar;

/**
 * @DESC:升级通道选择
 */
public class UpgradeAty extends BaseActivity {

    @Bind(R.id.iv_user_upgrade_left)
    ImageView ivUserUpgradeLeft;
    @Bind(R.id.ss_user_upgrade_shoping)
    SimpleSettingBar ssUserUpgradeShoping;
    @Bind(R.id.ss_user_upgrade_o2o)
    SimpleSettingBar ssUserUpgradeO2o;

    private String level;

    @Override
    public int getLayoutId() {
        return R.layout.activity_upgrade_aty;
    }

    @Override
    public void doMainUI() {
        // Null when the starting intent supplied no "level" extra.
        level = getIntent().getStringExtra("level");
        ivUserUpgradeLeft.setOnClickListener(this);
        ssUserUpgradeShoping.setOnClickListener(this);
        ssUserUpgradeO2o.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_user_upgrade_left:

                finish();
                break;
            case R.id.ss_user_upgrade_shoping:
                // Passes isTuijian=true together with a title extra to SearchResultAty; this
                // screen stays open underneath.
                startActivity(new Intent(mContext, SearchResultAty.class).putExtra("isTuijian", true).putExtra("title", "推荐购买"));
                break;
            case R.id.ss_user_upgrade_o2o:
                // The amount goes as the string "500000" under the key "data", not as a number, so
                // the receiver has to read it with getStringExtra.
                startActivity(new Intent(mContext, O2oPayListAty.class).putExtra("data", String.valueOf(500000)));
                break;
        }
    }
}
