/*
 * Adds nothing to FilterAdapter. Overlay entries become names and configs, and a tap hands the
 * overlay's config to the same SelectionListener.applyFilter.
 */
package editoradapters;

import android.content.Context;

import java.util.List;

import filters.OverlayFilters;

/** The overlay previews, listed as the colour filter ones. */
public class OverlayAdapter extends FilterAdapter {
    public OverlayAdapter(List bitmaps, SelectionListener listener, Context context, List<OverlayFilters.Entry> entries) {
        super(bitmaps, listener, context, entries);
    }
}
