/*
 * A pass-through transcoder: transcode returns the very resource it is given. One static instance
 * serves every type through an unchecked cast, which works because it keeps no state and generics
 * are erased.
 */
package com.bumptech.glide.load.resource.f;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/**
 * A simple {@link ResourceTranscoder} that returns the given resource unchanged.
 *
 * @param <Z> The type of resource that is both decoded and translated.
 */
public class UnitTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    private static final UnitTranscoder<?> INSTANCE = new UnitTranscoder<>();

    public static <Z> ResourceTranscoder<Z, Z> get() {
        return (ResourceTranscoder<Z, Z>) INSTANCE;
    }

    @Override
    public Resource<Z> transcode(Resource<Z> toTranscode) {
        return toTranscode;
    }

    @Override
    public String getId() {
        return "";
    }
}
