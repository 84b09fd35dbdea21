/*
 * Loads remote images, bundled drawables and circular images into ImageViews through Glide, always
 * with a center crop. The Activity, Fragment and Context overloads differ only in which Glide.with
 * call they use, which ties the request to that owner's lifecycle. Each overload then goes through
 * a private helper that checks the input and picks the request chain.
 */
package com.dranonex.ejl.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.dranonex.ejl.R;

/**
 * Glide工具类
 *
 */
public class GlideUtils {

    /**
     * 加载图片
     */
    public static void loadImage(Activity activity, ImageView ivImg, String imgUrl) {
        loadInto(Glide.with(activity), imgUrl, ivImg);
    }

    public static void loadImage(Fragment fragment, ImageView ivImg, String imgUrl) {
        loadInto(Glide.with(fragment), imgUrl, ivImg);
    }

    public static void loadImage(Context context, ImageView ivImg, String imgUrl) {
        loadInto(Glide.with(context), imgUrl, ivImg);
    }

    /**
     * error is the drawable resource shown when this load fails, in place of the default one.
     */
    public static void loadImageWithError(Context context, ImageView ivImg, String imgUrl, int error) {
        loadIntoWithError(Glide.with(context), imgUrl, ivImg,error);
    }

    /**
     * 加载资源图片
     */
    public static void loadImageRes(Activity activity, ImageView ivImg, int imgRes) {
        loadResInto(Glide.with(activity), imgRes, ivImg);
    }

    public static void loadImageRes(Fragment fragment, ImageView ivImg, int imgRes) {
        loadResInto(Glide.with(fragment), imgRes, ivImg);
    }

    public static void loadImageRes(Context context, ImageView ivImg, int imgRes) {
        loadResInto(Glide.with(context), imgRes, ivImg);
    }

    public static void loadCircleImage(Context context, ImageView imageView, String url) {
        // Loads the URL as a bitmap and, instead of setting it directly, wraps it in a
        // RoundedBitmapDrawable marked circular so it is clipped to a circle; the circle
        // placeholder shows while loading.
        Glide.with(context).load(url).asBitmap().centerCrop().placeholder(R.drawable.ico_default_cir_1_1).into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                imageView.setImageDrawable(circularBitmapDrawable);
            }
        });

    }

    private static void loadInto(RequestManager manager, String imgUrl, ImageView ivImg) {
        // A null or empty URL starts no request, so the view keeps its current image.
        if (!TextUtils.isEmpty(imgUrl)) {
            // A URL ending in .gif is loaded with asGif so it animates; any other URL gets a plain
            // request. endsWith is case-sensitive, so a URL ending in .GIF takes the plain path.
            if (imgUrl.endsWith(".png") || imgUrl.endsWith(".jpg")) {
                manager.load(imgUrl).centerCrop().error(R.drawable.ico_default_1_1).into(ivImg);
            } else if (imgUrl.endsWith(".gif")) {
                manager.load(imgUrl).asGif().centerCrop().error(R.drawable.ico_default_1_1).into(ivImg);
            } else {
                manager.load(imgUrl).centerCrop().error(R.drawable.ico_default_1_1).into(ivImg);
            }
        }
    }

    private static void loadIntoWithError(RequestManager manager, String imgUrl, ImageView ivImg,int error) {
        if (!TextUtils.isEmpty(imgUrl)) {
            // Any ending is loaded. An empty URL still starts a request with the default drawable.
            manager.load(imgUrl).centerCrop().error(error).into(ivImg);
        }else{
            manager.load(imgUrl).centerCrop().error(R.drawable.ico_default_1_1).into(ivImg);
        }
    }

    private static void loadResInto(RequestManager manager, int imgRes, ImageView ivImg) {
        // Resource id 0 means no resource, so no request is made and the view is left as it is.
        if (imgRes != 0) {
            manager.load(imgRes).centerCrop().into(ivImg);
        }
    }

}
