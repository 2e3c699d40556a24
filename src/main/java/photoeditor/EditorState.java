package photoeditor;

import shared.SharedBitmap;

/**
 * The cut-out the eraser hands back to the editor ("openFromEdit"): the same field as
 * {@link SharedBitmap#bitmap}, which the editor reads on a "done" result.
 */
public class EditorState extends SharedBitmap {
}
