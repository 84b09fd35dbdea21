/*
 * Creates a dialog fragment that, as soon as it is created, starts either a gallery pick or a
 * camera capture through the TakePhoto library, with compression and cropping to the given width
 * and height. A successful result is reported to a PhotoResultCallback. Every library call goes
 * through getTakePhoto(), whose proxy sends permission checks to invoke(). A request that is left
 * waiting is kept in pendingInvoke and resumed from onRequestPermissionsResult. Activity results
 * are forwarded to the library, which then calls takeSuccess, takeFail or takeCancel, and each of
 * these dismisses the dialog.
 */
package com.dranonex.ejl.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatDialogFragment;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import java.io.File;

@SuppressLint("ValidFragment")
public class TakePhotoDialogFragment extends AppCompatDialogFragment implements TakePhoto.TakeResultListener, InvokeListener {
  /**
   * Created lazily by getTakePhoto(), so read it through that method and not through this field,
   * which may still be null.
   */
  private TakePhoto takePhoto;
  /**
   * Set by invoke() only when the permission check answers WAIT, and handed back to the permission
   * manager in onRequestPermissionsResult.
   */
  private InvokeParam pendingInvoke;
  /**
   * A value of 1 picks from the gallery in onCreate; any other value, including the 0 left by the
   * no-argument constructor, starts a camera capture.
   */
  private int type;
  private int width;
  private int height;

  /**
   * Set by the screen that shows the fragment. A fragment the framework recreated has none, so
   * its result is not reported.
   */
  private PhotoResultCallback callback;

  public interface PhotoResultCallback {

    void onPhotoResult(TResult result);
  }

  public void setCallback(PhotoResultCallback listener) {
    this.callback = listener;
  }

  /**
   * For the framework, which recreates the fragment with this constructor when it restores its
   * activity; type, width and height are then 0.
   */
  public TakePhotoDialogFragment() {
  }

  public TakePhotoDialogFragment(int type, int width, int height) {
    this.type = type;
    this.width = width;
    this.height = height;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The library restores its own saved state before super.onCreate runs. Capture then starts at
    // once, with maxSize 1, so option 1 always takes the single gallery pick.
    getTakePhoto().onCreate(savedInstanceState);
    super.onCreate(savedInstanceState);
    if (type == 1) {
      launchCapture(getTakePhoto(), 1, 102400, width, height, 1);
    } else {
      launchCapture(getTakePhoto(), 2, 102400, width, height, 1);
    }

  }

  /**
   * 启动
   *
   * @param takePhoto
   * @param option    取图方式：1 或 2
   * @param size
   * @param width     maxSize大于1时的裁剪参数
   * @param height    maxSize大于1时的裁剪参数
   * @param maxSize
   */
  public void launchCapture(TakePhoto takePhoto, int option, int size, int width, int height, int maxSize) {
    // The output file is external storage, then temp/, then the current milliseconds with .jpg.
    // Missing parent directories are created before the Uri is built.
    File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
    if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
    Uri imageUri = Uri.fromFile(file);
    //压缩配置
    applyCompression(takePhoto);
    //拍图参数配置
    applyOptions(takePhoto);

    // Option 1 with maxSize above 1 takes the multi-pick path and crops to the width and height
    // arguments. Other option 1 calls and option 2 crop to the fragment's own fields. Any other
    // option value starts nothing.
    switch (option) {
      case 1:
        if (maxSize > 1) {
          takePhoto.onPickMultipleWithCrop(size, buildCropOptions(width, height));
        } else {
          takePhoto.onPickFromGalleryWithCrop(imageUri, buildCropOptions(this.width, this.height));
        }
        break;
      case 2:
        takePhoto.onPickFromCaptureWithCrop(imageUri, buildCropOptions(this.width, this.height));
    }
  }

  private void applyOptions(TakePhoto takePhoto) {
    TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
    builder.setWithOwnGallery(true);
    builder.setCorrectImage(true);
    takePhoto.setTakePhotoOptions(builder.create());
  }

  /**
   * 压缩
   *
   * @param takePhoto
   */
  private void applyCompression(TakePhoto takePhoto) {
    CompressConfig config = new CompressConfig.Builder()
        .setMaxSize(102400)
        .setMaxPixel(200)
        .enableReserveRaw(false)
        .create();
    takePhoto.onEnableCompress(config, true);
  }

  /**
   * 裁剪
   *
   * @param x
   * @param y
   * @return
   */
  private CropOptions buildCropOptions(int x, int y) {
    CropOptions.Builder builder = new CropOptions.Builder();
    builder.setOutputX(x).setOutputY(y);
    builder.setWithOwnCrop(true);
    //构建裁剪参数
    return builder.create();
  }


  @Override
  public void takeCancel() {
    this.getDialog().dismiss();
  }


  @Override
  public void takeFail(TResult result, String msg) {
    this.getDialog().dismiss();
  }

  /**
   * Only a success reaches the callback, and only when one was set; all three outcomes close the
   * dialog.
   */
  @Override
  public void takeSuccess(TResult result) {
    if (callback != null) {
      callback.onPhotoResult(result);
    }
    this.getDialog().dismiss();
  }


  @Override
  public void onSaveInstanceState(Bundle outState) {
    getTakePhoto().onSaveInstanceState(outState);
    super.onSaveInstanceState(outState);
  }


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Forwarding lets the library finish the pick or crop and then call the result methods above.
    getTakePhoto().onActivityResult(requestCode, resultCode, data);
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    PermissionManager.handlePermissionsResult(getActivity(), type, pendingInvoke, this);
  }

  public TakePhoto getTakePhoto() {
    if (takePhoto == null) {
      // Binding through TakePhotoInvocationHandler with this fragment as listener makes the
      // library consult invoke() for its permission checks.
      takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
          .bind(new TakePhotoImpl(this, this));
    }
    return takePhoto;
  }

  @Override
  public PermissionManager.TPermissionType invoke(InvokeParam invoke) {
    PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this),
        invoke.getMethod());
    // Only WAIT is remembered; any other result is returned for the library to act on directly.
    if (PermissionManager.TPermissionType.WAIT.equals(type)) {
      this.pendingInvoke = invoke;
    }
    return type;
  }
}
