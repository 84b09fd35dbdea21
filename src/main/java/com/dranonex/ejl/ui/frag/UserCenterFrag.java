/*
 * Shows the signed-in user's profile header and a list of setting bars, each of which opens
 * another screen. Every onResume checks the stored token: with none it resets the header to a
 * guest state. With a token, loadUserInfo posts it, stores the returned level, and showUserInfo
 * fills the header and caches the bean in userInfo. onClick reads that cached bean to decide
 * whether the VIP entry opens and what the more screen receives, and most entries send a user
 * without a token to LoginAty instead. The camera icon leads through a choice dialog and a photo
 * fragment to uploadAvatar, which posts the compressed image as multipart form data.
 */
package com.dranonex.ejl.ui.frag;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseFragment;
import com.dranonex.ejl.base.TakePhotoDialogFragment;
import com.dranonex.ejl.bean.NetResultBean;
import com.dranonex.ejl.bean.UserInfoBean;
import com.dranonex.ejl.ui.BrandCopnAty;
import com.dranonex.ejl.ui.LoginAty;
import com.dranonex.ejl.ui.MyFavoritesAty;
import com.dranonex.ejl.ui.MyInComeAty;
import com.dranonex.ejl.ui.MyOrderAty;
import com.dranonex.ejl.ui.MySubAty;
import com.dranonex.ejl.ui.QCcodeAty;
import com.dranonex.ejl.ui.SystemAdAty;
import com.dranonex.ejl.ui.UserCenterMoreAty;
import com.dranonex.ejl.ui.VipAty;
import com.dranonex.ejl.ui.XWebViewAty;
import com.dranonex.ejl.utils.DialogUtils;
import com.dranonex.ejl.utils.GlideUtils;
import com.dranonex.ejl.utils.NetCallback;
import com.dranonex.ejl.utils.UserPrefs;
import com.dranonex.ejl.utils.ToastUtils;
import com.dranonex.ejl.widget.SimpleSettingBar;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 用户中心界面
 */
public class UserCenterFrag extends BaseFragment {


    /**
     * These package-private fields are assigned by UserCenterFrag$$ViewBinder and nulled by its
     * unbind, so their names and types must stay in step with that binder.
     */
    @Bind(R.id.iv_user_center_back)
    ImageView ivUserCenterBack;
    @Bind(R.id.iv_user_center_more)
    ImageView ivUserCenterMore;
    @Bind(R.id.civ_user_center_userpic)
    ImageView civUserCenterUserpic;
    @Bind(R.id.tv_user_center_username)
    TextView tvUserCenterUsername;
    @Bind(R.id.tv_user_center_usertype)
    TextView tvUserCenterUsertype;
    @Bind(R.id.tv_user_center_userstate)
    TextView tvUserCenterUserstate;
    @Bind(R.id.ll_user_center_landinfo)
    LinearLayout llUserCenterLandinfo;
    @Bind(R.id.ss_user_center_xxgg)
    SimpleSettingBar ssUserCenterXxgg;
    @Bind(R.id.ss_user_center_wddd)
    SimpleSettingBar ssUserCenterWddd;
    @Bind(R.id.ss_user_center_wysj)
    SimpleSettingBar ssUserCenterWysj;
    @Bind(R.id.ss_user_center_czsc)
    SimpleSettingBar ssUserCenterCzsc;
    @Bind(R.id.ss_user_center_ewm)
    SimpleSettingBar ssUserCenterEwm;
    @Bind(R.id.ss_user_center_favorites)
    SimpleSettingBar ssUserCenterFavorites;
    @Bind(R.id.iv_user_center_camera)
    ImageView ivUserCenterCamera;
    @Bind(R.id.ss_user_center_income)
    SimpleSettingBar ssUserCenterIncome;
    @Bind(R.id.ss_user_xiaji)
    SimpleSettingBar ss_user_xiaji;

    @Bind(R.id.ss_user_center_my_hezuo)
    SimpleSettingBar ss_user_center_my_hezuo;


    /**
     * The layout returned here must contain every id bound above, because each binding is
     * required.
     */
    @Override
    public int getLayoutId() {
        return R.layout.user_activity_center_layout;
    }

    /**
     * Every clickable view routes to this fragment's onClick, which tells them apart by view id. A
     * view added here needs a matching case there, or its clicks do nothing.
     */
    @Override
    public void doMainUI() {
        ivUserCenterBack.setOnClickListener(this);
        ivUserCenterCamera.setOnClickListener(this);
        ivUserCenterMore.setOnClickListener(this);
        civUserCenterUserpic.setOnClickListener(this);
        ssUserCenterXxgg.setOnClickListener(this);
        ssUserCenterCzsc.setOnClickListener(this);
        ssUserCenterWddd.setOnClickListener(this);
        ssUserCenterEwm.setOnClickListener(this);
        ssUserCenterWysj.setOnClickListener(this);
        ssUserCenterIncome.setOnClickListener(this);
        ssUserCenterFavorites.setOnClickListener(this);
        ss_user_xiaji.setOnClickListener(this);
        ss_user_center_my_hezuo.setOnClickListener(this);
    }

    /**
     * Without a token it only opens the login screen. With one, it requests the brief profile and,
     * on success, parses the reply into a UserInfoBean.
     */
    private void loadUserInfo() {
        String token = UserPrefs.getToken(mContext);
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(mContext, LoginAty.class));
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("token", token);
            postForm("https://www.app-server.example/api/user/bref_info", map, new ResultHandler() {
                @Override
                public void onSuccess(JsonElement json) {
                    UserInfoBean userInfoBean = new Gson().fromJson(json, new TypeToken<UserInfoBean>() {
                    }.getType());
                    // The level is saved to preferences before the header is drawn, so other code
                    // reading UserPrefs gets the level from the latest reply.
                    UserPrefs.setUserLevel(mContext, userInfoBean.getLevel());
                    showUserInfo(userInfoBean);
                }
            });
        }
    }

    /**
     * Runs on every return to this screen, so signing in elsewhere or logging out is reflected
     * here without extra calls.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(UserPrefs.getToken(mContext))) {
            civUserCenterUserpic.setImageDrawable(getResources().getDrawable(R.drawable.ico_user_noload));
            llUserCenterLandinfo.setVisibility(View.GONE);
            ivUserCenterCamera.setVisibility(View.GONE);
            tvUserCenterUsername.setText("欢迎使用" + getString(R.string.app_name));
            // Clearing the cache makes onClick treat the user as not yet approved, and start the
            // more screen with canChange true and no status.
            userInfo = null;
        } else
            loadUserInfo();
    }

    /**
     * Cached profile from the last successful load, or null when logged out or before the first
     * reply arrives. onClick depends on it for the approval checks.
     */
    UserInfoBean userInfo;

    /**
     * Fills the header from the bean and makes the land info row and camera icon visible, undoing
     * the guest state set in onResume.
     */
    private void showUserInfo(UserInfoBean userInfoBean) {
        GlideUtils.loadCircleImage(mContext, civUserCenterUserpic, userInfoBean.getAvatar());
        llUserCenterLandinfo.setVisibility(View.VISIBLE);
        ivUserCenterCamera.setVisibility(View.VISIBLE);
        // An empty or null username shows a placeholder instead of a blank label.
        if (TextUtils.isEmpty(userInfoBean.getUsername())) {
            tvUserCenterUsername.setText("未设置");
        } else {
            tvUserCenterUsername.setText(userInfoBean.getUsername());
        }
        tvUserCenterUsertype.setText("用户级别:" + userInfoBean.getLevel());
        tvUserCenterUserstate.setText("审核状态:" + userInfoBean.getStatus());
        // The bean is cached only after the header is filled, so by the time onClick sees it, the
        // screen already shows the same data.
        userInfo = userInfoBean;
        hideWaitDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_user_center_more:
                // canChange starts true and becomes false only when a cached profile has the
                // approved status. For example, with userInfo null the more screen gets canChange
                // true and no status extra.
                boolean canChange = true;
                if (userInfo != null && userInfo.getStatus().equals("已审核")) {
                    canChange = false;
                }
                if (userInfo != null)
                    startActivity(new Intent(mContext, UserCenterMoreAty.class).putExtra("canChange", canChange).putExtra("status", userInfo.getStatus()));
                else
                    startActivity(new Intent(mContext, UserCenterMoreAty.class).putExtra("canChange", canChange));
                break;
            case R.id.civ_user_center_userpic:
                if (TextUtils.isEmpty(UserPrefs.getToken(mContext))) {
                    startActivityForResult(new Intent(mContext, LoginAty.class), 10001);
                }
                break;
            case R.id.iv_user_center_camera:
                // The camera icon is made visible only by showUserInfo and hidden in onResume when
                // there is no token.
                showAvatarPicker();
                break;
            case R.id.ss_user_xiaji://下级用户
                if (TextUtils.isEmpty(UserPrefs.getToken(mContext)))
                    startActivity(new Intent(mContext, LoginAty.class));
                else
                    startActivity(new Intent(mContext, MySubAty.class));
                break;
            case R.id.ss_user_center_income://收益
                if (TextUtils.isEmpty(UserPrefs.getToken(mContext)))
                    startActivity(new Intent(mContext, LoginAty.class));
                else
                    startActivity(new Intent(mContext, MyInComeAty.class));
                break;
            // Opening this screen and the manual below needs no token.
            case R.id.ss_user_center_xxgg:
                startActivity(new Intent(mContext, SystemAdAty.class));
                break;
            case R.id.ss_user_center_wddd:
                if (TextUtils.isEmpty(UserPrefs.getToken(mContext)))
                    startActivity(new Intent(mContext, LoginAty.class));
                else
                    startActivity(new Intent(mContext, MyOrderAty.class));
                break;
            case R.id.ss_user_center_wysj:
                if (TextUtils.isEmpty(UserPrefs.getToken(mContext)))
                    startActivity(new Intent(mContext, LoginAty.class));
                else {
                    // A token alone is not enough here: the cached profile must exist and carry
                    // the approved status. Otherwise only a toast is shown, which also happens
                    // while the first load is still pending.
                    if (userInfo != null && userInfo.getStatus().equals("已审核"))
                        startActivity(new Intent(mContext, VipAty.class));
                    else
                        ToastUtils.showLong(mContext, "此账号审核未通过，请先审核");
                }
                break;
            case R.id.ss_user_center_czsc:
                // The page title and address go in as the title and url extras.
                startActivity(new Intent(mContext, XWebViewAty.class).putExtra("title", "操作手册")
                        .putExtra("url", "https://www.app-server.example/api/comm/operation_manual"));//操作手册链接
                break;
            case R.id.ss_user_center_ewm:
                if (TextUtils.isEmpty(UserPrefs.getToken(mContext)))
                    startActivity(new Intent(mContext, LoginAty.class));
                else
                    startActivity(new Intent(mContext, QCcodeAty.class));
                break;
            case R.id.ss_user_center_favorites:
                if (TextUtils.isEmpty(UserPrefs.getToken(mContext)))
                    startActivity(new Intent(mContext, LoginAty.class));
                else
                    startActivity(new Intent(mContext, MyFavoritesAty.class));
                break;
            case R.id.ss_user_center_my_hezuo:
                if (TextUtils.isEmpty(UserPrefs.getToken(mContext)))
                    startActivity(new Intent(mContext, LoginAty.class));
                else
                    startActivity(new Intent(mContext, BrandCopnAty.class));
                break;
        }
    }

    /**
     * Offers two choices. The chosen position, 0 for the first item and 1 for the second, is
     * passed unchanged to TakePhotoDialogFragment along with 200 and 200.
     */
    private void showAvatarPicker() {
        String[] item = new String[]{"拍照", "从相册选择"};
        DialogUtils.showListDialog(mContext, "请选择", item, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                TakePhotoDialogFragment frag = new TakePhotoDialogFragment(which,200,200);
                frag.show(getChildFragmentManager(), "");
                // The handler uploads only the first image's compressed path; get(0) would throw
                // IndexOutOfBoundsException on an empty image list.
                frag.setCallback(new TakePhotoDialogFragment.PhotoResultCallback() {
                    @Override
                    public void onPhotoResult(TResult result) {
                        uploadAvatar(result.getImages().get(0).getCompressPath());
                    }
                });
            }
        });
    }

    /**
     * 上传头像
     */
    private void uploadAvatar(final String path) {
        String token = UserPrefs.getToken(mContext);
        if (TextUtils.isEmpty(token))
            startActivity(new Intent(mContext, LoginAty.class));

            File file = new File(path);
            final MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/*"), file);
            builder.addFormDataPart("avatar", file.getName(), requestFile);
            // Here the token goes in the query string, whereas loadUserInfo sends it as a form
            // field. start, onResult and onError each manage the wait dialog.
            asynpostData("https://www.app-server.example/api/user/avatar_mod?token=" + UserPrefs.getToken(mContext), builder.build(), new NetCallback() {
                @Override
                public void onResult(NetResultBean bean) {
                    // The wait dialog shown in start is closed before the reply is handled,
                    // whatever the error code.
                    hideWaitDialog();
                    super.onResult(bean);
                    // On success the header reloads from the local file, so the new avatar shows
                    // without another profile request.
                    if (bean.getErrcode() == 0) {
                        ToastUtils.showShort(mContext, "图片上传成功，感谢使用");
                        GlideUtils.loadCircleImage(mContext, civUserCenterUserpic, path);
                    } else if (bean.getErrcode() == 10001) {
                        startActivity(new Intent(mContext, LoginAty.class));
                    } else
                        ToastUtils.showShort(mContext, bean.getErrmsg());
                }

                @Override
                public void start() {
                    super.start();
                    showWaitDialog("正在上传，请勿取消...");
                }

                @Override
                public void onError(int code) {
                    super.onError(code);
                    hideWaitDialog();
                }
            });
    }
}
