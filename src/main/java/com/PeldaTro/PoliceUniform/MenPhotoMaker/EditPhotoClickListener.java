/*
 * Fixes MirrorClickListener's tool number at 5; all click behaviour comes from
 * MirrorClickListener.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

/**
 * The home screen's Edit Photo button: records tool 5 (the quick edit tool) for the editor,
 * then opens the editor with the held photo, or the gallery to pick one.
 */
public final class EditPhotoClickListener extends MirrorClickListener {
    public EditPhotoClickListener(Getphoto getphoto) {
        super(getphoto, 5);
    }
}
