/*
 * Shows the provider's popup at the content view's top-left corner. It does nothing while the
 * popup already shows or while the content view has no window token, because showAtLocation needs
 * that token. A null parentView makes run throw.
 */
package editing;

import android.view.Gravity;

/**
 * The keyboard-height provider's start runnable: shows the popup over the content view once that
 * view is attached to a window.
 */
public class KeyboardHeightStartRunnable implements Runnable {
    public final KeyboardHeightProvider provider;

    public KeyboardHeightStartRunnable(KeyboardHeightProvider provider) {
        this.provider = provider;
    }

    @Override
    public void run() {
        if (!provider.isShowing() && provider.parentView.getWindowToken() != null) {
            provider.showAtLocation(provider.parentView, Gravity.NO_GRAVITY, 0, 0);
        }
    }
}
