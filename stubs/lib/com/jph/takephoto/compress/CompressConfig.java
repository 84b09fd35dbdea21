package com.jph.takephoto.compress;

import java.io.Serializable;

/**
 * Stand-in for takephoto's compression settings: the largest file size in bytes, the largest
 * side in pixels, and whether the uncompressed file is kept.
 */
public class CompressConfig implements Serializable {
    int maxSize;
    int maxPixel;
    boolean enableReserveRaw;

    public int getMaxSize() {
        return maxSize;
    }

    public int getMaxPixel() {
        return maxPixel;
    }

    public boolean isEnableReserveRaw() {
        return enableReserveRaw;
    }

    /**
     * The builder, under the name the code calls it by.
     */
    public static class a_2 {
        private final CompressConfig config = new CompressConfig();

        /** Largest file size in bytes. */
        public a_2 cQ(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        /** Largest width or height in pixels. */
        public a_2 cR(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        /** Keep the uncompressed file and write the compressed one beside it. */
        public a_2 U(boolean enableReserveRaw) {
            config.enableReserveRaw = enableReserveRaw;
            return this;
        }

        public CompressConfig lv() {
            return config;
        }
    }
}
