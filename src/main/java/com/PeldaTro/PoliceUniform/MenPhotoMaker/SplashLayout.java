/*
 * A short splash screen: it shows the app name centred, then after one second starts the app's
 * launch activity with CLEAR_TOP and NEW_TASK and finishes itself.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The way home: shows the app's name for a moment, then opens the home screen over a cleared
 * back stack.
 */
public class SplashLayout extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView name = new TextView(this);
        name.setText(R.string.app_name);
        name.setGravity(Gravity.CENTER);
        setContentView(name);
        // Posted on the main looper so the activity start runs on the UI thread after 1000 ms.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent home = getPackageManager().getLaunchIntentForPackage(getPackageName());
                // CLEAR_TOP removes activities above an existing launch activity; NEW_TASK allows
                // the start into a separate task.
                home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(home);
                // Finishing keeps back navigation from returning to the splash.
                finish();
            }
        }, 1000);
    }
}
