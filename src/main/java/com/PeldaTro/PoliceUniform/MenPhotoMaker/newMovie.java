/*
 * Immutable value for a picker cell. The adapter shows thumbnail, passes image and id to its click
 * listener, and uses id for the every-sixth lock rule.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

/**
 * One entry of an offline picker grid: its index, its group name, the drawable it applies and
 * the drawable its cell shows.
 */
public class newMovie {
    public final int id;
    public final String title;
    public final int image;
    public final int thumbnail;

    public newMovie(int id, String title, int image, int thumbnail) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.thumbnail = thumbnail;
    }
}
