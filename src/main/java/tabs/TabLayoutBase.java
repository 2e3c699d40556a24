/*
 * Replaces each tab's label with a centred TextView carrying the tab's title, built at the moment
 * the tab is added.
 */
package tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/**
 * A TabLayout whose tabs show the view that createTabView makes for their title, so that a
 * subclass can style the tab labels.
 */
public class TabLayoutBase extends TabLayout {
    public TabLayoutBase(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public TextView createTabView(CharSequence text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    @Override
    public void addTab(Tab tab, int position, boolean setSelected) {
        // The custom view is set before super.addTab so the tab enters the strip with it; a
        // subclass's createTabView runs here for every tab.
        tab.setCustomView(createTabView(tab.getText()));
        super.addTab(tab, position, setSelected);
    }
}
