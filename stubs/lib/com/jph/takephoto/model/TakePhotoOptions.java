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

    /**
     * The builder, under the name the code calls it by.
     */
    public static class a_2 {
        private final TakePhotoOptions options = new TakePhotoOptions();

        public a_2 W(boolean withOwnGallery) {
            options.withOwnGallery = withOwnGallery;
            return this;
        }

        public a_2 X(boolean correctImage) {
            options.correctImage = correctImage;
            return this;
        }

        public TakePhotoOptions lL() {
            return options;
        }
    }
}
