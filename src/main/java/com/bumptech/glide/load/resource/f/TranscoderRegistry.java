/*
 * Maps a pair of decoded and transcoded classes to the transcoder registered for that pair and
 * returns it on lookup. A request whose two classes are the same skips the map and gets the shared
 * UnitTranscoder. Any other pair with no registration throws IllegalArgumentException.
 */
package com.bumptech.glide.load.resource.f;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.util.MultiClassKey;

import java.util.HashMap;
import java.util.Map;

public class TranscoderRegistry {
    /**
     * One mutable key is reused for every lookup so no key is allocated per call. It is static and
     * shared by all registries, so set and get must stay together inside the synchronized block on
     * it.
     */
    private static final MultiClassKey LOOKUP_KEY = new MultiClassKey();
    private final Map<MultiClassKey, ResourceTranscoder<?, ?>> transcoders = new HashMap<>();

    public <Z, R> void register(Class<Z> decodedClass, Class<R> transcodedClass,
                                ResourceTranscoder<Z, R> transcoder) {
        transcoders.put(new MultiClassKey(decodedClass, transcodedClass), transcoder);
    }

    public <Z, R> ResourceTranscoder<Z, R> get(Class<Z> decodedClass, Class<R> transcodedClass) {
        ResourceTranscoder<Z, R> result;

        if (decodedClass.equals(transcodedClass)) {
            result = (ResourceTranscoder<Z, R>) UnitTranscoder.get();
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
