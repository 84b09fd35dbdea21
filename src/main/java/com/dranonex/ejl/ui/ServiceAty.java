/*
 * A service screen that loads a fixed remote page into a JavaScript-enabled WebView and closes on
 * the back icon. It also holds a banner path. loadAdvertisements requests the advertisement list
 * with a condition built from a single MapDataBean(0). showBanners then turns the first group of
 * the parsed result into pages of a ConvenientBanner drawn by BannerImageHolder. doMainUI calls
 * initViews first because every later step touches the view fields it fills.
 */
package com.dranonex.ejl.ui;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.bean.BunnerViewBean;
import com.dranonex.ejl.bean.MapDataBean;
import com.dranonex.ejl.utils.GlideUtils;
import com.dranonex.ejl.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//服务中心
public class ServiceAty extends BaseActivity {

    private ImageView ivBack;
    private ConvenientBanner banner;
    private TextView tvSearch;
    private WebView webView;


    @Override
    public int getLayoutId() {
        return R.layout.activity_service_aty;
    }

    @Override
    public void doMainUI() {
        initViews();
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://www.mall-api.example/api/comm/grMarkets");
        ivBack.setOnClickListener(this);
    }

    private void loadAdvertisements() {
        Map<String, String> map = new HashMap<>();
        List<MapDataBean> list = new ArrayList<>();
        list.add(new MapDataBean(0));
        // The condition parameter is the JSON array form of that one-element list.
        map.put("condition", new Gson().toJson(list));
        asynGetData("https://www.mall-api.example/api/comm/advertisement_list", map, new ResultCallback() {
            @Override
            public void onSuccess(JsonElement data) {
                List<List<BunnerViewBean>> lists = new Gson().fromJson(data, new TypeToken<List<List<BunnerViewBean>>>() {
                }.getType());
                showBanners(lists);
            }
        });
    }

    /**
     * Only list.get(0) is used, so an empty outer list throws IndexOutOfBoundsException. Each
     * bean's picture URL becomes one page, and the indicator uses the two drawables for unselected
     * and focused pages.
     */
    final void showBanners(List<List<BunnerViewBean>> list) {
        List<String> networkImages = new ArrayList<>();
        for (BunnerViewBean bean : list.get(0))
            networkImages.add(bean.getPicture());

        banner.setPages(new CBViewHolderCreator<BannerImageHolder>() {
            @Override
            public BannerImageHolder createHolder() {
                return new BannerImageHolder();
            }
        }, networkImages)
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    /**
     * The holder keeps the ImageView made in createView and fills that same view in UpdateUI, so
     * createView has to run on a holder before its UpdateUI.
     */
    private class BannerImageHolder implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // The default image is set first, so a reused view shows the placeholder rather than
            // an earlier page's picture until GlideUtils.loadImage fills it from data.
            imageView.setImageResource(R.drawable.ico_default_720_320);
            GlideUtils.loadImage(mContext, imageView, data);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    private void initViews() {
        ivBack = (ImageView) findViewById(R.id.iv_service_back);
        banner = (ConvenientBanner) findViewById(R.id.bunner_service_layout);
        tvSearch = (TextView) findViewById(R.id.tv_service_search);
        webView = (WebView) findViewById(R.id.web_service_content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_service_back:
                finish();
                break;
            case R.id.tv_service_search:
                ToastUtils.showShort(mContext,"暂未开启，敬请期待");
                break;
        }
    }

}
