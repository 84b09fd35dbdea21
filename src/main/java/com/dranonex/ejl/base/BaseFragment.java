/*
 * Gives fragments a shared setup and a network layer. onCreateView inflates the layout from
 * getLayoutId, binds it with ButterKnife and then calls doMainUI, so subclasses see bound views
 * there. postForm (when its map carries a token) and asynpostData first pass through
 * refreshTokenIfExpired, which compares the time since the stored timestamp with the stored
 * lifetime in UserPrefs and refreshes the tokens before the real request runs. Results reach
 * callers through ResultHandler, while errors become toasts and a lost login opens LoginAty. A
 * single ProgressDialog held in waitdialog is shown when a request starts and hidden on its result
 * or error.
 */
package com.dranonex.ejl.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dranonex.ejl.bean.NetResultBean;
import com.dranonex.ejl.bean.NewToken;
import com.dranonex.ejl.ui.LoginAty;
import com.dranonex.ejl.utils.NetCallback;
import com.dranonex.ejl.utils.HttpClient;
import com.dranonex.ejl.utils.UserPrefs;
import com.dranonex.ejl.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * Fragment的基类
 *
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * Shared by both showWaitDialog overloads and hideWaitDialog; it is set to null after a
     * dismiss, so the next show builds a new dialog.
     */
    public ProgressDialog waitdialog;
    public Context mContext;
    public String loadMsg;
    /**
     * Static, so every instance shares one value; each onCreateView writes 111 to it.
     */
    public static int cacheType;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Set to the host activity here; toasts, dialogs, UserPrefs reads and intents in this
        // class all use it, and it is set nowhere else, so the request helpers depend on
        // onCreateView having run.
        mContext = getActivity();
        cacheType = 111;
        View v = null;
        // A subclass returning 0 gets no view: binding is skipped, rootView stays unset and
        // onCreateView returns null.
        if (getLayoutId() != 0) {
            // Inflated without a parent, so no container supplies layout params for the layout's
            // root element.
            v = inflater
                    .inflate(getLayoutId(), null);
            rootView = v;
            ButterKnife.bind(this, v);
        }

        // Set before doMainUI so a request started there already has the default wait text.
        loadMsg = "正在请求，请稍候...";
        // Runs after binding, so subclasses may use their bound views here.
        doMainUI();
        return v;
    }
    public abstract int getLayoutId();


    /**
     * token 过期时先刷新 token，再执行 afterFresh
     */
    public void refreshTokenIfExpired(AfterRefreshCallback afterFresh) {

        // The token counts as valid while the time since the stored timestamp is below the stored
        // lifetime in milliseconds; e.g. stored 1000 ms ago with a lifetime of 7200000 passes,
        // while a lifetime of 0, as written on the failure paths below, makes every later check go
        // to refresh.
        boolean tokenValid = (System.currentTimeMillis() - UserPrefs.getTime(mContext)) < UserPrefs.getOutTime(mContext);
        if(!tokenValid){
            RequestBody requestBody=new FormBody.Builder()
                    .add("refreshToken",UserPrefs.getFreshToken(mContext)).build();
            // The request is asynchronous, so afterFresh runs later from onResult, and only when
            // the refresh succeeds; on any failure it never runs.
            HttpClient.post("https://www.server.example/api/auth/refresh", requestBody, new NetCallback() {
                @Override
                public void start() {
                    super.start();
                }

                @Override
                public void onError(int error) {
                    super.onError(error);
                    ToastUtils.showShort(mContext,"登陆异常，请重新登陆");
                    // Tokens and lifetime are cleared, so the next check sees an expired token,
                    // and the user is sent to the login screen.
                    UserPrefs.setFreshToken(mContext, "");
                    UserPrefs.setToken(mContext, "");
                    UserPrefs.setOutTime(mContext, 0);
                    UserPrefs.saveTime(mContext);
                    startActivity(new Intent(mContext, LoginAty.class));
                }

                @Override
                public void onResult(NetResultBean bean) {
                    super.onResult(bean);
                    if(bean.getErrcode()==0){
                        Type tokenType = new TypeToken<NewToken>() {
                        }.getType();
                        // data is parsed as a NewToken; expiresIn is multiplied by 1000 to match
                        // the millisecond check above, e.g. 7200 becomes 7200000.
                        NewToken tokenBean=new Gson().fromJson(bean.getData(),tokenType);
                        UserPrefs.setFreshToken(mContext,tokenBean.getRefreshToken());
                        UserPrefs.setToken(mContext,tokenBean.getAccessToken());
                        UserPrefs.setOutTime(mContext,tokenBean.getExpiresIn()*1000);
                        UserPrefs.saveTime(mContext);
                        afterFresh.next();

                    }else{
                        // Unlike onError, the access token is left as it is here; only the refresh
                        // token and lifetime are cleared.
                        ToastUtils.showShort(mContext,bean.getErrmsg());
                        UserPrefs.setFreshToken(mContext,"");
                        UserPrefs.setOutTime(mContext,0);
                        UserPrefs.saveTime(mContext);
                        startActivity(new Intent(mContext, LoginAty.class));
                    }
                }
            });
        }else{
            // With a valid token the next step runs at once, on the caller's thread.
            afterFresh.next();
        }
    }

    /**
     * Only a map that contains a "token" key goes through the expiry check. Only handlers[0] is used
     * and any extra handlers are ignored. With no handler, a successful result just toasts errmsg.
     */
    public void postForm(String url,Map<String,String> map,ResultHandler...handlers){

         // A null map or one without a "token" key skips the expiry check and posts straight away
         // in the else branch.
         if(map!=null&&map.containsKey("token")){
             refreshTokenIfExpired(new AfterRefreshCallback(){
                 @Override
                 public void next() {
                     // The caller's map is written to, replacing its token with the stored one
                     // (the new token if a refresh just ran), so the map passed in must be mutable
                     // and is changed for the caller.
                     map.put("token",UserPrefs.getToken(mContext));
                     FormBody.Builder builder = new FormBody.Builder();
                     if(map!=null&&!map.isEmpty()){
                         for(Map.Entry<String,String> entry:map.entrySet()){
                             builder.add(entry.getKey(),entry.getValue());
                         }
                     }
                     HttpClient.post(url, builder.build(), new NetCallback() {
                         @Override
                         public void start() {
                             // The wait dialog opens when the request starts and is closed first
                             // in both onResult and onError.
                             showWaitDialog();
                             super.start();
                         }
                         @Override
                         public void onResult(NetResultBean bean) {
                             hideWaitDialog();
                             // errcode 0 sends data to handlers[0].onSuccess; 10001 opens the
                             // login screen and clears the refresh token and phone without calling
                             // any handler; any other code toasts errmsg and calls
                             // handlers[0].onError.
                             if (bean.getErrcode() == 0) {
                                 if (handlers != null&&handlers.length!=0) {
                                     handlers[0].onSuccess(bean.getData());
                                 } else
                                     ToastUtils.showShort(mContext, bean.getErrmsg());
                             }else if(bean.getErrcode()==10001){
                                 // 登录过期
                                 startActivity(new Intent(mContext, LoginAty.class));
                                 // Unlike the refresh failure paths, the access token and stored
                                 // lifetime are kept here.
                                 UserPrefs.setFreshToken(mContext,"");
                                 UserPrefs.saveTime(mContext);
                                 UserPrefs.setPhone(mContext,"");
                                 ToastUtils.showShort(mContext, "登陆过期，请重新登陆");
                             }else {
                                 ToastUtils.showShort(mContext, bean.getErrmsg());
                                 if (handlers != null&&handlers.length!=0)
                                     handlers[0].onError();
                             }


                         }

                         @Override
                         public void onError(int error) {
                             // The handler's onError runs before the toast; error codes not listed
                             // in the switch get no toast.
                             hideWaitDialog();
                             if (handlers != null&&handlers.length!=0)
                                 handlers[0].onError();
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
                             // super.onFinish is called only on this error path; onResult does not
                             // call it.
                             super.onFinish();
                         }
                     });
                 }
             });
         }else{
             // Same body building and result handling as the token branch, without the refresh
             // step or token replacement; a null or empty map sends an empty form.
             FormBody.Builder builder = new FormBody.Builder();

             if(map!=null&&!map.isEmpty()){
                 for(Map.Entry<String,String> entry:map.entrySet()){
                     builder.add(entry.getKey(),entry.getValue());
                 }
             }
             HttpClient.post(url, builder.build(), new NetCallback() {
                 @Override
                 public void start() {
                     showWaitDialog();
                     super.start();
                 }
                 @Override
                 public void onResult(NetResultBean bean) {
                     hideWaitDialog();
                     if (bean.getErrcode() == 0) {
                             if (handlers != null&&handlers.length!=0) {
                                 handlers[0].onSuccess(bean.getData());
                             } else
                                 ToastUtils.showShort(mContext, bean.getErrmsg());
                     }else if(bean.getErrcode()==10001){
                         // 登录过期
                         startActivity(new Intent(mContext, LoginAty.class));
                         UserPrefs.setFreshToken(mContext,"");
                         UserPrefs.saveTime(mContext);
                         UserPrefs.setPhone(mContext,"");
                         ToastUtils.showShort(mContext, "登陆过期，请重新登陆");
                     }else {
                         ToastUtils.showShort(mContext, bean.getErrmsg());
                         if (handlers != null&&handlers.length!=0)
                            handlers[0].onError();
                     }


                 }

                 @Override
                 public void onError(int error) {
                     // As in the token branch, the handler hears of the failure before the toast
                     // is chosen.
                     hideWaitDialog();
                     if (handlers != null&&handlers.length!=0)
                        handlers[0].onError();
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

    /**
     * Always checks token expiry first, even when body carries no token. handler is used only if
     * the token is still valid or the refresh succeeded. The token that url and body were built
     * with is replaced there by the stored one, read after any refresh has finished.
     */
    public void asynpostData(String url, RequestBody body, NetCallback handler){
        // Read before any refresh so it can still be matched in url afterwards; e.g. a url ending
        // in token=abc, refreshed to xyz, is sent ending in token=xyz.
        final String oldToken = UserPrefs.getToken(mContext);
        refreshTokenIfExpired(new AfterRefreshCallback() {
            @Override
            public void next() {
                String token = UserPrefs.getToken(mContext);
                // Only a literal "token=" plus the old value is replaced; a url without that
                // substring is sent unchanged.
                HttpClient.post(url.replace("token=" + oldToken, "token=" + token),HttpClient.withToken(body, token),handler);
            }
        });
    }

    /**
     * 初始化UI
     */
    public abstract void doMainUI();



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Views are unbound before HttpClient.cancelAll is asked to drop pending requests.
        ButterKnife.unbind(this);
        HttpClient.cancelAll();
    }


    /**
     * 显示提示Dialog
     */
    public ProgressDialog showWaitDialog(String msg) {

        // A null msg falls back to loadMsg. Returns the dialog when this call showed it, and null
        // when it was already showing, in which case its text is not changed.
        if (msg == null)
            msg = loadMsg;
        if (waitdialog != null) {
            if (!waitdialog.isShowing()) {
                waitdialog.setMessage(msg);
                waitdialog.setCancelable(true);
                waitdialog.show();
                return waitdialog;
            }

        } else {
            waitdialog = new ProgressDialog(mContext);
            waitdialog.setMessage(msg);
            waitdialog.setCancelable(true);
            waitdialog.show();
            return waitdialog;
        }
        return null;

    }

    /**
     * Same as showWaitDialog(null): always uses loadMsg and returns null when the dialog is
     * already showing.
     */
    public ProgressDialog showWaitDialog() {
        if (waitdialog != null) {
            if (!waitdialog.isShowing()) {
                waitdialog.setMessage(loadMsg);
                waitdialog.setCancelable(true);
                waitdialog.show();
                return waitdialog;
            }

        } else {
            waitdialog = new ProgressDialog(mContext);
            waitdialog.setMessage(loadMsg);
            waitdialog.setCancelable(true);
            waitdialog.show();
            return waitdialog;
        }
        return null;
    }

    /**
     * 影藏提示Dialog
     */
    public void hideWaitDialog() {
        // Only a showing dialog is dismissed and dropped; one that exists but is hidden keeps its
        // reference and is reused by the next show. If dismiss throws, waitdialog stays set and
        // the error is only printed.
        if (waitdialog != null && waitdialog.isShowing()) {
            try {
                waitdialog.dismiss();
                waitdialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * An inner class, so handlers are created from a BaseFragment instance; onError is optional
     * and does nothing by default.
     */
    public abstract class ResultHandler {
        public abstract void onSuccess( JsonElement jsonData);
        public void onError(){}
    }

    /**
     * Lets refreshTokenIfExpired run the next step either at once or after a successful refresh.
     */
    private  interface AfterRefreshCallback{
        void next();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
