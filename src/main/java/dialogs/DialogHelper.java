/*
 * Static helpers that split dialog setup into steps. create makes the dialog. The other two set
 * the window background and also either set cancel-on-outside or return a view the caller needs
 * next.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

/**
 * Builds and sets up the small dialogs (ad loading, watch-an-ad prompt) that the home screen
 * shows.
 */
public final class DialogHelper {
    /** A dialog with that window feature requested and that layout set, for its caller to show. */
    public static Dialog create(Context context, int windowFeature, int layoutId) {
        Dialog dialog = new Dialog(context);
        // The window feature is requested before setContentView because Android rejects feature
        // requests once content has been added.
        dialog.requestWindowFeature(windowFeature);
        dialog.setContentView(layoutId);
        return dialog;
    }

    /**
     * Gives the window a plain background of that colour (0 is transparent) and sets whether a
     * touch outside cancels the dialog.
     */
    public static void setBackgroundAndCancelOnTouchOutside(int color, Window window, Dialog dialog, boolean cancelOnTouchOutside) {
        window.setBackgroundDrawable(new ColorDrawable(color));
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
    }

    /**
     * Gives the window a plain background of that colour (0 is transparent) and returns the
     * dialog's view with that id.
     */
    public static View setBackgroundAndFindView(int color, Window window, Dialog dialog, int viewId) {
        window.setBackgroundDrawable(new ColorDrawable(color));
        // findViewById returns null when the layout has no view with that id, so callers must pass
        // an id from the layout given to create.
        return dialog.findViewById(viewId);
    }

    /** Sets the prompt's text and gravity and returns the dialog's view with that id. */
    public static View setTextAndFindView(TextView textView, String text, int gravity, Dialog dialog, int viewId) {
        // The text view is changed before the lookup, and it need not be the view that is
        // returned.
        textView.setText(text);
        textView.setGravity(gravity);
        return dialog.findViewById(viewId);
    }
}
