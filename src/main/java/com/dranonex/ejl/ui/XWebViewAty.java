/*
 * Shows the page from the "url" extra in a WebView with JavaScript enabled, and lets that page
 * start native card scanning. The page calls scan or exit on an object registered as "android".
 * scan opens card.io, and onActivityResult turns the scanned card into a fillInfo JavaScript call.
 * pageOrigin holds the scheme and host of the URL this screen loaded, and the call is injected
 * only while the WebView is still on that origin. onNewIntent reuses the same WebView for a new
 * url and title.
 */
package com.dranonex.ejl.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.utils.JavaScriptinterface;
import com.dranonex.ejl.utils.ToastUtils;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

public class XWebViewAty extends BaseActivity {


    private ImageView ivO2oPayBack;
    private WebView webView;
    private TextView titleText;
    private String pageOrigin;

    @Override
    public int getLayoutId() {
        return R.layout.activity_x_web_layout;
    }

    @Override
    public void doMainUI() {
        ivO2oPayBack = (ImageView) findViewById(R.id.iv_o2o_pay_back);
        webView = (WebView) findViewById(R.id.webView);
        titleText = (TextView) findViewById(R.id.tv_web_title);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            titleText.setText(getIntent().getStringExtra("title"));
        }
        loadUrl(getIntent().getStringExtra("url"));
        ivO2oPayBack.setOnClickListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!TextUtils.isEmpty(intent.getStringExtra("title"))) {
            titleText.setText(intent.getStringExtra("title"));
        }
        loadUrl(intent.getStringExtra("url"));
    }

    /**
     * Runs for every new intent, so the client and the interface are registered again each time,
     * and pageOrigin is reset before loading.
     */
    private void loadUrl(String url) {
        pageOrigin = originOf(url);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // getIntent still returns the launching intent, because onNewIntent never calls
                // setIntent. Page titles therefore replace the header only if that first intent
                // had no title.
                if (TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
                    titleText.setText(view.getTitle());

                }
                // Links keep loading in this WebView. pageOrigin is not updated here, so after
                // moving to another host the injection check in onActivityResult fails.
                view.loadUrl(url);
                return true;
            }
        });
        webView.addJavascriptInterface(new JavaScriptinterface(this, new JavaScriptinterface.JsCallback() {
            @Override
            public void scan() {
                Intent scanIntent = new Intent(XWebViewAty.this, CardIOActivity.class);

                scanIntent.putExtra("io.card.payment.requireExpiry", true);
                scanIntent.putExtra("io.card.payment.requireCVV", true);
                scanIntent.putExtra("io.card.payment.languageOrLocale", "zh-Hans");

                // The request code is never checked; onActivityResult recognizes the result by its
                // scanResult extra instead.
                int requestCode = 10010;
                scanIntent.putExtra("io.card.payment.keepApplicationTheme", true);
                scanIntent.putExtra("io.card.payment.intentSenderIsPayPal", false);
                scanIntent.putExtra("io.card.payment.requirePostalCode", false);
                scanIntent.putExtra("io.card.payment.suppressManual", false);
                startActivityForResult(scanIntent, requestCode);

            }

            @Override
            public void exit() {
                finish();
            }
        }), "android");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result carrying a scan extra is handled; a cancelled scan or missing data shows the
        // manual-entry toast.
        if (data != null && data.hasExtra("io.card.payment.scanResult")) {

            CreditCard scanResult = data.getParcelableExtra("io.card.payment.scanResult");
            String month = null;
            // Pads the month to two digits: 3 becomes "03", 12 stays "12".
            if (scanResult.expiryMonth > 9) {
                month = String.valueOf(scanResult.expiryMonth);
            } else {
                month = "0" + scanResult.expiryMonth;
            }
            // Builds fillInfo('digits without spaces','MM.year','cvv') for the page to fill its
            // form fields.
            String js = "javascript:fillInfo" + "('" + scanResult.getFormattedCardNumber().replaceAll(" ", "") + "','" + month + "." + scanResult.expiryYear + "','" + scanResult.cvv + "')";
            String currentOrigin = originOf(webView.getUrl());
            // A null pageOrigin means the call is never injected.
            if (pageOrigin != null && pageOrigin.equals(currentOrigin)) {
                webView.loadUrl(js);
            }

        } else {
            ToastUtils.showShort(mContext, "扫描失败，请手动输入");
        }
    }

    private static String originOf(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null || uri.getAuthority() == null) {
            return null;
        }
        return uri.getScheme().toLowerCase() + "://" + uri.getAuthority().toLowerCase();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // webView stays null if doMainUI never ran.
        if (webView != null)
            webView.destroy();
    }

    /**
     * Only the back image registers this listener, so any click finishes the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }
}
