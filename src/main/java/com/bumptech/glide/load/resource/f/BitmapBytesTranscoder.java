/*
 * Turns a decoded Bitmap resource into a byte array by compressing it into an in-memory stream
 * with one format and quality, JPEG at 100 unless the two-argument constructor supplies others,
 * and then wraps the bytes in a BytesResource.
 */
package com.bumptech.glide.load.resource.f;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.io.ByteArrayOutputStream;

public class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    private final Bitmap.CompressFormat compressFormat;
    private final int quality;

    public BitmapBytesTranscoder() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapBytesTranscoder(Bitmap.CompressFormat compressFormat, int quality) {
        this.compressFormat = compressFormat;
        this.quality = quality;
    }

    @Override
    public Resource<byte[]> transcode(Resource<Bitmap> toTranscode) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        toTranscode.get().compress(compressFormat, quality, os);
        // The bitmap resource is recycled only after compress has written its data into the
        // stream, so the byte result no longer depends on it.
        toTranscode.recycle();
        return new com.bumptech.glide.load.resource.bytes.BytesResource(os.toByteArray());
    }

    @Override
    public String getId() {
        // TODO what about compression format?
        return "BitmapBytesTranscoder.com.bumptech.glide.load.resource.transcode";
    }
}
