/*
 * Reuses the gallery screen and, on a first creation only, clicks its camera button so the camera
 * opens at once.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.os.Bundle;

/**
 * The change-photo camera: the gallery screen, which already takes a picture with its camera
 * button (request 1888) and hands the result to the editor, opened with that button pressed.
 */
public class CamActivity extends GalleryActivity {
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Skipped when saved state is present, so recreating the activity (e.g. on rotation) does
        // not start the camera again.
        if (savedInstanceState == null) {
            findViewById(R.id.camera).performClick();
        }
    }
}
