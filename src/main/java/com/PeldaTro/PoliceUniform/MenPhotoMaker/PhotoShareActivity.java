/*
 * Loads the saved file named by the "imagePath" extra into a preview. The send button wraps that
 * same file in a FileProvider URI for other apps. The path is read once in onCreate and kept in a
 * field for the send handler.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;

/** Shows the picture the editor saved ("imagePath") and shares it through a send intent. */
public class PhotoShareActivity extends AppCompatActivity {
    /**
     * Path of the saved picture; both the preview and the share read it.
     */
    public String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_share);
        imagePath = getIntent().getStringExtra("imagePath");
        ImageView image = findViewById(R.id.share_image);
        // Decoded at full size on the main thread.
        image.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        findViewById(R.id.share_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.share_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The authority is the package name, so the manifest's provider must be declared
                // with that authority and cover this file's location.
                Uri uri = FileProvider.getUriForFile(PhotoShareActivity.this, getPackageName(), new File(imagePath));
                Intent send = new Intent(Intent.ACTION_SEND);
                // The type is always PNG, whatever the file holds.
                send.setType("image/png");
                send.putExtra(Intent.EXTRA_STREAM, uri);
                // Lets the receiving app read the content URI without its own storage access.
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // A chooser asks every time instead of using a default app.
                startActivity(Intent.createChooser(send, "Share"));
            }
        });
    }
}
