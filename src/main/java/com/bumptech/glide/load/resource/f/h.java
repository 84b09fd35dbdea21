package com.bumptech.glide.load.resource.f;

import com.bumptech.glide.load.engine.k;

/**
 * A simple {@link f} that returns the given resource unchanged.
 *
 * @param <Z> The type of resource that is both decoded and translated.
 */
public class h<Z> implements f<Z, Z> {
    private static final h<?> INSTANCE = new h<>();

    public static <Z> f<Z, Z> hX() {
        return (f<Z, Z>) INSTANCE;
    }

    @Override
    public k<Z> d(k<Z> toTranscode) {
        return toTranscode;
    }

    @Override
    public String getId() {
        return "";
    }
}
