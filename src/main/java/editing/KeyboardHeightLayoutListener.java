/*
 * Runs on every global layout of the provider's popup view. It reads the display size and the
 * popup's visible frame, works out a keyboard height, and passes it with the current orientation
 * to each of the provider's observers in list order.
 */
package editing;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ViewTreeObserver;

/**
 * The keyboard-height provider's layout listener: the screen height less the bottom of the popup's
 * visible frame is the keyboard height, handed to each observer. Two listeners of one provider are
 * equal, so the one made to remove it removes the one added.
 */
public class KeyboardHeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final KeyboardHeightProvider provider;

    public KeyboardHeightLayoutListener(KeyboardHeightProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onGlobalLayout() {
        Point screenSize = new Point();
        provider.activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        Rect rect = new Rect();
        provider.popupView.getWindowVisibleDisplayFrame(rect);
        // Example: on a display 2000 px tall, a visible frame ending at 1200 gives 800. A frame
        // bottom at or past the display height is clamped to 0, never a negative height.
        int keyboardHeight = Math.max(0, screenSize.y - rect.bottom);
        int orientation = provider.activity.getResources().getConfiguration().orientation;
        // Observers are called on every layout, not only on changes. They therefore receive
        // repeated equal heights, and 0 while the keyboard is closed.
        for (KeyboardHeightProvider.Observer observer : provider.observers) {
            observer.onKeyboardHeightChanged(keyboardHeight, orientation);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeyboardHeightLayoutListener && ((KeyboardHeightLayoutListener) other).provider == provider;
    }

    @Override
    public int hashCode() {
        // Uses the identity hash of the provider because equals compares providers by reference,
        // so two equal listeners always hash alike.
        return System.identityHashCode(provider);
    }
}
