/*
 * Shows a flagship shop's ICBA certification page: it reads a shop id from the launching intent,
 * requests that shop's homepage data, and fills the views from the parsed response. doMainUI wires
 * the back button and creates the image list and its adapter before calling loadHomepage, so the
 * success callback can append card images and notify that adapter. Tapping back closes the
 * activity.
 */
package com.dranonex.ejl.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dranonex.ejl.R;
import com.dranonex.ejl.adapter.SimpleImgAdp;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.bean.FlagshipIcbaBean;
import com.dranonex.ejl.utils.GlideUtils;
import com.dranonex.ejl.utils.UserPrefs;
import com.dranonex.ejl.widget.ListViewForScrollView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * 旗舰店-ICBA认证
 */
public class IcbaAty extends BaseActivity {


    @Bind(R.id.iv_icba_back)
    ImageView ivIcbaBack;
    @Bind(R.id.tv_icba_shop_info)
    TextView tvIcbaShopInfo;
    @Bind(R.id.rl_icba_credentials)
    RelativeLayout rlIcbaCredentials;
    @Bind(R.id.tv_icba_shop_show)
    TextView tvIcbaShopShow;
    @Bind(R.id.iv_icba_shop_show)
    ImageView ivIcbaShopShow;
    @Bind(R.id.lv_icba_list)
    ListViewForScrollView lvIcbaList;
    SimpleImgAdp cardAdapter;
    List<String> cardImages;

    @Override
    public int getLayoutId() {
        return R.layout.activity_icba_aty;
    }

    @Override
    public void doMainUI() {
        // A missing "shopId" extra falls back to 0, and the request is still sent with "0".
        long shopId = getIntent().getLongExtra("shopId", 0);
        ivIcbaBack.setOnClickListener(this);

        // The list and adapter must exist before loadHomepage runs, because the asynchronous
        // callback writes into cardImages and refreshes cardAdapter.
        cardImages = new ArrayList<>();
        cardAdapter = new SimpleImgAdp(mContext,cardImages);
        lvIcbaList.setAdapter(cardAdapter);
        loadHomepage(shopId);
    }
    private void loadHomepage(long shopId) {
        Map<String,String> map = new HashMap<>();
        map.put("token", UserPrefs.getToken(mContext));
        map.put("shopId",String.valueOf(shopId));
        map.put("type",String.valueOf(3));
       asynGetData("https://api.shop.example/api/flagshipStore/homepage", map, new ResultCallback() {
            @Override
            public void onSuccess(JsonElement json) {
                // The whole JSON response is mapped onto FlagshipIcbaBean in one step.
                FlagshipIcbaBean bean =new Gson().fromJson(json,new TypeToken<FlagshipIcbaBean>(){
                }.getType());
                //商家信息
                tvIcbaShopInfo.setText("品牌名称："+bean.getShopName()+"\n"+
                "商家地址："+bean.getAddress()+"\n"+
                "厂家电话："+bean.getShopPhone());
                //资质认证
                if(bean.isIsAuthentication()){
                    // The credentials row is only ever shown here, never hidden, so without
                    // authentication it keeps whatever visibility the layout gives it.
                    rlIcbaCredentials.setVisibility(View.VISIBLE);

                }
                //展示图
                if(bean.getStyle()!=null){
                    GlideUtils.loadImage(IcbaAty.this,ivIcbaShopShow,bean.getStyle());

                }else {
                    // With no style image, both the caption and the image view are removed with
                    // GONE.
                    tvIcbaShopShow.setVisibility(View.GONE);
                    ivIcbaShopShow.setVisibility(View.GONE);
                }
                //ICBA认证
                if(bean.getCard()!=null&& bean.getCard().size()!=0){
                    // addAll appends rather than replaces; a null or empty card list leaves the
                    // list untouched.
                    cardImages.addAll(bean.getCard());
                    cardAdapter.notifyDataSetChanged();
                }

            }

       }

       );
    }

    @Override
    public void onClick(View v) {
        // Only the back button's id is handled; clicks from other views do nothing.
        switch (v.getId()){
            case R.id.iv_icba_back:
                finish();
                break;
        }

    }

}
