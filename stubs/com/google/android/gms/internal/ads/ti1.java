// Stand-in for the ads SDK's internal dialog helper under its obfuscated name: e(colour, window,
// dialog, cancelable) gives the window a plain background of that colour (0 is transparent) and
// sets whether a touch outside cancels the dialog.
package com.google.android.gms.internal.ads;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

public final class ti1 {
    public static void e(int color, Window window, Dialog dialog, boolean cancelOnTouchOutside) {
        window.setBackgroundDrawable(new ColorDrawable(color));
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
    }
}
