/*
 * Starts an editing tool from the home screen. It stores the tool number in AppState.pendingTool,
 * then opens the editor when a pending bitmap exists or the gallery when not.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.content.Intent;
import android.view.View;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

import common.AppState;

/**
 * The home screen's mirror card: records tool 1 (the mirror tool) for the editor,
 * then opens the editor with the held photo, or the gallery to pick one. Other home buttons pass
 * their own tool.
 */
public class MirrorClickListener implements View.OnClickListener {
    public final Getphoto getphoto;
    /**
     * Tool number written to AppState.pendingTool on each click.
     */
    private final int tool;

    /**
     * The public constructor fixes the tool at 1.
     */
    public MirrorClickListener(Getphoto getphoto) {
        this(getphoto, 1);
    }

    /**
     * Package-private, so only classes in this package can pick another tool.
     */
    MirrorClickListener(Getphoto getphoto, int tool) {
        this.getphoto = getphoto;
        this.tool = tool;
    }

    @Override
    public void onClick(View view) {
        // Written before the activity starts, in both branches.
        AppState.pendingTool = tool;
        Intent intent;
        // A pending bitmap becomes the selected one and goes straight to the editor; otherwise the
        // user picks a photo first.
        if (AppState.pendingBitmap != null) {
            AppState.selectedBitmap = AppState.pendingBitmap;
            intent = new Intent(getphoto.getApplicationContext(), PhotoEditorActivity.class);
        } else {
            intent = new Intent(getphoto, GalleryActivity.class);
        }
        getphoto.startActivity(intent);
    }
}
