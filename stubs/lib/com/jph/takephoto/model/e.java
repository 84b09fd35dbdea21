package com.jph.takephoto.model;

import java.util.ArrayList;

/**
 * Stand-in for takephoto's result under the name the code calls it by (TResult): lJ() is
 * getImages(), lK() the first image.
 */
public class e extends TResult {
    public e(ArrayList<TImage> images) {
        super(images);
    }

    public ArrayList<TImage> lJ() {
        return getImages();
    }

    public TImage lK() {
        return getImages().get(0);
    }
}
