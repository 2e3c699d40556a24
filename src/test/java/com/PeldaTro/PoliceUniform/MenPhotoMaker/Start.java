/*
 * Starts the app the way the launcher does and records what the first screen shows. It asks the
 * package manager for the MAIN/LAUNCHER intent, loads the named activity class by reflection and
 * builds it through Robolectric with that intent. It then lays out and draws the window's decor
 * view at a fixed size. list walks the view tree depth first to write views.txt, and idName turns
 * each view's id into a resource name.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

/**
 * The host's part of starting the app: launches the activity that the manifest names for
 * MAIN/LAUNCHER, as Android would, and writes what its window shows under target/start/
 * (screen.png, and views.txt with each visible view's class, id and text).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The component in this intent is the manifest's launcher entry; with no such entry launch
        // is null and the test fails on the next line.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        View root = activity.getWindow().getDecorView();
        // EXACTLY specs force a 1080 x 1920 layout whatever the test window would measure, so
        // screen.png always has that size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap screen = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        File dir = new File("target/start");
        dir.mkdirs();
        try (FileOutputStream png = new FileOutputStream(new File(dir, "screen.png"))) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (PrintWriter views = new PrintWriter(new File(dir, "views.txt"))) {
            // The first line is the launched class; the tree follows, two spaces deeper per level.
            views.println(launcher.getName());
            list(root, views, "");
        }
        System.out.println("Started " + launcher.getName() + "; screen written to " + dir.getAbsolutePath());
    }

    private static void list(View view, PrintWriter out, String indent) {
        // A GONE or INVISIBLE view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : " #" + idName(view);
        // Only TextView and its subclasses, such as Button, add their text, printed between
        // quotes.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                list(group.getChildAt(i), out, indent + "  ");
            }
        }
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }
}
