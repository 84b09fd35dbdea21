/*
 * Offers a choice between two follow-up screens. The back icon closes this screen, and each of the
 * two labels starts its own activity, AutoAuthAty or ChangeDataAty. All three clicks go through
 * one onClick switch on the view id.
 */
package com.dranonex.ejl.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseActivity;

public class AuthenticationAty extends BaseActivity{
    @Bind(R.id.iv_auth_list_back)
    ImageView iv_auth_list_back;
    @Bind(R.id.tv_zidongren)
    TextView  tv_zidongren;
    @Bind(R.id.tv_rengongren)
    TextView  tv_rengongren;

    @Override
    public int getLayoutId() {
        return R.layout.activity_authentication_layout;
    }

    @Override
    public void doMainUI() {
        iv_auth_list_back.setOnClickListener(this);
        tv_zidongren.setOnClickListener(this);
        tv_rengongren.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_auth_list_back:
                finish();
                break;
            case R.id.tv_zidongren:
                startActivity(new Intent(AuthenticationAty.this,AutoAuthAty.class));
                // Calling finish right after startActivity removes this screen, so going back from
                // the new activity skips it.
                finish();
                break;
            case R.id.tv_rengongren:
                startActivity(new Intent(AuthenticationAty.this,ChangeDataAty.class));
                // Same pattern as above: the user does not return to this choice after opening
                // ChangeDataAty.
                finish();
                break;
        }
    }
}
