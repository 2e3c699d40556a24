/*
 * The constructor builds the popup with a bare FrameLayout as content, zero width, full height, a
 * transparent background and resize-with-keyboard input mode, then registers the layout listener
 * on that content. Measuring therefore starts as soon as the popup is shown. Callers must add to
 * observers and set parentView before posting the start runnable.
 */
package editing;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import java.util.ArrayList;

/**
 * An invisible, full-height popup window (popupView is its view) over the activity that resizes
 * with the soft keyboard; on each layout (KeyboardHeightLayoutListener) it measures how much of the
 * screen the keyboard covers and tells the observers. KeyboardHeightStartRunnable shows it once the
 * activity's content view (parentView) is attached.
 */
public class KeyboardHeightProvider extends PopupWindow {
    public final View popupView;
    /**
     * Not set here. The start runnable reads it and needs it non-null and attached to a window.
     */
    public View parentView;
    public final ArrayList<Observer> observers = new ArrayList<>();
    public final Activity activity;

    public KeyboardHeightProvider(Activity activity) {
        super(activity);
        this.activity = activity;
        popupView = new FrameLayout(activity);
        setContentView(popupView);
        // With ADJUST_RESIZE the popup's window is resized when the keyboard opens, so its visible
        // frame bottom moves up. Without it, the measured height would not follow the keyboard.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // INPUT_METHOD_NEEDED keeps the popup laid out together with the input method while it is
        // shown, even though the popup never takes focus.
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // Zero width gives the popup no area to cover or take touches from. Full height lets its
        // frame bottom track the keyboard's top edge.
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardHeightLayoutListener(this));
    }

    public interface Observer {
        void onKeyboardHeightChanged(int height, int orientation);
    }
}
