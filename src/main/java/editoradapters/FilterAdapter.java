/*
 * Splits each filter entry into its name and its config, keeping the order, and passes both lists
 * to SelectionAdapter. Preview i, name i and config i therefore all come from entry i of the
 * caller's list, and bitmaps must follow the same order.
 */
package editoradapters;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import filters.ColorFilters;

/** The colour filter previews. */
public class FilterAdapter extends SelectionAdapter {
    public FilterAdapter(List bitmaps, SelectionListener listener, Context context, List<ColorFilters.Entry> entries) {
        super(bitmaps, listener, context, names(entries), configs(entries));
    }

    /**
     * The lists are copied once at construction, so later changes to the entries list are not seen
     * by the adapter.
     */
    static List<String> names(List<ColorFilters.Entry> entries) {
        List<String> names = new ArrayList<>();
        for (ColorFilters.Entry entry : entries) {
            names.add(entry.name);
        }
        return names;
    }

    static List<String> configs(List<ColorFilters.Entry> entries) {
        List<String> configs = new ArrayList<>();
        for (ColorFilters.Entry entry : entries) {
            configs.add(entry.config);
        }
        return configs;
    }
}
