/*
 * ColorsView1 subclass that publishes its photo prompt layout through a static field once creation
 * is done.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.os.Bundle;
import android.widget.RelativeLayout;

/**
 * ColorsView1 for the other orientation (the manifest holds it in landscape): the same frame
 * screen, whose photo prompt the gallery hides as cameraHintLayout.
 */
public class landframes extends ColorsView1 {
    public static RelativeLayout cameraHintLayout;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // onPostCreate runs after onCreate and onStart, so whatever ColorsView1 assigned to
        // cameraPhotoLayout during creation is in place. Each new landframes replaces the stored
        // layout.
        super.onPostCreate(savedInstanceState);
        cameraHintLayout = cameraPhotoLayout;
    }
}
