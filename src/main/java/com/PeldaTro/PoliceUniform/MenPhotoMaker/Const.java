/*
 * Holds one static, shared, mutable list of Integer ids, empty at the start of each process.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import java.util.ArrayList;

/**
 * The gated backgrounds already paid for with a rewarded video (the picked background itself is
 * AppState.backgroundBitmap).
 */
public class Const {
    public static ArrayList<Integer> Rewardplayedbg = new ArrayList<>();
}
