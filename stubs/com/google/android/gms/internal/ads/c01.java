// Stand-in for the ads SDK's internal dialog helper under its obfuscated name: c(context,
// feature, layout) builds the Dialog its caller shows: window feature requested, layout set.
package com.google.android.gms.internal.ads;

import android.app.Dialog;
import android.content.Context;

public final class c01 {
    public static Dialog c(Context context, int windowFeature, int layoutId) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(windowFeature);
        dialog.setContentView(layoutId);
        return dialog;
    }
}
