/*
 * Wraps a decoded Bitmap in a GlideBitmapDrawable built against the app's Resources. It returns
 * that drawable as a resource that also carries a BitmapPool. The Context constructor pulls both
 * from the context and the Glide singleton, while the other constructor takes them directly.
 */
package com.bumptech.glide.load.resource.f;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/**
 * An {@link ResourceTranscoder} that converts bitmaps into {@link GlideBitmapDrawable} drawables.
 */
public class GlideBitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, GlideBitmapDrawable> {
    private final Resources resources;
    private final com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool;

    public GlideBitmapDrawableTranscoder(Context context) {
        // Glide.get(context) supplies the shared pool, so drawables made here use the same pool as
        // the rest of Glide.
        this(context.getResources(), Glide.get(context).getBitmapPool());
    }

    public GlideBitmapDrawableTranscoder(Resources resources, com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool) {
        this.resources = resources;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public com.bumptech.glide.load.engine.Resource<GlideBitmapDrawable> transcode(com.bumptech.glide.load.engine.Resource<Bitmap> toTranscode) {
        GlideBitmapDrawable drawable = new GlideBitmapDrawable(resources, toTranscode.get());
        // Unlike BitmapBytesTranscoder, the input resource is not recycled here. The bitmap lives
        // on inside the drawable, and the pool is passed to the new resource along with it.
        return new com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawableResource(drawable, bitmapPool);
    }

    @Override
    public String getId() {
        return "GlideBitmapDrawableTranscoder.com.bumptech.glide.load.resource.transcode";
    }
}
