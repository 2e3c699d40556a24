package com.PeldaTro.PoliceUniform.MenPhotoMaker;

/**
 * Lets the unlocked background be moved and scaled like the photo.
 */
public final class BackgroundTouchListener extends ImageTouchListener {
}
