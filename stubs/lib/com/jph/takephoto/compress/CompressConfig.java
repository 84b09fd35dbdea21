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

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        /** Largest file size in bytes. */
        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        /** Largest width or height in pixels. */
        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        /** Keep the uncompressed file and write the compressed one beside it. */
        public Builder enableReserveRaw(boolean enableReserveRaw) {
            config.enableReserveRaw = enableReserveRaw;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
