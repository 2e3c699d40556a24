// Stand-in for a keyboard-height provider under its obfuscated name: an invisible, full-height popup
// window (`a` is its view) over the activity `e` that resizes with the soft keyboard; on each layout
// (q8.b_2) it measures how much of the screen the keyboard covers and tells the observers in `d`.
// q8.c_2 shows it once the activity's content view `b` is attached.
package q8;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import java.util.ArrayList;

public class a_2 extends PopupWindow {
    public final View a;
    public View b;
    public final ArrayList<Observer> d = new ArrayList<>();
    public final Activity e;

    public a_2(Activity activity) {
        super(activity);
        e = activity;
        a = new FrameLayout(activity);
        setContentView(a);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0));
        a.getViewTreeObserver().addOnGlobalLayoutListener(new b_2(this));
    }

    public interface Observer {
        void onKeyboardHeightChanged(int height, int orientation);
    }
}
