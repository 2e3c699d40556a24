/*
 * Posted to the UI thread with an image and a flag for whether the button should work. A disabled
 * button is drawn at 40% opacity, so its state stays visible.
 */
package helpers;

import android.widget.ImageView;

/**
 * Sets a button image of the eraser screen and turns it on or off (undo and redo while their
 * history is empty), on the UI thread.
 */
public final class ShowImageRunnable implements Runnable {
    public final ImageView imageView;
    public final int resID;
    public final boolean onView;

    public ShowImageRunnable(ImageView imageView, int resID, boolean onView) {
        this.imageView = imageView;
        this.resID = resID;
        this.onView = onView;
    }

    @Override
    public void run() {
        imageView.setImageResource(resID);
        imageView.setEnabled(onView);
        imageView.setAlpha(onView ? 1.0F : 0.4F);
    }
}
