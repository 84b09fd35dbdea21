/*
 * A FragmentActivity base with the same role as TakePhotoActivity, for hosts that use support
 * fragments. It lazily binds one TakePhoto instance with this activity as host and listener, and
 * forwards onCreate, onSaveInstanceState and onActivityResult to it before super. Its invoke hook
 * stores a WAIT request so that onRequestPermissionsResult can hand it, with the final outcome, to
 * PermissionManager. The take* callbacks only log and exist to be overridden.
 */
package com.jph.takephoto.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.jph.takephoto.R;
import com.jph.takephoto.permission.PermissionManager;

/**
 * FragmentActivity 的父类封装，将生命周期转发给 TakePhoto 实例并处理权限请求
 */
public class TakePhotoFragmentActivity extends FragmentActivity implements TakePhoto.TakeResultListener, com.jph.takephoto.permission.InvokeListener {
    /**
     * The fully qualified class name, used as the log tag.
     */
    private static final String TAG = TakePhotoFragmentActivity.class.getName();
    /**
     * This field is created lazily by getTakePhoto, and the same instance is used for the life of this
     * activity.
     */
    private TakePhoto takePhoto;
    /**
     * 权限处理请求对象
     */
    private com.jph.takephoto.model.InvokeParam invokeParam;

    /**
     * 获取 TakePhoto 实例，首次调用时创建
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Because onCreate calls getTakePhoto before super.onCreate, this instance exists before any
            // other callback is forwarded.
            takePhoto = (TakePhoto) com.jph.takephoto.permission.TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * 获取到图片的回调方法
     */
    @Override
    public void takeSuccess(com.jph.takephoto.model.TResult result) {
        // Only logs the compressed file path; override this to act on the result.
        Log.i(TAG, "takeSuccess：" + result.getImage().getCompressPath());
    }

    /**
     * 获取图片失败的回调方法
     *
     * @param msg    回调信息
     */
    @Override
    public void takeFail(com.jph.takephoto.model.TResult result, String msg) {
        Log.i(TAG, "takeFail:" + msg);
    }

    /**
     * 获取图片取消的回调方法
     */
    @Override
    public void takeCancel() {
        Log.i(TAG, getResources().getString(R.string.msg_operation_canceled));
    }

    /**
     * 返回方法，注意，子类重写onActivityResult方法实现时，要调用getTakePhoto().onActivityResult(requestCode, resultCode,
     * data);
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded before super because FragmentActivity's onActivityResult passes results on to
        // its fragments. TakePhoto therefore sees every result first, unfiltered by request code.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 保存状态
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The call is forwarded before super writes its own state.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * 恢复状态
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The call is forwarded before super so that saved state reaches takePhoto first.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Folds the permission and grant arrays into one TPermissionType for the stored request.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // invokeParam holds the request that last returned WAIT. It is null if none did.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }
    @Override
    public PermissionManager.TPermissionType invoke(com.jph.takephoto.model.InvokeParam invokeParam) {
        // The check covers the permissions tied to the invoked method, with this activity wrapped
        // in a TContextWrap.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(com.jph.takephoto.model.TContextWrap.of(this),
                invokeParam.getMethod());
        // A later WAIT replaces an earlier stored request, so only the newest pending one is
        // resumed.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            // Only a WAIT result keeps the request, so it is still available when
            // onRequestPermissionsResult arrives.
            this.invokeParam = invokeParam;
        }
        // Returned for every outcome; only WAIT depends on the later permission callback.
        return type;
    }
}
