/*
 * Adapts a GlideBitmapDrawableTranscoder to the ResourceTranscoder<Bitmap, GlideDrawable>
 * interface. Both transcoding and the id are handed to that delegate. A caller either passes a
 * Context, from which the delegate is built, or passes in a ready delegate.
 */
package com.bumptech.glide.load.resource.f;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/**
 * An {@link ResourceTranscoder} that converts {@link android.graphics.Bitmap}s into
 * {@link com.bumptech.glide.load.resource.drawable.GlideDrawable}s.
 */
public class BitmapToGlideDrawableTranscoder implements ResourceTranscoder<Bitmap, com.bumptech.glide.load.resource.drawable.GlideDrawable> {
    private final GlideBitmapDrawableTranscoder transcoder;

    public BitmapToGlideDrawableTranscoder(Context context) {
        this(new GlideBitmapDrawableTranscoder(context));
    }

    public BitmapToGlideDrawableTranscoder(GlideBitmapDrawableTranscoder glideBitmapDrawableTranscoder) {
        transcoder = glideBitmapDrawableTranscoder;
    }


    @Override
    public Resource<com.bumptech.glide.load.resource.drawable.GlideDrawable> transcode(Resource<Bitmap> toTranscode) {
        // Casting through the raw Resource type lets the delegate's result pass as a GlideDrawable
        // resource; generics are erased, so nothing checks the element type here.
        return (Resource<com.bumptech.glide.load.resource.drawable.GlideDrawable>) (Resource) transcoder.transcode(toTranscode);
    }

    @Override
    public String getId() {
        return transcoder.getId();
    }
}
