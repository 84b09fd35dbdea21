/*
 * Lists the user's delivery addresses and lets the user either edit one or pick one for a calling
 * screen. One ArrayList, created in doMainUI, is shared by the activity and its adapter.
 * loadAddressList requests the list on every onResume, so coming back from AddressAddAty triggers
 * a fresh request. Without a "type" extra, tapping an item opens it for editing; with one, the
 * tapped item is returned through setResult and the screen closes.
 */
package com.dranonex.ejl.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.dranonex.ejl.R;
import com.dranonex.ejl.adapter.AddressListAdp;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.bean.AddressBean;
import com.dranonex.ejl.utils.UserPrefs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressListAty extends BaseActivity {
    @Bind(R.id.iv_user_list_new_back)
    ImageView ivUserListNewBack;
    @Bind(R.id.tv_user_list_new_add)
    TextView tvUserListNewAdd;
    @Bind(R.id.lv_user_list_new)
    ListView lvUserListNew;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    private List<AddressBean> addressList;
    AddressListAdp adapter;

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_add_list_layout;
    }

    @Override
    public void doMainUI() {
        String type = getIntent().getStringExtra("type");
        ivUserListNewBack.setOnClickListener(this);
        tvUserListNewAdd.setOnClickListener(this);
        addressList = new ArrayList<>();
        adapter = new AddressListAdp(mContext, addressList);
        // The ListView shows tvEmpty whenever the adapter has no items, which includes the time
        // before the first response arrives.
        lvUserListNew.setEmptyView(tvEmpty);
        lvUserListNew.setAdapter(adapter);

        // An empty or missing type means management mode; any non-empty type switches to selection
        // mode.
        if (TextUtils.isEmpty(type)) {
            lvUserListNew.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Passing a non-empty type together with the bean makes AddressAddAty open in
                    // edit mode with its fields filled in.
                    startActivity(new Intent(mContext, AddressAddAty.class).putExtra("type", "修改收货地址").putExtra("data", (Serializable) addressList.get(position)));
                }
            });
        } else {
            lvUserListNew.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent=getIntent();
                    intent.putExtra("data", (Serializable) addressList.get(position));
                    // The calling screen receives result code 10007 with the intent that started
                    // this screen, which now carries the chosen AddressBean under "data".
                    setResult(10007,intent);
                    finish();
                }
            });
        }


    }

    /**
     * Reloading here instead of once in doMainUI requests the list again whenever an add or edit
     * screen closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadAddressList();
    }

    /**
     * A missing token sends the user to login and closes this screen, so the request is never made
     * without a token.
     */
    private void loadAddressList() {
        String token = UserPrefs.getToken(mContext);
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(mContext, LoginAty.class));
            finish();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", UserPrefs.getToken(mContext));
        asynGetData("https://www.shop.example/api/user/delivery_address_list", map, new AddressListCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_user_list_new_back:
                finish();
                break;
            case R.id.tv_user_list_new_add:
                startActivity(new Intent(mContext, AddressAddAty.class));
                break;
        }

    }
}
