package com.jph.takephoto.model;

import android.net.Uri;

import java.util.ArrayList;

/**
 * Stand-in for takephoto's MultipleCrop: images to crop and the file each crop is written to.
 */
public class MultipleCrop {
    private final ArrayList<Uri> uris;
    private final ArrayList<Uri> outUris;

    public MultipleCrop(ArrayList<Uri> uris, ArrayList<Uri> outUris) {
        this.uris = uris;
        this.outUris = outUris;
    }

    public ArrayList<Uri> getUris() {
        return uris;
    }

    public ArrayList<Uri> getOutUris() {
        return outUris;
    }
}
