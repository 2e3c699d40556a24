package photo;

import shared.SharedBitmap;

/**
 * The picture ColorsView1 gets from the editor and hands back: the same field as
 * {@link SharedBitmap#bitmap}.
 */
public class PhotoHolder extends SharedBitmap {
}
