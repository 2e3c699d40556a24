/*
 * Callback taking one AdjustAdapter.AdjustItem, the item chosen in that adapter.
 */
package callbacks;

import editoradapters.AdjustAdapter;

/** Told which adjust item was picked, to show its level. */
public interface ToolResultListener {
    void updateAdjustProgress(AdjustAdapter.AdjustItem item);
}
