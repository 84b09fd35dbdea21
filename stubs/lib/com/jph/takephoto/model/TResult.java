package com.jph.takephoto.model;

import java.util.ArrayList;

/**
 * Stand-in for takephoto's result: the images one take produced.
 */
public class TResult {
    private final ArrayList<TImage> images;

    public TResult(ArrayList<TImage> images) {
        this.images = images;
    }

    public ArrayList<TImage> getImages() {
        return images;
    }

    /** The first image. */
    public TImage getImage() {
        return images.get(0);
    }
}
