/*
 * Passes the editor's shared photo to BitmapEffects.process with a size argument taken from the
 * bar.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker.activities;

import android.graphics.Bitmap;

import imaging.BitmapEffects;
import shared.SharedBitmap;

/**
 * Tool 2: the photo blurred, more the further the bar goes.
 */
public class BlurActivity extends ToolActivity {

    @Override
    protected Bitmap input() {
        return SharedBitmap.bitmap;
    }

    @Override
    protected Bitmap effect(Bitmap photo, int level) {
        // Level 0 gives 1; level 100 on a 2000 px picture gives 101.
        return BitmapEffects.process(photo, 1 + level * Math.max(photo.getWidth(), photo.getHeight()) / 2000);
    }
}
