// Stand-in for an obfuscated helper: c(text view, text, gravity, dialog, id) sets the prompt's
// text and gravity and returns the dialog's view with that id; _values() lists the loading
// animation styles by number (see loading.LoadingDrawables).
package com.google.android.gms.internal.ads;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

public final class d01 {
    public static View c(TextView textView, String text, int gravity, Dialog dialog, int viewId) {
        textView.setText(text);
        textView.setGravity(gravity);
        return dialog.findViewById(viewId);
    }

    public static int[] _values() {
        int[] styles = new int[15];
        for (int i = 0; i < styles.length; i++) {
            styles[i] = i + 1;
        }
        return styles;
    }
}
