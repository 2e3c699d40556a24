// Stand-in for the keyboard-height provider's layout listener under its obfuscated name: the screen
// height less the bottom of the popup's visible frame is the keyboard height, handed to each observer.
// Two listeners of one provider are equal, so the one made to remove it removes the one added.
package q8;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ViewTreeObserver;

public class b_2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final a_2 a;

    public b_2(a_2 provider) {
        a = provider;
    }

    @Override
    public void onGlobalLayout() {
        Point screenSize = new Point();
        a.e.getWindowManager().getDefaultDisplay().getSize(screenSize);
        Rect rect = new Rect();
        a.a.getWindowVisibleDisplayFrame(rect);
        int keyboardHeight = Math.max(0, screenSize.y - rect.bottom);
        int orientation = a.e.getResources().getConfiguration().orientation;
        for (a_2.Observer observer : a.d) {
            observer.onKeyboardHeightChanged(keyboardHeight, orientation);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b_2 && ((b_2) other).a == a;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(a);
    }
}
