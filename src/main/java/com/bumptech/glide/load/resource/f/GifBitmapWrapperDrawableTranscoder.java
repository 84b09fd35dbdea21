/*
 * Converts a wrapper that holds either a Bitmap resource or a GIF resource into one GlideDrawable
 * resource. A bitmap, when present, goes through the bitmap transcoder given to the constructor.
 * Otherwise the wrapper's GIF resource is returned as it is. Either way the caller gets a single
 * resource type to display.
 */
package com.bumptech.glide.load.resource.f;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public class GifBitmapWrapperDrawableTranscoder
        implements ResourceTranscoder<com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapper, com.bumptech.glide.load.resource.drawable.GlideDrawable> {
    private final ResourceTranscoder<Bitmap, GlideBitmapDrawable> bitmapDrawableResourceTranscoder;

    public GifBitmapWrapperDrawableTranscoder(ResourceTranscoder<Bitmap, GlideBitmapDrawable> bitmapDrawableResourceTranscoder) {
        this.bitmapDrawableResourceTranscoder = bitmapDrawableResourceTranscoder;
    }

    @Override
    public com.bumptech.glide.load.engine.Resource<com.bumptech.glide.load.resource.drawable.GlideDrawable> transcode(
            com.bumptech.glide.load.engine.Resource<com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapper> toTranscode) {
        com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapper gifBitmap = toTranscode.get();
        com.bumptech.glide.load.engine.Resource<Bitmap> bitmapResource = gifBitmap.getBitmapResource();
        final com.bumptech.glide.load.engine.Resource<? extends com.bumptech.glide.load.resource.drawable.GlideDrawable> result;

        // A non-null bitmap takes priority, so the GIF resource is used only when the wrapper
        // holds no bitmap.
        if (bitmapResource != null) {
            result = bitmapDrawableResourceTranscoder.transcode(bitmapResource);
        } else {
            result = gifBitmap.getGifResource();
        }

        // The unchecked cast only narrows the wildcard type. Both branches yield resources whose
        // contents are GlideDrawable subtypes.
        return (com.bumptech.glide.load.engine.Resource<com.bumptech.glide.load.resource.drawable.GlideDrawable>) result;
    }

    @Override
    public String getId() {
        return "GifBitmapWrapperDrawableTranscoder.com.bumptech.glide.load.resource.transcode";
    }
}
