/*
 * Immutable pair of list index and drawable id; the frame picker decodes its bitmap from resId.
 */
package common;

/**
 * One entry of a sticker picker: its place in the list and the drawable it shows.
 */
public class StickerItem {
    public final int id;
    public final int resId;

    public StickerItem(int id, int resId) {
        this.id = id;
        this.resId = resId;
    }
}
