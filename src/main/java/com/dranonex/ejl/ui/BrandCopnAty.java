/*
 * Collects a company agent application (applicant name, phone, ID card number and company name)
 * and posts it to the agent_apply endpoint. doMainUI wires the back and submit buttons to onClick
 * and hooks the name field to mTextWatcher, which keeps a character filter on that field.
 * submitApply reads the four fields and stops with a toast at the first empty required one. On a
 * successful reply it shows a toast and closes the screen.
 */
package com.dranonex.ejl.ui;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;

import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.utils.UserPrefs;
import com.dranonex.ejl.utils.TextCheck;
import com.dranonex.ejl.utils.ToastUtils;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

/**
 * 代理申请（企业）
 * **/
public class BrandCopnAty extends BaseActivity {
	@Bind(R.id.iv_brand_copn_back)
	ImageView iv_brand_copn_back;
	@Bind(R.id.edit_brand_copn_name)
	EditText edit_brand_copn_name;
	@Bind(R.id.edit_brand_copn_phone)
	EditText edit_brand_copn_phone;
	@Bind(R.id.edit_brand_copn_idcard)
	EditText edit_brand_copn_idcard;
	@Bind(R.id.edit_brand_copn_qiye_name)
	EditText edit_brand_copn_qiye_name;
	@Bind(R.id.bt_brand_copn_tijiao)
	Button bt_brand_copn_tijiao;
	@Override
	public int getLayoutId() {
		return R.layout.activity_brand_copn_layout;
	}

	@Override
	public void doMainUI() {
		iv_brand_copn_back.setOnClickListener(this);
		bt_brand_copn_tijiao.setOnClickListener(this);
		edit_brand_copn_name.addTextChangedListener(mTextWatcher);
		// 先装上姓名过滤器，第一次输入也要校验
		mTextWatcher.onTextChanged(edit_brand_copn_name.getText(), 0, 0, 0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_brand_copn_back:
				finish();
				break;
			case R.id.bt_brand_copn_tijiao:
				submitApply();
				break;
		}
	}
	private void submitApply() {
		String pnname = edit_brand_copn_name.getText().toString();
		String phone = edit_brand_copn_phone.getText().toString();
		String idCard = edit_brand_copn_idcard.getText().toString();
		String copName = edit_brand_copn_qiye_name.getText().toString();

		// Only name, phone and ID card are required; the company name is sent as typed, even when
		// empty.
		if(TextUtils.isEmpty(pnname)){
			ToastUtils.showLong(mContext,"请输入申请人姓名");
			return;
		}
		if(TextUtils.isEmpty(phone)){
			ToastUtils.showLong(mContext,"请输入申请人电话");
			return;
		}
		if(TextUtils.isEmpty(idCard)){
			ToastUtils.showLong(mContext,"请输入申请人身份证号");
			return;
		}
		// Along with the saved login token, the request carries an empty level and type "2".
		Map<String, String> map=new HashMap<>();
		map.put("token", UserPrefs.getToken(mContext));
		map.put("pname",pnname);
		map.put("phone",phone);
		map.put("cname",copName);
		map.put("idcard",idCard);
		map.put("level","");
		map.put("type","2");

		asynGetData("https://www.shop.example/api/user/agent_apply", map, new ResultCallback() {
			@Override
			public void onSuccess(JsonElement json) {
				ToastUtils.showShort(mContext, "信息提交成功");
				finish();
			}
		});
	}

	/**
	 * Each text change builds a fresh filter and sets it as the only filter on the name field.
	 * doMainUI calls onTextChanged once by hand so the filter is in place before the first
	 * keystroke.
	 */
	TextWatcher mTextWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// 姓名输入框只接受通过校验的字符
			InputFilter filter = new InputFilter() {
				@Override
				public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
					// One rejected character drops the whole inserted range. If one character of a
					// three-character paste fails TextCheck.isValidNameChar, returning "" inserts
					// none of the three, while returning null keeps the input unchanged.
					for (int i = start; i < end ; i++) {
						if(!TextCheck.isValidNameChar(source.charAt(i))) return "";
					}
					return null;
				}
			};
			edit_brand_copn_name.setFilters(new InputFilter[]{filter});
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};
}
