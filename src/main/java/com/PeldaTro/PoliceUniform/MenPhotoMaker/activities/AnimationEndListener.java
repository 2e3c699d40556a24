/*
 * When an animation ends, reset() returns it to its starting state so it can run again; the start
 * and repeat callbacks do nothing.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker.activities;

import android.view.animation.Animation;

/** Listens to the editor's slide-up animation: once it ends the view's animation is cleared. */
public class AnimationEndListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        animation.reset();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
