/*
 * Drags and scales the EraserView child of the touched view group. One finger moves it by how far
 * the finger went since the last event. Two fingers scale it by how the distance between them
 * changed. The last position and finger distance stay in fields between events.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Zoom tab of the eraser: one finger moves the picture on the canvas, two fingers scale it.
 */
public class ZoomTouchListener implements View.OnTouchListener {
    private float lastX;
    private float lastY;
    private float lastSpan;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ViewGroup group = (ViewGroup) view;
        View target = null;
        // There is no break, so the last EraserView child wins when there are several.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof EraserView) {
                target = group.getChildAt(i);
            }
        }
        if (target == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        // The distance between the first two fingers, or 0 with one finger.
        float span = event.getPointerCount() > 1
                ? (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1)) : 0;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // lastSpan is 0 when the previous event had one finger, so the division waits
                // until two fingers have been seen. Example: span 300 after 200 at scale 1 gives
                // 1.5, kept within 0.5 to 8.
                if (event.getPointerCount() > 1 && lastSpan > 0) {
                    float scale = Math.max(0.5F, Math.min(8.0F, target.getScaleX() * span / lastSpan));
                    target.setScaleX(scale);
                    target.setScaleY(scale);
                } else if (event.getPointerCount() == 1) {
                    target.setTranslationX(target.getTranslationX() + x - lastX);
                    target.setTranslationY(target.getTranslationY() + y - lastY);
                }
                break;
            default:
                break;
        }
        // Stored for every action, down included, so the first move is measured from where the
        // finger came down.
        lastX = x;
        lastY = y;
        lastSpan = span;
        return true;
    }
}
