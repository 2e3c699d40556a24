package editor;

import shared.SharedBitmap;

/**
 * The picture ColorsView gets from the editor and hands back: the same field as
 * {@link SharedBitmap#bitmap}.
 */
public class EditorImages extends SharedBitmap {
}
