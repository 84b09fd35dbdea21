package com.darsh.multipleimageselect.models;

/**
 * Stand-in for MultipleImageSelect's album model: an album's name and the path of its cover image.
 */
public class Album {
    public String name;
    public String cover;

    public Album(String name, String cover) {
        this.name = name;
        this.cover = cover;
    }
}
