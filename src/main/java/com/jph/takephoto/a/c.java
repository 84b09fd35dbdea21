package com.jph.takephoto.a;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.jph.takephoto.R;
import com.jph.takephoto.permission.PermissionManager;

/**
 * Fragment 的父类封装，将生命周期转发给 a_2 实例并处理权限请求
 */
public class c extends Fragment implements a_2.a_3, com.jph.takephoto.permission.a_2 {
    private static final String TAG = c.class.getName();
    /**
     * This field is created lazily by jv, and the same instance is used for the life of this
     * fragment.
     */
    private a_2 zL;
    /**
     * 权限处理
     */
    private com.jph.takephoto.model.a_2 zK;

    /**
     * 获取 a_2 实例，首次调用时创建
     */
    public a_2 jv() {
        if (zL == null) {
            // Because onCreate calls jv before super.onCreate, this instance exists before any
            // other callback is forwarded.
            zL = (a_2) com.jph.takephoto.permission.b.a(this).c(new e(this, this));
        }
        return zL;
    }

    /**
     * 获取到图片的回调方法
     */
    @Override
    public void a(com.jph.takephoto.model.e result) {
        Log.i(TAG, "takeSuccess：" + result.lK().getCompressPath());
    }

    /**
     * 获取图片失败的回调方法
     *
     * @param msg    回调信息
     */
    @Override
    public void a(com.jph.takephoto.model.e result, String msg) {
        Log.i(TAG, "takeFail:" + msg);
    }

    /**
     * 获取图片取消的回调方法
     */
    @Override
    public void ju() {
        Log.i(TAG, getResources().getString(R.string.msg_operation_canceled));
    }

    /**
     * 返回方法，注意，子类重写onActivityResult方法实现时，要调用jv().onActivityResult(requestCode, resultCode,
     * data);
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        jv().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 保存状态
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The call is forwarded before super writes its own state.
        jv().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * 恢复状态
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The call is forwarded before super so that saved state reaches zL first.
        jv().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.a(requestCode, permissions, grantResults);
        // getActivity() is passed here, so this result must arrive while the fragment is attached.
        // zK is null if no request waited.
        PermissionManager.a(getActivity(), type, zK, this);
    }
    @Override
    public PermissionManager.TPermissionType a(com.jph.takephoto.model.a_2 invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.a(com.jph.takephoto.model.c.d(this), invokeParam.lB());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            // Only a WAIT result keeps the request, so it is still available when
            // onRequestPermissionsResult arrives.
            this.zK = invokeParam;
        }
        return type;
    }
}
