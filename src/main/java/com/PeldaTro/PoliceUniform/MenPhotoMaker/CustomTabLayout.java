/*
 * Tab layout whose tab labels use the app's bundled R.font.font typeface, applied to each text
 * view that TabLayoutBase creates.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import appfonts.FontResources;
import tabs.TabLayoutBase;

public class CustomTabLayout extends TabLayoutBase
{
    @SuppressLint({"RestrictedApi"})
    @Override
    public final TextView createTabView(CharSequence charSequence)
    {
        TextView textView = super.createTabView(charSequence);
        Context context = getContext();
        // A restricted context may not load app resources, so it falls back to null, the default
        // typeface.
        textView.setTypeface(context.isRestricted() ? null
                : FontResources.loadFont(context, R.font.font, new TypedValue(), 0, null, false, false));
        return textView;
    }

    public CustomTabLayout(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
    }

}
