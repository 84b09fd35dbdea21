package com.bumptech.glide.load.resource.f;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.k;

/**
 * An {@link f} that converts {@link android.graphics.Bitmap}s into
 * {@link com.bumptech.glide.load.resource.b.b}s.
 */
public class b implements f<Bitmap, com.bumptech.glide.load.resource.b.b> {
    private final GlideBitmapDrawableTranscoder transcoder;

    public b(Context context) {
        this(new GlideBitmapDrawableTranscoder(context));
    }

    public b(GlideBitmapDrawableTranscoder glideBitmapDrawableTranscoder) {
        transcoder = glideBitmapDrawableTranscoder;
    }


    @Override
    public k<com.bumptech.glide.load.resource.b.b> d(k<Bitmap> toTranscode) {
        return (k<com.bumptech.glide.load.resource.b.b>) (k) transcoder.d(toTranscode);
    }

    @Override
    public String getId() {
        return transcoder.getId();
    }
}
