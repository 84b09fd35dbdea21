/*
 * Runs the launch screen: it checks for a network, asks the server for the current app version,
 * and then either sends the user to download a newer build or calls scheduleLaunch. scheduleLaunch
 * is reached only from a successful version check that finds no newer version. It sends a
 * first-run user to GuideAty and everyone else to HomeAty, first trying to renew the stored tokens
 * when a refresh token exists. Token and timing state is shared with the rest of the app through
 * UserPrefs, and every exit path finishes this activity after starting the next screen.
 */
package com.dranonex.ejl.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.bean.AppUpdateBean;
import com.dranonex.ejl.bean.NetResultBean;
import com.dranonex.ejl.bean.NewToken;
import com.dranonex.ejl.utils.ActivityStack;
import com.dranonex.ejl.utils.AppUtils;
import com.dranonex.ejl.utils.DialogUtils;
import com.dranonex.ejl.utils.HttpClient;
import com.dranonex.ejl.utils.NetCallback;
import com.dranonex.ejl.utils.NetworkUtils;
import com.dranonex.ejl.utils.ToastUtils;
import com.dranonex.ejl.utils.UserPrefs;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * @DESC:启动页面
 */

public class StartAty extends BaseActivity {

    /**
     * Filled in by the generated view binder; made visible only for the token refresh request and
     * hidden again when that request's result arrives.
     */
    @Bind(R.id.pr_start_layout_loading)
    ProgressBar prLoading;

    @Override
    public int getLayoutId() {
        return R.layout.start_activity_start_layout;
    }


    @Override
    public void doMainUI() {
        // Applied on every launch, before the network check, so the launch screen has no status
        // bar in any branch.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);// 全屏显示

        // Set on every start, whatever the network or login outcome turns out to be.
        UserPrefs.setHaveMsg(mContext, true);
        // Without a network the app does not continue: the dialog's only button opens system
        // settings and then exits the app.
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            //没有网络
            DialogUtils.showDialog(mContext, "提醒", "网络未连接，无法启动", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    // NEW_TASK lets the settings screen run in its own task, so it can stay open
                    // after this activity finishes and the app exits.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                    ActivityStack.getInstance().exitApp(StartAty.this);
                }
            }, null, null);
        } else {
            //判断版本号
            asynGetData("https://www.server.example/api/comm/version_check?apptype=1", null, new ResultCallback() {
                @Override
                public void onSuccess(JsonElement data) {
                    AppUpdateBean bean = new Gson().fromJson(data, new TypeToken<AppUpdateBean>() {
                    }.getType());

                    // Saved before the version comparison, so the service phone is stored whether
                    // or not an update is required.
                    UserPrefs.setServePhone(mContext,bean.getServicePhone());
                    // For example, installed code 5 against server code 6 takes the update branch,
                    // while equal codes (6 and 6) go on to scheduleLaunch.
                    if (AppUtils.getVersionCode(StartAty.this) < bean.getVersionCode()) {
                        // Opens the download address with whatever app handles VIEW for that URI,
                        // then finishes and exits so the outdated build goes no further.
                        Uri contentUrl = Uri.parse(bean.getAppUrl());
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(contentUrl);
                        StartAty.this.startActivity(intent);
                        ToastUtils.showShort(mContext, "发现新版本,请更新");
                        StartAty.this.finish();
                        ActivityStack.getInstance().exitApp(mContext);
                    } else {
                        scheduleLaunch();
                    }
                }
            });
        }
    }


    /**
     * 延时跳转
     */
    final void scheduleLaunch() {
        //延时 -自动登陆
        new Handler().postDelayed(new Runnable() {
            // Runs 100 ms after scheduling, and each branch below adds its own delay before
            // navigating: about 1.1 s to HomeAty with no refresh token, and 1.6 s to GuideAty on
            // first run.
            @Override
            public void run() {
                if (!UserPrefs.isFirstRun(mContext)) {
                    //判断是否登陆
                    prLoading.setVisibility(View.GONE);
                    // TextUtils.isEmpty covers both null and "". With no saved refresh token there
                    // is no login to renew, so HomeAty opens without any network call.
                    if (TextUtils.isEmpty(UserPrefs.getFreshToken(mContext))) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startActivity(new Intent(mContext, HomeAty.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                finish();
                            }
                        }, 1000);
                    } else {
                        prLoading.setVisibility(View.VISIBLE);
                        RequestBody formBody = new FormBody.Builder()
                                .add("refreshToken", UserPrefs.getFreshToken(mContext))
                                .build();
                        // Posts the saved refresh token as a form field. Every callback outcome
                        // below ends by opening HomeAty one second later, so a failed refresh
                        // never keeps the user out.
                        HttpClient.post("https://www.server.example/api/auth/refresh", formBody, new NetCallback() {
                            @Override
                            public void start() {
                                super.start();
                            }

                            // On a request error only the access token is cleared; the stored
                            // refresh token is left as it was.
                            @Override
                            public void onError(int code) {
                                super.onError(code);
                                ToastUtils.showLong(mContext, "自动登录失败，请稍后手动登陆");
                                UserPrefs.setToken(mContext, "");
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        startActivity(new Intent(mContext, HomeAty.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                        finish();
                                    }
                                }, 1000);
                            }

                            @Override
                            public void onResult(NetResultBean bean) {
                                super.onResult(bean);
                                prLoading.setVisibility(View.GONE);
                                // Errcode 0 is the success case; any other code is treated as a
                                // rejected refresh and clears the login.
                                if (bean.getErrcode() == 0) {
                                    NewToken tokenBean = new Gson().fromJson(bean.getData(), new TypeToken<NewToken>() {
                                    }.getType());
                                    UserPrefs.setToken(mContext, tokenBean.getAccessToken());
                                    UserPrefs.setFreshToken(mContext, tokenBean.getRefreshToken());
                                    // The lifetime is stored scaled by 1000, so 7200 becomes
                                    // 7200000. saveTime is called right after it, in the same
                                    // order as the failure branch below.
                                    UserPrefs.setOutTime(mContext, tokenBean.getExpiresIn() * 1000);
                                    UserPrefs.saveTime(mContext);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            startActivity(new Intent(mContext, HomeAty.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                            finish();
                                        }
                                    }, 1000);
                                } else {
                                    // A rejected refresh clears both tokens and sets the lifetime
                                    // to 0, so the app continues logged out.
                                    UserPrefs.setToken(mContext, "");
                                    ToastUtils.showShort(mContext, "自动登陆失败，请稍后登陆");
                                    UserPrefs.setToken(mContext, "");
                                    UserPrefs.setFreshToken(mContext, "");
                                    UserPrefs.setOutTime(mContext, 0);
                                    UserPrefs.saveTime(mContext);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            startActivity(new Intent(mContext, HomeAty.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                            finish();
                                        }
                                    }, 1000);
                                }
                            }
                        });
                    }
                } else {
                    //跳到引导页面
                    new Handler().postDelayed(new Runnable() {
                        // A first run skips the login check and goes to the guide screen after 1.5
                        // s.
                        @Override
                        public void run() {
                            startActivity(new Intent(mContext, GuideAty.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            finish();
                        }
                    }, 1500);
                }
            }
        }, 100);
    }

    /**
     * No view in this class registers this listener, so the method is left empty.
     */
    @Override
    public void onClick(View view) {

    }

}
