// Stand-in for an obfuscated dialog helper: a(colour, window, dialog, id) gives the window a
// plain background of that colour (0 is transparent) and returns the dialog's view with that id.
package androidx.fragment.app;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

public final class n_2 {
    public static View a(int color, Window window, Dialog dialog, int viewId) {
        window.setBackgroundDrawable(new ColorDrawable(color));
        return dialog.findViewById(viewId);
    }
}
