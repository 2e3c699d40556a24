package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * Values of the backgrounds picker: the picked background and the gated picks already paid for
 * with a rewarded video.
 */
public class Const {
    public static Bitmap background_view;
    public static ArrayList<Integer> Rewardplayedbg = new ArrayList<>();
}
