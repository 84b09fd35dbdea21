/*
 * Runs the account "more" settings screen: a back icon, rows for profile, delivery address,
 * password, about, company, customer service, user agreement and app update, and a sign-out
 * button. doMainUI reads the canChange and status extras and sends every click to onClick.
 * Profile, address and password first check for a stored token and open LoginAty when it is empty.
 * The version check and sign-out are asynchronous requests whose callbacks act on the reply.
 * Sign-out blanks the stored credentials in UserPrefs and hands result code 10002 back to the
 * caller.
 */
package com.dranonex.ejl.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.bean.AppUpdateBean;
import com.dranonex.ejl.utils.ActivityStack;
import com.dranonex.ejl.utils.AppUtils;
import com.dranonex.ejl.utils.DialUtils;
import com.dranonex.ejl.utils.ToastUtils;
import com.dranonex.ejl.utils.UserPrefs;
import com.dranonex.ejl.widget.SimpleSettingBar;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UserCenterMoreAty extends BaseActivity {

    @Bind(R.id.iv_user_center_more_back)
    ImageView ivUserCenterMoreBack;
    @Bind(R.id.ss_user_center_more_grzl)
    SimpleSettingBar ssUserCenterMoreGrzl;
    @Bind(R.id.ss_user_center_more_shdz)
    SimpleSettingBar ssUserCenterMoreShdz;
    @Bind(R.id.ss_user_center_more_xgmm)
    SimpleSettingBar ssUserCenterMoreXgmm;
    @Bind(R.id.ss_user_center_more_gywm)
    SimpleSettingBar ssUserCenterMoreGywm;
    @Bind(R.id.ss_user_center_more_kfzx)
    SimpleSettingBar ssUserCenterMoreKfzx;
    @Bind(R.id.ss_user_center_more_yhxy)
    SimpleSettingBar ssUserCenterMoreYhxy;
    @Bind(R.id.ss_user_center_more_sjrj)
    SimpleSettingBar ssUserCenterMoreSjrj;
    @Bind(R.id.ss_user_center_gongsi)
    SimpleSettingBar ss_user_center_gongsi;
    @Bind(R.id.btn_center_more_outload)
    Button btnUserCenterMoreOutLoad;

    private String updateDir;
    /**
     * Review state supplied by the caller under the "status" extra. onClick compares it to three
     * fixed strings, and null or any other value takes the last branch, which opens
     * AuthenticationAty.
     */
    private String status;

    /**
     * Defaults to true, and doMainUI overwrites it from the intent (again true when absent). This
     * screen only forwards it to AuthenticationAty.
     */
    boolean canChange = true;
    @Override
    public int getLayoutId() {
        return R.layout.user_activity_center_more_layout;
    }

    @Override
    public void doMainUI() {
        canChange = getIntent().getBooleanExtra("canChange",true);
        status = getIntent().getStringExtra("status");
        updateDir =  Environment.getExternalStorageDirectory().getAbsolutePath() + "/dranonex/Update/";

        ivUserCenterMoreBack.setOnClickListener(this);
        btnUserCenterMoreOutLoad.setOnClickListener(this);
        ssUserCenterMoreXgmm.setOnClickListener(this);
        ssUserCenterMoreYhxy.setOnClickListener(this);
        ssUserCenterMoreGrzl.setOnClickListener(this);
        ssUserCenterMoreShdz.setOnClickListener(this);
        ssUserCenterMoreSjrj.setOnClickListener(this);
        ssUserCenterMoreGywm.setOnClickListener(this);
        ssUserCenterMoreKfzx.setOnClickListener(this);
        ss_user_center_gongsi.setOnClickListener(this);

        // The row shows the version name, but the update check compares the numeric version code
        // instead.
        ssUserCenterMoreSjrj.setMsg("当前版本：" + AppUtils.getVersionName(mContext));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // This check runs on every resume, not just at creation, so the button hides once the
        // token has been emptied elsewhere. This code only ever hides it.
        if(TextUtils.isEmpty(UserPrefs.getToken(mContext))){
            btnUserCenterMoreOutLoad.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The early return for null data keeps getIntExtra below from being called on null.
        if (data == null) {
            return;
        }

        // Only request 10008 with result 10009 is handled. If "res" is 1, the short up-to-date
        // toast appears. Any other value, including the default 0 when the extra is missing, shows
        // the long error toast.
        if(requestCode == 10008 && resultCode == 10009){
            int code = data.getIntExtra("res",0);
            switch(code){
                case 1:
                    ToastUtils.showShort(mContext,"恭喜，当前为最新版本");
                    break;
                default:
                    ToastUtils.showLong(getApplicationContext(),"检查更新出错，请重试");
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_user_center_more_back:     //返回
                finish();
                break;
           // With a token, status decides the outcome. "已审核" and "黑名单" only show a toast. "待审核",
           // null or anything else opens AuthenticationAty with canChange and closes this screen.
           case R.id.ss_user_center_more_grzl:     //个人资料
               if(TextUtils.isEmpty(UserPrefs.getToken(mContext))){
                   startActivity(new Intent(mContext,LoginAty.class));
               }else{
                   if("已审核".equals(status)){
                       ToastUtils.showLong(mContext,"信息已审核");
                   }else if("待审核".equals(status)){
                       startActivity(new Intent(mContext,AuthenticationAty.class).putExtra("canChange",canChange));
                       finish();
                   }else if("黑名单".equals(status)){
                       ToastUtils.showLong(mContext,"你的账号存在风险，请联系客服");
                   }else{
                       startActivity(new Intent(mContext,AuthenticationAty.class).putExtra("canChange",canChange));
                       finish();
                   }
               }
                break;
            case R.id.ss_user_center_more_shdz:     //收货地址
                // Same login gate as the profile and password rows: an empty token always leads to
                // LoginAty.
                if(TextUtils.isEmpty(UserPrefs.getToken(mContext))){
                    startActivity(new Intent(mContext,LoginAty.class));
                }else{
                    startActivity(new Intent(mContext,AddressListAty.class));
                }

                break;
            case R.id.ss_user_center_more_xgmm:     //修改密码
                if(TextUtils.isEmpty(UserPrefs.getToken(mContext))){
                    startActivity(new Intent(mContext,LoginAty.class));
                }else{
                    // The "change" type extra is passed on to ChangePswAty along with the start
                    // request.
                    startActivity(new Intent(mContext,ChangePswAty.class).putExtra("type","change"));
                }
                break;
            case R.id.ss_user_center_more_gywm:     //关于我们
                startActivity(new Intent(mContext,AboutAty.class));
                break;
            case R.id.ss_user_center_gongsi:     //公司简介
                ToastUtils.showLong(mContext,"公司简介！");
                break;
            case R.id.ss_user_center_more_kfzx:     //拨打客服电话
                // Delegates to DialUtils.call with this screen's context; no login is required.
                DialUtils.call(mContext);
                break;
            case R.id.ss_user_center_more_yhxy:     //用户协议
                startActivity(new Intent(mContext,XWebViewAty.class).putExtra("title","用户协议").putExtra("url","https://www.server.example/api/comm/user_agreement"));
                break;
            case R.id.ss_user_center_more_sjrj:     //手机软件更新
                // The reply is parsed into an AppUpdateBean. If the installed code is lower, e.g.
                // 12 against 13, the app opens the returned URL with a VIEW intent, finishes and
                // calls exitApp. If it is equal or higher, e.g. 13 against 13, only the up-to-date
                // toast appears.
                asynGetData("https://www.server.example/api/comm/version_check?apptype=1",null,new ResultCallback() {
                    @Override
                    public void onSuccess(JsonElement json) {
                        AppUpdateBean bean = new Gson().fromJson(json,new TypeToken<AppUpdateBean>(){}.getType());
                        if(AppUtils.getVersionCode(mContext) < bean.getVersionCode()){
                            Uri contentUrl = Uri.parse(bean.getAppUrl());
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            intent.setData(contentUrl);
                            startActivity(intent);
                            ToastUtils.showShort(mContext,"发现新版本,请更新");
                            finish();
                            ActivityStack.getInstance().exitApp(mContext);
                        }else{
                            ToastUtils.showShort(mContext,"恭喜您，当前为最新版本");
                        }
                    }
                });
                break;
            case R.id.btn_center_more_outload:      //退出登录
                Map<String,String> maps = new HashMap<>();
                // The token is read here, before the success callback blanks it, and is sent as
                // the "token" parameter.
                maps.put("token",UserPrefs.getToken(mContext));
                asynGetData("https://www.server.example/api/auth/signout",maps, new ResultCallback() {
                    @Override
                    public void onSuccess(JsonElement json) {
                        // Sets the JPush alias to an empty string; the callback ignores the
                        // result.
                        JPushInterface.setAlias(mContext, "", new TagAliasCallback() {
                            @Override
                            public void gotResult(int i, String s, Set<String> set) {

                            }
                        });
                        // setResult comes before finish so the caller receives 10002 with this
                        // screen's starting intent. Local credentials are blanked only when the
                        // request succeeds, so a failed sign-out leaves the user signed in on the
                        // device.
                        Intent intent = getIntent();
                        setResult(10002,intent);
                        UserPrefs.setToken(mContext,"");
                        UserPrefs.setFreshToken(mContext,"");
                        UserPrefs.saveTime(mContext);
                        UserPrefs.setPhone(mContext,"");
                        UserPrefs.setUserLevel(mContext,"");
                        finish();
                    }
                });
                break;
        }
    }
}
