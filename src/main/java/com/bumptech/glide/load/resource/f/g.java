package com.bumptech.glide.load.resource.f;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.util.MultiClassKey;

import java.util.HashMap;
import java.util.Map;

public class g {
    private static final MultiClassKey LOOKUP_KEY = new MultiClassKey();
    private final Map<MultiClassKey, ResourceTranscoder<?, ?>> transcoders = new HashMap<>();

    public <Z, R> void a(Class<Z> decodedClass, Class<R> transcodedClass,
                                ResourceTranscoder<Z, R> transcoder) {
        transcoders.put(new MultiClassKey(decodedClass, transcodedClass), transcoder);
    }

    public <Z, R> ResourceTranscoder<Z, R> i(Class<Z> decodedClass, Class<R> transcodedClass) {
        ResourceTranscoder<Z, R> result;

        if (decodedClass.equals(transcodedClass)) {
            result = (ResourceTranscoder<Z, R>) h.hX();
        } else {
            synchronized (LOOKUP_KEY) {
                LOOKUP_KEY.set(decodedClass, transcodedClass);
                result = (ResourceTranscoder<Z, R>) transcoders.get(LOOKUP_KEY);
            }
            if (result == null) {
                throw new IllegalArgumentException("No transcoder registered for " + decodedClass
                        + " and " + transcodedClass);
            }
        }
        return result;
    }
}
