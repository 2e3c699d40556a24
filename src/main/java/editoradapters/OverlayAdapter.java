package editoradapters;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import filters.OverlayFilters;

/** The overlay previews. */
public class OverlayAdapter extends SelectionAdapter {
    public OverlayAdapter(List bitmaps, SelectionListener listener, Context context, List<OverlayFilters.Entry> entries) {
        super(bitmaps, listener, context, names(entries), configs(entries));
    }

    static List<String> names(List<OverlayFilters.Entry> entries) {
        List<String> names = new ArrayList<>();
        for (OverlayFilters.Entry entry : entries) {
            names.add(entry.name);
        }
        return names;
    }

    static List<String> configs(List<OverlayFilters.Entry> entries) {
        List<String> configs = new ArrayList<>();
        for (OverlayFilters.Entry entry : entries) {
            configs.add(entry.config);
        }
        return configs;
    }
}
