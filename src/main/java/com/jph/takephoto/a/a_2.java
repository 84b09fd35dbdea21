package com.jph.takephoto.a;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TException;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.PermissionManager;

/**
 * 拍照接口
 */
public interface a_2 {
    void a(int crop, CropOptions cropOptions);

    /**
     * Implementations may throw TException to signal failure.
     */
    void a(Uri imageUri, Uri outPutUri, CropOptions cropOptions) throws TException;

    void a(Uri imageUri, CropOptions cropOptions);

    void a(CompressConfig config, boolean openFlashMode);

    void a(TakePhotoOptions options);

    void a(com.jph.takephoto.model.b source, CropOptions cropOptions) throws TException;

    void a(PermissionManager.TPermissionType state);

    void b(Uri imageUri, CropOptions cropOptions);

    void c(Uri imageUri, CropOptions cropOptions);

    void cP(int code);

    void j(Uri outUri);

    void ls();

    void lt();

    /**
     * Classes b, c and d call this, onCreate and onSaveInstanceState before their own super call.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    /**
     * 处理结果的回调
     */
    interface a_3 {
        /**
         * 处理成功
         */
        void a(com.jph.takephoto.model.e result);

        /**
         * 处理失败
         *
         * @param msg 对应原因
         */
        void a(com.jph.takephoto.model.e result, String msg);

        /**
         * 处理取消
         */
        void ju();
    }
}
