package com.PeldaTro.PoliceUniform.MenPhotoMaker.activities;

/** Made once when the editor is built; it holds no callbacks of its own. */
public class EditorCallbacks {
}
