/*
 * Shows the user's VIP level screen with two tabs of detail below it. doMainUI looks up the tab
 * strip and pager by hand, then requests the level data with the stored token. On success, the
 * parsed MyVipBean feeds both tab fragments and sets the level name, description, dot backgrounds,
 * badge image and connecting lines. Between onCreate and onDestroy the activity also listens on
 * the default EventBus and closes when a successful VipPayEvent arrives, just as a tap on the back
 * icon closes it.
 */
package com.dranonex.ejl.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.base.BaseFragment;
import com.dranonex.ejl.bean.MyVipBean;
import com.dranonex.ejl.bean.VipPayEvent;
import com.dranonex.ejl.ui.frag.VipHuiFrag;
import com.dranonex.ejl.ui.frag.VipShengFrag;
import com.dranonex.ejl.utils.UserPrefs;
import com.dranonex.ejl.widget.LazyViewPager;
import com.dranonex.ejl.widget.PagerSlidingTabStrip;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VipAty extends BaseActivity {


    PagerSlidingTabStrip tabStrip;
    LazyViewPager viewPager;

    @Bind(R.id.tv_putong_vip)
    TextView tv_putong_vip;
    @Bind(R.id.tv_zhijian_mun)
    TextView tv_zhijian_mun;
    @Bind(R.id.iv_vip_back)
    ImageView iv_vip_back;
    @Bind(R.id.yuan_dian_one)
    TextView yuan_dian_one;
    @Bind(R.id.yuan_dian_two)
    TextView yuan_dian_two;
    @Bind(R.id.yuan_dian_three)
    TextView yuan_dian_three;
    @Bind(R.id.yuan_dian_four)
    TextView yuan_dian_four;
    @Bind(R.id.yuan_dian)
    TextView yuan_dian;
    @Bind(R.id.view_xian_one)
    View view_xian_one;
    @Bind(R.id.view_xian_two)
    View view_xian_two;
    @Bind(R.id.view_xian_three)
    View view_xian_three;
    @Bind(R.id.view_xian_four)
    View view_xian_four;
    @Bind(R.id.putong)
    ImageView putong;
    @Bind(R.id.huangjin)
    ImageView huangjin;
    @Bind(R.id.bojin)
    ImageView bojin;
    @Bind(R.id.zhuanshi)
    ImageView zhuanshi;
    @Bind(R.id.huangguan)
    ImageView huangguan;

    /**
     * The array length sets the adapter's page count, and each index gives the title for the same
     * position in getItem, so index 0 pairs with VipShengFrag and index 1 with VipHuiFrag.
     */
    private String[] titles = new String[]{"升级秘诀", "会员权益"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy limits delivery of VipPayEvent to the
        // activity's lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only an event reporting success closes the screen; any other event leaves it open.
     */
    @Subscribe
    public void onVipPayEvent(VipPayEvent vipPayEvent) {
        if (vipPayEvent.isSuccess()) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.vip_activity_layout;
    }

    @Override
    public void doMainUI() {
        tabStrip = (PagerSlidingTabStrip) super.findViewById(R.id.tabs);
        viewPager = (LazyViewPager) super.findViewById(R.id.pager);

        // With only two pages, a limit of one keeps the neighbouring page loaded, so both
        // fragments stay alive while either one is shown.
        viewPager.setOffscreenPageLimit(1);
        // The activity itself is the listener, so the tap is routed to onClick below.
        iv_vip_back.setOnClickListener(this);
        loadVipSecrets();
    }


    /**
     * Every view update happens inside onSuccess, so until a response arrives the pager has no
     * adapter and the level views keep their layout defaults.
     */
    private void loadVipSecrets() {
        Map<String, String> params = new HashMap<>();
        params.put("token", UserPrefs.getToken(mContext));
        asynGetData("https://www.vipservice.example/api/user/vip_secrets", params, new ResultCallback() {
            @Override
            public void onSuccess(JsonElement response) {
                Type type = new TypeToken<MyVipBean>() {
                }.getType();
                MyVipBean myVipBean = new Gson().fromJson(response, type);
                // Both fragments receive the same parsed bean instance.
                VipShengFrag vipShengFrag = new VipShengFrag(myVipBean);
                VipHuiFrag vipHuiFrag = new VipHuiFrag(myVipBean);
                viewPager.setAdapter(new VipPagerAdapter(getSupportFragmentManager(), vipShengFrag, vipHuiFrag));
                tabStrip.setViewPager(viewPager);
                tv_putong_vip.setText(myVipBean.getLevel().getName());
                tv_zhijian_mun.setText(myVipBean.getLevel().getDescription());

                // Level dots up to the current level are highlighted
                int vipKey = myVipBean.getLevel().getId();
                // A dot is given the _bai background when the level id has reached its position
                // and the _hui one otherwise; for id 3, the first three dots get _bai and the
                // fourth and fifth get _hui.
                yuan_dian_one.setBackgroundResource(vipKey >= 1 ? R.drawable.yunadian_tv_bai : R.drawable.yunadian_tv_hui);
                yuan_dian_two.setBackgroundResource(vipKey >= 2 ? R.drawable.yunadian_tv_bai : R.drawable.yunadian_tv_hui);
                yuan_dian_three.setBackgroundResource(vipKey >= 3 ? R.drawable.yunadian_tv_bai : R.drawable.yunadian_tv_hui);
                yuan_dian_four.setBackgroundResource(vipKey >= 4 ? R.drawable.yunadian_tv_bai : R.drawable.yunadian_tv_hui);
                yuan_dian.setBackgroundResource(vipKey >= 5 ? R.drawable.yunadian_tv_bai : R.drawable.yunadian_tv_hui);

                // Exactly one badge shows, the one whose position equals the id; for id 3 only
                // bojin is visible, and an id outside 1 to 5 hides all five.
                putong.setVisibility(vipKey == 1 ? View.VISIBLE : View.GONE);
                huangjin.setVisibility(vipKey == 2 ? View.VISIBLE : View.GONE);
                bojin.setVisibility(vipKey == 3 ? View.VISIBLE : View.GONE);
                zhuanshi.setVisibility(vipKey == 4 ? View.VISIBLE : View.GONE);
                huangguan.setVisibility(vipKey == 5 ? View.VISIBLE : View.GONE);

                // Line n shows when the id exceeds n, which joins the reached dots; for id 3 the
                // first two lines show, while the third and fourth turn INVISIBLE and still keep
                // their space.
                view_xian_one.setVisibility(vipKey > 1 ? View.VISIBLE : View.INVISIBLE);
                view_xian_two.setVisibility(vipKey > 2 ? View.VISIBLE : View.INVISIBLE);
                view_xian_three.setVisibility(vipKey > 3 ? View.VISIBLE : View.INVISIBLE);
                view_xian_four.setVisibility(vipKey > 4 ? View.VISIBLE : View.INVISIBLE);

            }
        });
    }

    /**
     * Holds two fragments built earlier instead of creating them on demand.
     */
    class VipPagerAdapter extends FragmentPagerAdapter {

        VipShengFrag shengFragment;
        VipHuiFrag huiFragment;

        public VipPagerAdapter(FragmentManager fm, VipShengFrag vipShengFrag, VipHuiFrag vipHuiFrag) {
            super(fm);
            shengFragment = vipShengFrag;
            huiFragment = vipHuiFrag;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Positions past 1 fall to default and return null, but getCount keeps the pager to
            // positions 0 and 1.
            BaseFragment fragment = null;
            switch (position) {
                case 0:
                    fragment = shengFragment;
                    break;
                case 1:
                    fragment = huiFragment;
                    break;
                default:
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_vip_back:
                finish();
                break;
            default:
                break;
        }
    }
}
