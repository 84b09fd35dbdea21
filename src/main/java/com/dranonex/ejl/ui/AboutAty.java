/*
 * Shows the about screen, where a back arrow and four setting rows all send their clicks to one
 * handler that switches on the view id. One row dials through DialUtils, and two rows open fixed
 * pages in XWebViewAty with "title" and "url" extras. The feedback row first checks for a saved
 * token and opens login instead when there is none.
 */
package com.dranonex.ejl.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.utils.DialUtils;
import com.dranonex.ejl.utils.UserPrefs;
import com.dranonex.ejl.widget.SimpleSettingBar;

public class AboutAty extends BaseActivity {
    @Bind(R.id.iv_user_about_back)
    ImageView ivUserAboutBack;
    @Bind(R.id.ss_user_center_lxwm)
    SimpleSettingBar ssUserCenterLxwm;
    @Bind(R.id.ss_user_center_yjfk)
    SimpleSettingBar ssUserCenterYjfk;
    @Bind(R.id.ss_user_center_jsxy)
    SimpleSettingBar ssUserCenterJsxy;
    @Bind(R.id.ss_user_center_zcsyq)
    SimpleSettingBar ssUserCenterZcsyq;

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_about_layout;
    }

    @Override
    public void doMainUI() {
        // The activity itself is the listener for all five views, so each view registered here
        // needs a case in onClick; a click on an id with no case does nothing.
        ivUserAboutBack.setOnClickListener(this);
        ssUserCenterJsxy.setOnClickListener(this);
        ssUserCenterLxwm.setOnClickListener(this);
        ssUserCenterYjfk.setOnClickListener(this);
        ssUserCenterZcsyq.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_user_about_back:
                finish();
                break;
            case R.id.ss_user_center_lxwm:
                DialUtils.call(mContext);
                break;
            case R.id.ss_user_center_yjfk:
                // Feedback puts the token in its url, so an empty or missing token opens login and
                // returns without starting the web page; after logging in, the user has to tap the
                // row again.
                if(TextUtils.isEmpty(UserPrefs.getToken(mContext))){
                    startActivity(new Intent(mContext, LoginAty.class));
                    return;
                }
                // Uri.encode percent-escapes the token, so characters such as & or = cannot break
                // the query string.
                startActivity(new Intent(mContext, XWebViewAty.class).putExtra("title", "意见反馈").putExtra("url", "https://www.shop.example/api/comm/feedback?token="+Uri.encode(UserPrefs.getToken(mContext))));
                break;
            case R.id.ss_user_center_jsxy:
                startActivity(new Intent(mContext, XWebViewAty.class).putExtra("title", "禁售协议").putExtra("url", "https://www.shop.example/api/comm/sale_agreements"));
                break;
            case R.id.ss_user_center_zcsyq:
                startActivity(new Intent(mContext, XWebViewAty.class).putExtra("title", "注册使用权").putExtra("url", "https://www.shop.example/api/comm/register_right"));
                break;
        }
    }
}
