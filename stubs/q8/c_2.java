// Stand-in for the keyboard-height provider's start runnable under its obfuscated name: shows the
// popup over the content view once that view is attached to a window.
package q8;

import android.view.Gravity;

public class c_2 implements Runnable {
    public final a_2 a;

    public c_2(a_2 provider) {
        a = provider;
    }

    @Override
    public void run() {
        if (!a.isShowing() && a.b.getWindowToken() != null) {
            a.showAtLocation(a.b, Gravity.NO_GRAVITY, 0, 0);
        }
    }
}
