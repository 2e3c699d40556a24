/*
 * Gives OverlayEditor an OverlayListener that declares no methods of its own.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import stickers.OverlayEditor;

public final class DefaultOperationListener implements OverlayEditor.OverlayListener {
}
