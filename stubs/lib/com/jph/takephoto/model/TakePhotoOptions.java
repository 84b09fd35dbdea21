package com.jph.takephoto.model;

import java.io.Serializable;

/**
 * Stand-in for takephoto's pick options: the own-gallery wish (the stand-in always uses the
 * system picker) and whether a photo is turned upright by its EXIF orientation.
 */
public class TakePhotoOptions implements Serializable {
    boolean withOwnGallery;
    boolean correctImage;

    public boolean isCorrectImage() {
        return correctImage;
    }

    public static class Builder {
        private final TakePhotoOptions options = new TakePhotoOptions();

        public Builder setWithOwnGallery(boolean withOwnGallery) {
            options.withOwnGallery = withOwnGallery;
            return this;
        }

        public Builder setCorrectImage(boolean correctImage) {
            options.correctImage = correctImage;
            return this;
        }

        public TakePhotoOptions create() {
            return options;
        }
    }
}
