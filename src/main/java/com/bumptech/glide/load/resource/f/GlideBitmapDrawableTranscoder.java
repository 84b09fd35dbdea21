package com.bumptech.glide.load.resource.f;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.l;
import com.bumptech.glide.load.resource.bitmap.k;

/**
 * An {@link f} that converts bitmaps into {@link k} drawables.
 */
public class GlideBitmapDrawableTranscoder implements f<Bitmap, k> {
    private final Resources resources;
    private final com.bumptech.glide.load.engine.a.c bitmapPool;

    public GlideBitmapDrawableTranscoder(Context context) {
        this(context.getResources(), l.aO(context).fc());
    }

    public GlideBitmapDrawableTranscoder(Resources resources, com.bumptech.glide.load.engine.a.c bitmapPool) {
        this.resources = resources;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public com.bumptech.glide.load.engine.k<k> d(com.bumptech.glide.load.engine.k<Bitmap> toTranscode) {
        k drawable = new k(resources, toTranscode.get());
        return new com.bumptech.glide.load.resource.bitmap.l(drawable, bitmapPool);
    }

    @Override
    public String getId() {
        return "GlideBitmapDrawableTranscoder.com.bumptech.glide.load.resource.transcode";
    }
}
