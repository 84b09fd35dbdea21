package com.jph.takephoto.model;

import java.io.Serializable;

/**
 * Stand-in for takephoto's crop settings: the output width and height in pixels (which also give
 * the aspect ratio) and whether the library's own crop tool is asked for.
 */
public class CropOptions implements Serializable {
    int outputX;
    int outputY;
    boolean withOwnCrop;

    public int getOutputX() {
        return outputX;
    }

    public int getOutputY() {
        return outputY;
    }

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setOutputX(int outputX) {
            options.outputX = outputX;
            return this;
        }

        public Builder setOutputY(int outputY) {
            options.outputY = outputY;
            return this;
        }

        /** The stand-in always crops in-process, so this only records the wish. */
        public Builder setWithOwnCrop(boolean withOwnCrop) {
            options.withOwnCrop = withOwnCrop;
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
