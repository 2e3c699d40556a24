/*
 * Keeps the device's API level in a static field, read once when the class loads.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.os.Build;

/**
 * The version the home screen reads at start: the device's API level.
 */
public class Veev1 {
    public static int version = Build.VERSION.SDK_INT;
}
