package com.jph.takephoto.model;

/**
 * Stand-in for takephoto's image record: the path of the file that was taken, cropped and
 * compressed.
 */
public class TImage {
    private final String compressPath;

    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
