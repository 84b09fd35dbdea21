/*
 * Declares the picture operations a host drives: capture from the camera, or pick from the gallery
 * or documents, singly or several at a time. Each can use optional crop options, and compression
 * is configured separately through onEnableCompress. A host forwards its onCreate,
 * onSaveInstanceState and onActivityResult calls here, so the implementation can keep and restore
 * a pending operation across recreation. Outcomes come back through the nested TakeResultListener
 * as success, failure or cancel, and permission check outcomes arrive through permissionNotify.
 */
package com.jph.takephoto.app;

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
public interface TakePhoto {
    void onPickMultipleWithCrop(int limit, CropOptions options);

    /**
     * Implementations may throw TException to signal failure.
     */
    void onCrop(Uri imageUri, Uri outPutUri, CropOptions options) throws TException;

    void onPickFromDocumentsWithCrop(Uri outPutUri, CropOptions options);

    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void setTakePhotoOptions(TakePhotoOptions options);

    /**
     * This overload crops a batch described by one MultipleCrop instead of a single source and
     * output Uri pair.
     */
    void onCrop(com.jph.takephoto.model.MultipleCrop source, CropOptions options) throws TException;

    void permissionNotify(PermissionManager.TPermissionType state);

    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    void onPickMultiple(int limit);

    void onPickFromCapture(Uri outUri);

    void onPickFromDocuments();

    void onPickFromGallery();

    /**
     * The base classes in this package call this, onCreate and onSaveInstanceState before their own super call.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    /**
     * 处理结果的回调
     */
    interface TakeResultListener {
        /**
         * 处理成功
         */
        void takeSuccess(com.jph.takephoto.model.TResult result);

        /**
         * 处理失败
         *
         * @param msg 对应原因
         */
        void takeFail(com.jph.takephoto.model.TResult result, String msg);

        /**
         * 处理取消
         */
        void takeCancel();
    }
}
