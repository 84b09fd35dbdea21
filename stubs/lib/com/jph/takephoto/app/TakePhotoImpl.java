package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.MultipleCrop;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TException;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.PermissionManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Stand-in for takephoto's TakePhotoImpl. Picks go through
 * the system picker (ACTION_GET_CONTENT / ACTION_OPEN_DOCUMENT) and captures through
 * ACTION_IMAGE_CAPTURE into a file under the app cache. On the result the chosen content is copied
 * into a real file, cropped in-process to the crop size (centre crop, then scaled), turned upright
 * if asked, compressed to the CompressConfig limits, and handed to the listener as a TResult
 * whose images' compress path is that file.
 */
public class TakePhotoImpl implements TakePhoto {
    private static final int REQUEST_PICK = 1001;
    private static final int REQUEST_CAPTURE = 1002;

    private final TContextWrap contextWrap;
    private final TakePhoto.TakeResultListener listener;
    private CompressConfig compressConfig;
    private TakePhotoOptions takePhotoOptions;
    private CropOptions cropOptions;
    /** Where a single picked or captured image ends up; null: a new file under the cache. */
    private Uri outPutUri;
    private Uri captureUri;
    private int limit = 1;

    public TakePhotoImpl(Activity activity, TakePhoto.TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(activity);
        this.listener = listener;
    }

    public TakePhotoImpl(Fragment fragment, TakePhoto.TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(fragment);
        this.listener = listener;
    }

    @Override
    public void onPickMultipleWithCrop(int limit, CropOptions cropOptions) {
        pick(Intent.ACTION_GET_CONTENT, limit, null, cropOptions);
    }

    @Override
    public void onCrop(Uri imageUri, Uri outPutUri, CropOptions cropOptions) throws TException {
        ArrayList<Uri> sources = new ArrayList<>();
        sources.add(imageUri);
        ArrayList<Uri> outs = new ArrayList<>();
        outs.add(outPutUri);
        this.cropOptions = cropOptions;
        // No crop screen opens here; the real class starts a crop activity and delivers the image
        // from that activity's result.
        deliverOrThrow(sources, outs);
    }

    @Override
    public void onPickFromDocumentsWithCrop(Uri outPutUri, CropOptions cropOptions) {
        pick(Intent.ACTION_OPEN_DOCUMENT, 1, outPutUri, cropOptions);
    }

    /** Compression runs at once, so no progress dialog is shown. */
    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        this.takePhotoOptions = options;
    }

    @Override
    public void onCrop(MultipleCrop source, CropOptions cropOptions) throws TException {
        this.cropOptions = cropOptions;
        deliverOrThrow(source.getUris(), source.getOutUris());
    }

    /** PermissionManager answers the listener itself, so nothing is kept here. */
    @Override
    public void permissionNotify(PermissionManager.TPermissionType state) {
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions cropOptions) {
        pick(Intent.ACTION_GET_CONTENT, 1, outPutUri, cropOptions);
    }

    /** The camera writes under the cache, the crop goes to outPutUri. */
    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions cropOptions) {
        capture(Uri.fromFile(newCacheFile()), outPutUri, cropOptions);
    }

    @Override
    public void onPickMultiple(int limit) {
        pick(Intent.ACTION_GET_CONTENT, limit, null, null);
    }

    @Override
    public void onPickFromCapture(Uri outUri) {
        capture(outUri, outUri, null);
    }

    @Override
    public void onPickFromDocuments() {
        pick(Intent.ACTION_OPEN_DOCUMENT, 1, null, null);
    }

    @Override
    public void onPickFromGallery() {
        pick(Intent.ACTION_GET_CONTENT, 1, null, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK && requestCode != REQUEST_CAPTURE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        ArrayList<Uri> sources = new ArrayList<>();
        if (requestCode == REQUEST_CAPTURE) {
            sources.add(captureUri);
        } else if (data != null && data.getClipData() != null) {
            ClipData clip = data.getClipData();
            // The system picker does not hold the user to the limit, so extra picks are dropped
            // here; the real class's own album selector stops the user at the limit.
            for (int i = 0; i < clip.getItemCount() && i < limit; i++) {
                sources.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            sources.add(data.getData());
        }
        if (sources.isEmpty()) {
            listener.takeFail(new TResult(new ArrayList<TImage>()), "no image");
            return;
        }
        ArrayList<Uri> outs = new ArrayList<>();
        for (int i = 0; i < sources.size(); i++) {
            outs.add(sources.size() == 1 && outPutUri != null ? outPutUri : Uri.fromFile(newCacheFile()));
        }
        try {
            deliverOrThrow(sources, outs);
        } catch (TException ex) {
            listener.takeFail(new TResult(new ArrayList<TImage>()), ex.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            compressConfig = (CompressConfig) savedInstanceState.getSerializable("takephoto.compressConfig");
            takePhotoOptions = (TakePhotoOptions) savedInstanceState.getSerializable("takephoto.takePhotoOptions");
            cropOptions = (CropOptions) savedInstanceState.getSerializable("takephoto.cropOptions");
            outPutUri = savedInstanceState.getParcelable("takephoto.outPutUri");
            captureUri = savedInstanceState.getParcelable("takephoto.captureUri");
            limit = savedInstanceState.getInt("takephoto.limit", 1);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("takephoto.compressConfig", compressConfig);
        outState.putSerializable("takephoto.takePhotoOptions", takePhotoOptions);
        outState.putSerializable("takephoto.cropOptions", cropOptions);
        outState.putParcelable("takephoto.outPutUri", outPutUri);
        outState.putParcelable("takephoto.captureUri", captureUri);
        outState.putInt("takephoto.limit", limit);
    }

    private void pick(String action, int limit, Uri outPutUri, CropOptions cropOptions) {
        this.limit = limit;
        this.outPutUri = outPutUri;
        this.cropOptions = cropOptions;
        Intent intent = new Intent(action).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        if (limit > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        contextWrap.startActivityForResult(intent, REQUEST_PICK);
    }

    private void capture(Uri captureUri, Uri outPutUri, CropOptions cropOptions) {
        this.limit = 1;
        this.captureUri = captureUri;
        this.outPutUri = outPutUri;
        this.cropOptions = cropOptions;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        contextWrap.startActivityForResult(intent, REQUEST_CAPTURE);
    }

    private File newCacheFile() {
        File dir = new File(contextWrap.getActivity().getCacheDir(), "takephoto");
        dir.mkdirs();
        return new File(dir, System.nanoTime() + ".jpg");
    }

    /** Copies, crops and compresses each source into its out file, then reports success. */
    private void deliverOrThrow(ArrayList<Uri> sources, ArrayList<Uri> outs) throws TException {
        ArrayList<TImage> images = new ArrayList<>();
        try {
            for (int i = 0; i < sources.size(); i++) {
                File out = new File(outs.get(i).getPath());
                if (!sources.get(i).equals(outs.get(i))) {
                    copy(sources.get(i), out);
                }
                // Only outputX and outputY are read here, so options that set only an aspect leave
                // the image uncropped, while the real class crops to that aspect.
                if (cropOptions != null && cropOptions.getOutputX() > 0 && cropOptions.getOutputY() > 0) {
                    crop(out, cropOptions.getOutputX(), cropOptions.getOutputY());
                }
                images.add(new TImage(compress(out).getPath()));
            }
        } catch (IOException ex) {
            throw new TException(ex.toString());
        }
        // Reported synchronously here, before onCrop or onActivityResult returns; the real class
        // compresses on a background thread and reports afterwards.
        listener.takeSuccess(new TResult(images));
    }

    private void copy(Uri source, File out) throws IOException {
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        InputStream in = contextWrap.getActivity().getContentResolver().openInputStream(source);
        if (in == null) {
            throw new IOException("cannot open " + source);
        }
        OutputStream os = new FileOutputStream(out);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
        } finally {
            in.close();
            os.close();
        }
    }

    /** Decodes a file, turned upright by its EXIF orientation when the options ask for it; null if it is no image. */
    private Bitmap decode(File file) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null || takePhotoOptions == null || !takePhotoOptions.isCorrectImage()) {
            return bitmap;
        }
        int orientation = new ExifInterface(file.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Centre crop to the aspect width:height, scaled to width x height, written back as JPEG. */
    private void crop(File file, int width, int height) throws IOException {
        Bitmap bitmap = decode(file);
        if (bitmap == null) {
            return;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int cropW = w;
        int cropH = h;
        if ((long) w * height > (long) h * width) {
            cropW = Math.max(1, (int) ((long) h * width / height));
        } else {
            cropH = Math.max(1, (int) ((long) w * height / width));
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
        write(Bitmap.createScaledBitmap(cropped, width, height, true), file, 100);
    }

    /**
     * Scales the longer side down to maxPixel and lowers the JPEG quality until the file fits
     * maxSize. With enableReserveRaw the result goes to a new cache file, otherwise over the file.
     */
    private File compress(File file) throws IOException {
        if (compressConfig == null) {
            return file;
        }
        Bitmap bitmap = decode(file);
        if (bitmap == null) {
            return file;
        }
        int maxPixel = compressConfig.getMaxPixel();
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (maxPixel > 0 && longer > maxPixel) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() * maxPixel / longer),
                    Math.max(1, bitmap.getHeight() * maxPixel / longer), true);
        }
        File target = compressConfig.isEnableReserveRaw() ? newCacheFile() : file;
        int quality = 100;
        write(bitmap, target, quality);
        while (compressConfig.getMaxSize() > 0 && target.length() > compressConfig.getMaxSize() && quality > 10) {
            quality -= 10;
            write(bitmap, target, quality);
        }
        return target;
    }

    private void write(Bitmap bitmap, File file, int quality) throws IOException {
        OutputStream os = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        } finally {
            os.close();
        }
    }
}
