/*
 * Drags a view with one finger and pinch-scales it with two, tracking the previous pointer
 * positions and finger distance between events. A gesture that never produced a move event ends in
 * performClick, so the same view can still react to plain taps.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the touched view with one finger and scales it with two; a touch that does not move
 * counts as a click.
 */
public class ImageTouchListener implements View.OnTouchListener {
    /**
     * Raw screen coordinates of the last one-finger position, the baseline for the next drag step.
     */
    private float lastX;
    private float lastY;
    /**
     * Distance between the first two pointers at the previous event; 0 means no usable baseline
     * yet.
     */
    private float lastSpan;
    /**
     * Set by any move event; decides on ACTION_UP whether the gesture was a tap.
     */
    private boolean moved;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                moved = false;
                break;
            // A second finger sets the pinch baseline, so scaling starts from the current spread
            // rather than a stale one.
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpan = span(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float span = span(event);
                    // Guards the division; with fingers going from 100 px apart to 200 px, both
                    // scales double.
                    if (lastSpan > 0) {
                        view.setScaleX(view.getScaleX() * span / lastSpan);
                        view.setScaleY(view.getScaleY() * span / lastSpan);
                    }
                    lastSpan = span;
                } else {
                    // Raw coordinates are used because the view itself moves; view-local
                    // coordinates would shift with each translation.
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                moved = true;
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    view.performClick();
                }
                break;
            default:
                break;
        }
        // Consuming every event keeps ACTION_DOWN ours, so the following moves and the up event
        // are delivered here.
        return true;
    }

    /**
     * Straight-line distance between pointers 0 and 1, e.g. (0,0) and (30,40) give 50.
     */
    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
