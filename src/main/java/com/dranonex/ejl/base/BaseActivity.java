/*
 * Provides the base for screens: onCreate pushes the activity onto ActivityStack, binds the layout
 * when one is given, and then runs doMainUI. Network calls go through asynGetData or asynpostData,
 * and both first pass through freshToken. freshToken trades the stored refresh token for new
 * tokens once the saved validity window has passed, and only on success does it continue with the
 * request. asynGetData posts a map as a form, shows a shared wait dialog while it runs, and hands
 * data to the first ResultCallback. It sends the user to login on error code 10001. onDestroy
 * removes the activity from the stack and calls HttpClient.cancelAll.
 */
package com.dranonex.ejl.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.dranonex.ejl.api.ApiUrls;
import com.dranonex.ejl.bean.NetResultBean;
import com.dranonex.ejl.bean.NewToken;
import com.dranonex.ejl.ui.LoginAty;
import com.dranonex.ejl.utils.ActivityStack;
import com.dranonex.ejl.utils.NetCallback;
import com.dranonex.ejl.utils.HttpClient;
import com.dranonex.ejl.utils.UserPrefs;
import com.dranonex.ejl.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    public Context mContext;
    /**
     * Shared by both showWaitDialog overloads and hideWaitDialog. It is null before first use and
     * after a successful dismiss.
     */
    public ProgressDialog waitdialog;
    /**
     * Default dialog message, assigned in onCreate before doMainUI runs, so dialogs opened from
     * doMainUI already have it.
     */
    public String loadMsg;

    //获取布局ID，需要BaseActivity子类必须重写该方法，并返回自己的布局ID
    public abstract int getLayoutId();

    //主体逻辑
    public abstract void doMainUI();

    /**
     * Static, so it is shared by every activity, and each onCreate writes 111 into it.
     */
    public static int cacheType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pushed before the layout and doMainUI, so the stack already holds the activity while
        // subclass setup runs.
        ActivityStack.getInstance().push(this);
        cacheType = 111;
        mContext = this; //上下文对象
        // A layout id of 0 skips both setContentView and ButterKnife binding, but doMainUI still
        // runs.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            ButterKnife.bind(this);
        }
        loadMsg = "正在请求，请稍候...";
        doMainUI();
    }

    /**
     * The continuation freshToken runs once the token is usable. It is never run when the refresh
     * fails.
     */
    private interface AfterFreshCallback{
        void next();
    }

    /**
     * onSuccess receives the data element for error code 0. onFail is a no-op unless overridden
     * and runs on network errors and on non-zero codes other than 10001.
     */
    public abstract class ResultCallback {
        public abstract void onSuccess(JsonElement data);

        public void onFail() {
        }
    }

    /**
     * The token counts as valid while the milliseconds since the saved time are below the saved
     * lifetime. For example, a lifetime of 7,200,000 saved at time T stays valid until
     * T+7,200,000. A lifetime of 0 forces a refresh on every call. When still valid, next runs at
     * once on the calling thread.
     */
    public void freshToken(AfterFreshCallback afterFresh) {
        boolean isTimeVaild = System.currentTimeMillis() - UserPrefs.getTime(mContext) < UserPrefs.getOutTime(mContext);
        if (!isTimeVaild) {
            RequestBody body = new FormBody.Builder()
                    .add("refreshToken", UserPrefs.getFreshToken(mContext)).build();
            HttpClient.post(ApiUrls.REFRESH_TOKEN_URL, body,
                    new NetCallback() {
                        @Override
                        public void start() {
                            super.start();
                        }

                        @Override
                        public void onError(int error) {
                            super.onError(error);
                            // On a transport error the refresh token, lifetime and access token
                            // are all cleared, and the time is restamped. Login opens and
                            // afterFresh is not called, so the pending request is dropped.
                            ToastUtils.showShort(mContext, "登陆异常，请重新登陆");
                            UserPrefs.setFreshToken(mContext, "");
                            UserPrefs.setOutTime(mContext,0);
                            UserPrefs.saveTime(mContext);
                            UserPrefs.setToken(mContext, "");
                            startActivity(new Intent(mContext, LoginAty.class));
                        }

                        @Override
                        public void onResult(NetResultBean bean) {
                            super.onResult(bean);
                            if (bean.getErrcode() == 0) {
                                Gson gson = new Gson();
                                NewToken tokenBean = gson.fromJson(bean.getData(), new TypeToken<NewToken>() {
                                }.getType());
                                UserPrefs.setFreshToken(mContext, tokenBean.getRefreshToken());
                                UserPrefs.setToken(mContext, tokenBean.getAccessToken());
                                // expiresIn is multiplied by 1000 so it compares with
                                // System.currentTimeMillis in the validity check. For example,
                                // 7200 becomes 7,200,000.
                                UserPrefs.setOutTime(mContext, tokenBean.getExpiresIn()*1000);
                                // Stamps the start of the new validity window. Without it the old
                                // saved time would make the fresh token look expired.
                                UserPrefs.saveTime(mContext);
                                afterFresh.next();
                            } else {
                                // A non-zero code clears the refresh token and lifetime but leaves
                                // the stored access token as it is, then opens login without
                                // continuing.
                                ToastUtils.showShort(mContext, "登陆异常，请重新登陆");
                                UserPrefs.setFreshToken(mContext, "");
                                UserPrefs.setOutTime(mContext,0);
                                UserPrefs.saveTime(mContext);
                                startActivity(new Intent(mContext, LoginAty.class));
                            }
                        }

                    });
        } else {
            afterFresh.next();
        }
    }

    /**
     * A null or empty url does nothing at all. callbacks is optional and only its first entry is
     * used.
     */
    public void asynGetData(final String url, final Map<String, String> map, final ResultCallback ... callbacks)
    {
        if (!TextUtils.isEmpty(url)) {
            // Only maps that carry a token key go through freshToken, and their token value is
            // replaced with the stored one after any refresh.
            if (map != null && map.containsKey("token")) {
                freshToken(new AfterFreshCallback(){
                    @Override
                    public void next() {
                        // Writes into the caller's map, so the caller sees the current token
                        // afterwards.
                        map.put("token", UserPrefs.getToken(mContext));
                        FormBody.Builder body = new FormBody.Builder();
                        if(map != null && !map.isEmpty()){
                            for (Map.Entry<String,String> entry:map.entrySet()
                                    ) {
                                body.add(entry.getKey(), entry.getValue());
                            }
                        }
                        HttpClient.post(url, body.build(), new NetCallback() {
                            @Override
                            public void start() {
                                // The dialog appears when the request starts and is hidden in both
                                // onResult and onError.
                                showWaitDialog();
                                super.start();
                            }

                            @Override
                            public void onResult(NetResultBean bean) {
                                hideWaitDialog();
                                // On success with no callback given, the server's errmsg is shown
                                // as a toast instead.
                                if(bean.getErrcode() == 0){
                                    if (callbacks != null && callbacks.length != 0) {
                                        callbacks[0].onSuccess(bean.getData());
                                    } else {
                                        ToastUtils.showShort(mContext, bean.getErrmsg());
                                    }
                                }else if(bean.getErrcode() == 10001){
                                    startActivity(new Intent(mContext, LoginAty.class));
                                    UserPrefs.setFreshToken(mContext,"");
                                    UserPrefs.saveTime(mContext);
                                    UserPrefs.setPhone(mContext,"");
                                    ToastUtils.showShort(mContext,"登陆过期，请重新登陆");
                                }else{
                                    ToastUtils.showShort(mContext, bean.getErrmsg());
                                    if (callbacks != null && callbacks.length != 0) {
                                        callbacks[0].onFail();
                                    }
                                }
                            }

                            @Override
                            public void onError(int error) {
                                hideWaitDialog();
                                // onFail runs before the toast. Error codes not listed in the
                                // switch produce no toast.
                                if (callbacks != null && callbacks.length != 0) {
                                    callbacks[0].onFail();
                                }
                                switch (error) {
                                    case HttpClient.ERROR_NO_NETWORK:
                                        ToastUtils.showShort(mContext, "网络未连接");
                                        break;
                                    case HttpClient.ERROR_SERVER_NOT_FOUND:
                                        ToastUtils.showShort(mContext, "服务器找不到了");
                                        break;
                                    case HttpClient.ERROR_DATA:
                                        ToastUtils.showShort(mContext, "数据异常");
                                        break;
                                    case HttpClient.ERROR_UNKNOWN:
                                        ToastUtils.showShort(mContext, "未知错误");
                                        break;
                                    case HttpClient.ERROR_IO:
                                        ToastUtils.showShort(mContext, "IO错误");
                                        break;
                                    default:
                                        break;
                                }
                                super.onFinish();
                            }
                        });
                    }
                });

            } else {
                // Without a token key the request is posted at once with no refresh, and a null
                // map sends an empty form. Responses are handled as in the token branch above.
                FormBody.Builder body = new FormBody.Builder();
                if (map != null && !map.isEmpty()) {
                    for (Map.Entry<String, String> entry : map.entrySet()
                            ) {
                        body.add(entry.getKey(), entry.getValue());
                    }
                }
                HttpClient.post(url, body.build(), new NetCallback() {
                    @Override
                    public void start() {
                        showWaitDialog();
                        super.start();
                    }

                    @Override
                    public void onResult(NetResultBean bean) {
                        hideWaitDialog();
                        if (bean.getErrcode() == 0) {
                            if (callbacks != null && callbacks.length != 0) {
                                callbacks[0].onSuccess(bean.getData());
                            } else {
                                ToastUtils.showShort(mContext, bean.getErrmsg());
                            }
                        } else if (bean.getErrcode() == 10001) {
                            startActivity(new Intent(mContext, LoginAty.class));
                            UserPrefs.setFreshToken(mContext, "");
                            UserPrefs.saveTime(mContext);
                            UserPrefs.setPhone(mContext, "");
                            ToastUtils.showShort(mContext, "登陆过期，请重新登陆");
                        } else {
                            ToastUtils.showShort(mContext, bean.getErrmsg());
                            if (callbacks != null && callbacks.length != 0) {
                                callbacks[0].onFail();
                            }
                        }
                    }

                    @Override
                    public void onError(int error) {
                        hideWaitDialog();
                        if (callbacks != null && callbacks.length != 0) {
                            callbacks[0].onFail();
                        }
                        switch (error) {
                            case HttpClient.ERROR_NO_NETWORK:
                                ToastUtils.showShort(mContext, "网络未连接");
                                break;
                            case HttpClient.ERROR_SERVER_NOT_FOUND:
                                ToastUtils.showShort(mContext, "服务器找不到了");
                                break;
                            case HttpClient.ERROR_DATA:
                                ToastUtils.showShort(mContext, "数据异常");
                                break;
                            case HttpClient.ERROR_UNKNOWN:
                                ToastUtils.showShort(mContext, "未知错误");
                                break;
                            case HttpClient.ERROR_IO:
                                ToastUtils.showShort(mContext, "IO错误");
                                break;
                            default:
                                break;
                        }
                        super.onFinish();
                    }
                });
            }
        }
    }

    /**
     * Unlike asynGetData, this shows no dialog and handles no results. The handler gets the raw
     * callbacks after a refresh, if one is due. The token that url and body were built with is
     * replaced there by the stored one, read after any refresh has finished.
     */
    public void asynpostData(String url, RequestBody body, NetCallback handler){
           // Read before any refresh so the old value can still be found in the url. If no refresh
           // happens, the old and new tokens match and replace changes nothing.
           final String oldToken = UserPrefs.getToken(mContext);
           freshToken(new AfterFreshCallback() {
               @Override
               public void next() {
                   String token = UserPrefs.getToken(mContext);
                   // For example, a url containing token=abc becomes token=xyz when the refresh
                   // stored xyz. The body is rebuilt by HttpClient.withToken with the same token.
                   HttpClient.post(url.replace("token=" + oldToken, "token=" + token), HttpClient.withToken(body, token), handler);
               }
           } );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and removes this activity from the stack that onCreate pushed
        // it onto.
        ActivityStack.getInstance().finishActivity(this);
        HttpClient.cancelAll();
    }

    /**
     * A null msg falls back to loadMsg. If the dialog is already showing, this returns null and
     * leaves its message unchanged. Otherwise the existing dialog is reused or a new one is
     * created.
     */
    public ProgressDialog showWaitDialog(String msg) {
        if (msg == null) {
            msg = loadMsg;
        }
        if (waitdialog != null) {
            if (!waitdialog.isShowing()) {
                waitdialog.setMessage(msg);
                waitdialog.setCancelable(true);
                waitdialog.show();
                return waitdialog;
            }
            return null;
        }
        waitdialog = new ProgressDialog(mContext);
        waitdialog.setMessage(msg);
        waitdialog.setCancelable(true);
        waitdialog.show();
        return waitdialog;
    }

    /**
     * Same flow as the overload above, always with loadMsg, so nested requests share one dialog
     * and the later ones get null back.
     */
    public ProgressDialog showWaitDialog() {
        if (waitdialog != null) {
            if (!waitdialog.isShowing()) {
                waitdialog.setMessage(loadMsg);
                waitdialog.setCancelable(true);
                waitdialog.show();
                return waitdialog;
            }
            return null;
        }
        waitdialog = new ProgressDialog(mContext);
        waitdialog.setMessage(loadMsg);
        waitdialog.setCancelable(true);
        waitdialog.show();
        return waitdialog;
    }

    /**
     * Does nothing when there is no dialog or it is not showing, so the dialog is kept for reuse.
     */
    public void hideWaitDialog() {
        if (waitdialog == null) {
            return;
        }
        if (waitdialog.isShowing()) {

            try {
                waitdialog.dismiss();
                // Cleared only after a successful dismiss, so the next show builds a new dialog.
                // If dismiss throws, the stack trace is printed and the old reference stays.
                waitdialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
