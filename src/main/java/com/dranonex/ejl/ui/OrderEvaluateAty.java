/*
 * Collects a rating from 1 to 3 and a comment for an order, and posts them to the evaluate
 * endpoint. doMainUI reads the order id, product id and order item id from intent extras. The
 * radio group keeps serviceScore in step with the checked button, and the submit click builds the
 * request from these fields. On success it shows a toast, posts a ShopOrderEven on the EventBus
 * and finishes.
 */
package com.dranonex.ejl.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.bean.ShopOrderEven;
import com.dranonex.ejl.utils.ToastUtils;
import com.dranonex.ejl.utils.UserPrefs;
import com.google.gson.JsonElement;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class OrderEvaluateAty extends BaseActivity {

    @Bind(R.id.iv_order_evaluate_back)
    ImageView ivOrderEvaluateBack;
    @Bind(R.id.edit_order_evaluate_msg)
    EditText editOrderEvaluateMsg;
    @Bind(R.id.btn_order_evaluate_ok)
    Button btnOrderEvaluateOk;
    @Bind(R.id.rb_order_evaluate_level_1)
    RadioButton rbOrderEvaluateLevel1;
    @Bind(R.id.rb_order_evaluate_level_2)
    RadioButton rbOrderEvaluateLevel2;
    @Bind(R.id.rb_order_evaluate_level_3)
    RadioButton rbOrderEvaluateLevel3;
    @Bind(R.id.rgroup_order_evaluate_level)
    RadioGroup rgroupOrderEvaluateLevel;

    /**
     * Missing extras leave these at 0. orderId is always sent, while productId and orderItemId are
     * sent only when they are not 0.
     */
    int orderId = 0;
    long orderItemId;
    int serviceScore = 1;
    long productId;

    @Override
    public int getLayoutId() {
        return R.layout.order_evaluate_layout;
    }

    @Override
    public void doMainUI() {
        orderId = getIntent().getIntExtra("id", 0);
        // The product id comes from the "shopId" extra.
        productId = getIntent().getLongExtra("shopId",0);
        orderItemId = getIntent().getLongExtra("orderItemId",0);

        ivOrderEvaluateBack.setOnClickListener(this);
        btnOrderEvaluateOk.setOnClickListener(this);
        // This runs before the listener is attached, so serviceScore keeps its initial 1 instead of
        // being set by the callback.
        rbOrderEvaluateLevel1.setChecked(true);
        rgroupOrderEvaluateLevel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id not listed here leaves serviceScore as it was.
                switch (checkedId) {
                    case R.id.rb_order_evaluate_level_1:
                        serviceScore = 1;
                        break;
                    case R.id.rb_order_evaluate_level_2:
                        serviceScore = 2;
                        break;
                    case R.id.rb_order_evaluate_level_3:
                        serviceScore = 3;
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_order_evaluate_back:
                finish();
                break;
            case R.id.btn_order_evaluate_ok:
                String msg = editOrderEvaluateMsg.getText().toString();
                // An empty comment stops the submit with a toast, and nothing is sent.
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.showShort(mContext, "说点什么再提交吧");
                    return;
                }
                Map<String, String> map = new HashMap<String, String>();
                map.put("orderId", String.valueOf(orderId));
                map.put("token", UserPrefs.getToken(mContext));
                if(productId!=0)
                    map.put("productId", String.valueOf(productId));
                    // This check is not under the productId if, so each of the two ids is added on
                    // its own.
                    if(orderItemId!=0)  map.put("orderItemId", String.valueOf(orderItemId));
                // serviceScore is 1, 2 or 3 here, and stays 1 when no other button was chosen.
                map.put("serviceScore", "" + serviceScore);
                map.put("comment", msg);
                asynGetData("https://www.store.example/api/order/evaluate", map, new ResultCallback() {
                    @Override
                    public void onSuccess(JsonElement json) {
                        ToastUtils.showShort(mContext, "评价成功");
                        // Subscribers receive a ShopOrderEven built with 4; OrderOperaAty posts
                        // the same type with 3 and 5.
                        EventBus.getDefault().post(new ShopOrderEven(4));
                        finish();
                    }
                });
                break;
        }
    }
}
