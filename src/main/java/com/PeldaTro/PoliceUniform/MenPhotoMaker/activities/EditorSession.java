package com.PeldaTro.PoliceUniform.MenPhotoMaker.activities;

/** The editor's session slot (PhotoEditorActivity.session); the editor keeps nothing in it yet. */
public class EditorSession {
}
