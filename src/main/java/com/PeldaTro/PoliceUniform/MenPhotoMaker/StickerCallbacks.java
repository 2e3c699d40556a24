/*
 * Implements StickerOptionsDialog.Callbacks with no members; ColorsView1 installs it on its
 * overlay.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import sticker.StickerOptionsDialog;

public final class StickerCallbacks implements StickerOptionsDialog.Callbacks {

}
