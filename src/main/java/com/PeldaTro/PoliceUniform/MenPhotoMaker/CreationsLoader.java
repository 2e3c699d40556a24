/*
 * Runnable that rescans AppFolders.directory and keeps regular files ending in .png, .jpg or .jpeg
 * in any case. It sorts their absolute paths in descending string order and pushes the result into
 * many fields of Creations: paths, names, list, a new CreationAdapter and a 3-column grid. It sets
 * Creations' views directly, so it has to run on the UI thread, and it returns at once when the
 * page has no context.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import storage.AppFolders;

/**
 * Lists the pictures the app saved in its folder (newest name first) into the Creations page,
 * or shows its "no creations" text when there are none.
 */
public final class CreationsLoader implements Runnable {
    public final Creations creations;

    public CreationsLoader(Creations creations) {
        this.creations = creations;
    }

    @Override
    public void run() {
        if (creations.getContext() == null) {
            return;
        }
        creations.file = AppFolders.directory;
        // listFiles gives null when the folder is missing or unreadable; the check below then
        // leaves items empty and the "no creations" text shows.
        creations.files = creations.file.listFiles();
        creations.items.clear();
        if (creations.files != null) {
            for (File f : creations.files) {
                String name = f.getName().toLowerCase();
                if (f.isFile() && (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg"))) {
                    creations.items.add(f.getAbsolutePath());
                }
            }
        }
        // Sorted by the whole path string, descending, not by file date, e.g. b.png comes before
        // a.png.
        Collections.sort(creations.items, Collections.reverseOrder());
        creations.paths = creations.items.toArray(new String[0]);
        creations.names = new String[creations.paths.length];
        for (int i = 0; i < creations.paths.length; i++) {
            creations.names[i] = new File(creations.paths[i]).getName();
        }
        creations.list.clear();
        creations.list.addAll(Arrays.asList(creations.names));
        creations.adapter = new CreationAdapter(creations.items);
        creations.recyclerView.setLayoutManager(new GridLayoutManager(creations.getContext(), 3));
        creations.recyclerView.setAdapter(creations.adapter);
        creations.nocre.setVisibility(creations.items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
