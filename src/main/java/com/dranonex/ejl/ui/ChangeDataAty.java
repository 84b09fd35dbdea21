/*
 * Displays whether the user's profile, photos and bank card are complete, and opens the screen for
 * each. Every onResume queries the profile_status endpoint again, so the labels refresh when the
 * user returns from one of those screens. The canChange flag read from the launching intent is
 * forwarded as the "data" extra to the profile and bank card screens. isAll, derived from the
 * photo status, goes to the photo screen.
 */
package com.dranonex.ejl.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.bean.IsFullBean;
import com.dranonex.ejl.utils.UserPrefs;
import com.dranonex.ejl.widget.SimpleSettingBar;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class ChangeDataAty extends BaseActivity {

	@Bind(R.id.iv_user_change_back)
	ImageView ivUserChangeBack;
	@Bind(R.id.ss_user_change_grzl)
	SimpleSettingBar ssUserChangeGrzl;
	@Bind(R.id.ss_user_change_zp)
	SimpleSettingBar ssUserChangeZp;
	@Bind(R.id.ss_user_change_yhktj)
	SimpleSettingBar ssUserChangeYhktj;
	private boolean canChange = true;
	boolean isAll = true;

	@Override
	public int getLayoutId() {
		return R.layout.user_activity_change_layout;
	}

	@Override
	public void doMainUI() {
		canChange = getIntent().getBooleanExtra("canChange", true);
		ivUserChangeBack.setOnClickListener(this);
		ssUserChangeGrzl.setOnClickListener(this);
		ssUserChangeZp.setOnClickListener(this);
		ssUserChangeYhktj.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		checkProfileStatus();
		super.onResume();
	}

	/**
	 * 判断用户信息是否完善
	 */
	private void checkProfileStatus() {
		String token = UserPrefs.getToken(mContext);
		// Without a saved token there is nothing to query, so the user is sent to login and this
		// screen closes.
		if (TextUtils.isEmpty(token)) {
			startActivity(new Intent(mContext, LoginAty.class));
			finish();
			return;
		}
		Map<String, String> map = new HashMap<>();
		map.put("token", UserPrefs.getToken(mContext));
		asynGetData("https://www.shop.example/api/user/profile_status", map, new ResultCallback() {
			@Override
			public void onSuccess(JsonElement json) {
				IsFullBean isFullBean = new Gson().fromJson(json, new TypeToken<IsFullBean>() {
				}.getType());
				//银行卡
				setStatus(ssUserChangeYhktj, isFullBean.getBank());
				//照片
				setStatus(ssUserChangeZp, isFullBean.getPics());
				//个人资料
				setStatus(ssUserChangeGrzl, isFullBean.getProfile());

				// A photo status of 1 turns isAll off; nothing sets it back to true, so it stays
				// false for the rest of this instance.
				if (1 == isFullBean.getPics()) {
					isAll = false;
				}
			}
		});
	}

	/**
	 * Only a status of exactly 1 counts as complete; 0 or any other value shows the incomplete
	 * label.
	 */
	final void setStatus(SimpleSettingBar settingBar, int status) {
		if (status == 1){
			settingBar.setMsg("已完善");
		}else {
			settingBar.setMsg("未完善");
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_user_change_back://返回
				finish();
				break;
			case R.id.ss_user_change_grzl://跳转个人资料设置
				startActivity(new Intent(mContext, ChangePeoInfoAty.class).putExtra("data", canChange));
				break;
			case R.id.ss_user_change_zp://跳转照片提交
				startActivity(new Intent(mContext, CommitPhotoAty.class).putExtra("isAll", isAll));
				break;
			case R.id.ss_user_change_yhktj://跳转银行卡添加
				startActivity(new Intent(mContext, BankCardAty.class).putExtra("data", canChange));
				break;
		}
	}
}
