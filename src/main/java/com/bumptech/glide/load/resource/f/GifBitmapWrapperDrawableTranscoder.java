package com.bumptech.glide.load.resource.f;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.k;

public class GifBitmapWrapperDrawableTranscoder
        implements f<com.bumptech.glide.load.resource.e.a, com.bumptech.glide.load.resource.b.b> {
    private final f<Bitmap, k> bitmapDrawableResourceTranscoder;

    public GifBitmapWrapperDrawableTranscoder(f<Bitmap, k> bitmapDrawableResourceTranscoder) {
        this.bitmapDrawableResourceTranscoder = bitmapDrawableResourceTranscoder;
    }

    @Override
    public com.bumptech.glide.load.engine.k<com.bumptech.glide.load.resource.b.b> d(
            com.bumptech.glide.load.engine.k<com.bumptech.glide.load.resource.e.a> toTranscode) {
        com.bumptech.glide.load.resource.e.a gifBitmap = toTranscode.get();
        com.bumptech.glide.load.engine.k<Bitmap> bitmapResource = gifBitmap.hU();
        final com.bumptech.glide.load.engine.k<? extends com.bumptech.glide.load.resource.b.b> result;

        if (bitmapResource != null) {
            result = bitmapDrawableResourceTranscoder.d(bitmapResource);
        } else {
            result = gifBitmap.hV();
        }

        return (com.bumptech.glide.load.engine.k<com.bumptech.glide.load.resource.b.b>) result;
    }

    @Override
    public String getId() {
        return "GifBitmapWrapperDrawableTranscoder.com.bumptech.glide.load.resource.transcode";
    }
}
