/*
 * ColorsView locked to landscape; it changes only the orientation request.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

/**
 * ColorsView for the landscape orientation.
 */
public class landView extends ColorsView {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate, so the orientation is asked for before ColorsView
        // builds its screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
    }
}
