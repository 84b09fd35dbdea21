package com.jph.takephoto.model;

import android.net.Uri;

import java.util.ArrayList;

/**
 * Stand-in for takephoto's MultipleCrop, under the name the code calls it by: images to crop and
 * the file each crop is written to.
 */
public class b {
    private final ArrayList<Uri> uris;
    private final ArrayList<Uri> outUris;

    public b(ArrayList<Uri> uris, ArrayList<Uri> outUris) {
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
