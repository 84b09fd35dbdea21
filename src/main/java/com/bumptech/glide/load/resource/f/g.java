package com.bumptech.glide.load.resource.f;

import java.util.HashMap;
import java.util.Map;

public class g {
    private static final com.bumptech.glide.i.h LOOKUP_KEY = new com.bumptech.glide.i.h();
    private final Map<com.bumptech.glide.i.h, f<?, ?>> transcoders = new HashMap<>();

    public <Z, R> void a(Class<Z> decodedClass, Class<R> transcodedClass,
                                f<Z, R> transcoder) {
        transcoders.put(new com.bumptech.glide.i.h(decodedClass, transcodedClass), transcoder);
    }

    public <Z, R> f<Z, R> i(Class<Z> decodedClass, Class<R> transcodedClass) {
        f<Z, R> result;

        if (decodedClass.equals(transcodedClass)) {
            result = (f<Z, R>) h.hX();
        } else {
            synchronized (LOOKUP_KEY) {
                LOOKUP_KEY.k(decodedClass, transcodedClass);
                result = (f<Z, R>) transcoders.get(LOOKUP_KEY);
            }
            if (result == null) {
                throw new IllegalArgumentException("No transcoder registered for " + decodedClass
                        + " and " + transcodedClass);
            }
        }
        return result;
    }
}
