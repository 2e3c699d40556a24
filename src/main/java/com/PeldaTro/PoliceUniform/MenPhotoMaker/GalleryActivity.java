/*
 * Image picker screen with a gallery grid of device images, a camera button and a sample image. A
 * picked image lands in AppState.pickedBitmap and is routed by AppState.pickTarget: values 1 to 4
 * put it into an already open editor screen through that screen's static views, or, when
 * AppState.foregroundTarget matches, into its foreground editor or an activity result, then close
 * this screen; any other value opens PhotoEditorActivity. Camera captures are downscaled to about
 * two megapixels and turned upright by EXIF first. onStart starts a GalleryLoader thread behind a
 * progress dialog, and GalleryHandler closes that dialog and shows the grid or the empty layout.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import editing.BaseActivity;
import common.AppState;
import common.GalleryLoader;
import compat.Permissions;
import dialogs.StickerEditorDialog;
import gallery.ImageAdapter;
import gallery.GalleryImage;
import imageloading.CacheConfig;
import imageloading.ImageCache;

public class GalleryActivity extends BaseActivity {
    /**
     * These static views point at the views of the most recently created instance.
     */
    public static TextView titleText;
    public static LinearLayout contentLayout;

    /**
     * Shown in place of contentLayout when permissions are missing or no images were found.
     */
    public static LinearLayout emptyLayout;

    /**
     * GalleryHandler reads its size on message 1, so it must be set before that message is
     * handled.
     */
    public ArrayList<GalleryImage> images;

    /**
     * Each place that dismisses it also sets it to null, so a null check tells whether one is
     * showing.
     */
    public ProgressDialog loadingDialog;

    public GridView gridView;

    /**
     * showGallery replaces it, handler message 1 puts it on the grid, and onStop releases it.
     */
    public ImageAdapter adapter;

    /**
     * 1 is the grid; showGallery acts only from 0 and sets 1 again, and back in 0 returns to the
     * grid instead of leaving.
     */
    public int mode = 1;
    public LinearLayout buttonsLayout;
    public ImageView imageView;

    /**
     * File URI of the camera output, set by the camera button before the capture starts and read
     * back in onActivityResult.
     */
    public Uri photoUri;


    /**
     * Rotates by angle degrees with filtering; createBitmap sizes the result to the rotated
     * bounds, so a 400x300 bitmap at 90 comes back 300x400. The input is recycled, so callers must
     * use only the returned bitmap.
     */
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
        bitmap.recycle();
        return rotated;
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the camera request 1888 with RESULT_OK and a known photoUri is handled; a cancel or
        // any other code leaves the screen as it is.
        if (requestCode == 1888) {
            if (resultCode == RESULT_OK) {

                if (photoUri != null) {
                    Bitmap bitmap = null;

                    try {
                        ExifInterface exif;
                        // The content resolver opens the file URI the camera wrote to.
                        InputStream is = getContentResolver().openInputStream(photoUri);
                        // ExifInterface's InputStream constructor needs API 24, so older versions
                        // read the EXIF data from the path, which works because photoUri is a file
                        // URI.
                        if (Build.VERSION.SDK_INT > 23)
                            exif = new ExifInterface(is);
                        else
                            exif = new ExifInterface(photoUri.getPath());

                        // A missing orientation tag reads as ORIENTATION_NORMAL, which leaves the
                        // image unrotated.
                        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Bounds-only pass: this fills outWidth and outHeight without allocating
                        // pixels. The EXIF read above and this pass each consume a stream, which is
                        // why the stream is reopened before each decode.
                        options.inJustDecodeBounds = true;
                        is.close();
                        is = getContentResolver().openInputStream(photoUri);
                        BitmapFactory.decodeStream(is, null, options);
                        // Sample factor: each step divides both sides, so the pixel count falls
                        // with its square.
                        int over = 1;
                        is.close();
                        // smallest sample factor that keeps the image at about two megapixels
                        while ((options.outHeight * options.outWidth) * (1 / Math.pow(over, 2)) > 2000000) {
                            over++;
                        }
                        is = getContentResolver().openInputStream(photoUri);
                        // Worked example: a 4000x3000 photo (12,000,000 pixels) stops the loop at
                        // over = 3, since 12,000,000 / 9 is about 1,333,333. The decode then uses
                        // 3 as the sample size.
                        if (over > 1) {
                            // A fresh Options clears inJustDecodeBounds, so this pass returns
                            // pixels.
                            options = new BitmapFactory.Options();
                            options.inSampleSize = over;
                            bitmap = BitmapFactory.decodeStream(is, null, options);
                            is.close();
                            int height = bitmap.getHeight();
                            int width = bitmap.getWidth();
                            double y = Math.sqrt(2000000 / (((double) width) / height));
                        } else {
                            // Images at or under 2,000,000 pixels decode at full size.
                            bitmap = BitmapFactory.decodeStream(is);
                            is.close();
                        }
                        // Only the three plain rotations are undone; mirrored and other
                        // orientations keep the decoded pixels.
                        switch (orientation) {
                            case ExifInterface.ORIENTATION_ROTATE_90:
                                bitmap = rotateBitmap(90, bitmap);
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_180:
                                bitmap = rotateBitmap(180, bitmap);
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_270:
                                bitmap = rotateBitmap(270, bitmap);
                                break;
                            default:
                                System.gc();
                                break;
                        }
                    } catch (IOException e) {
                    }
                    // If reading failed, nothing was picked: the gallery stays open.
                    if (bitmap == null) {
                        return;
                    }
                    // Every route below reads the image from this shared field.
                    AppState.pickedBitmap = bitmap;
                    // targets 1 to 4 hand the picked image back to an open editor screen
                    if (AppState.pickTarget >= 1 && AppState.pickTarget <= 4) {
                        // Targets 1 and 2 update the editor views in place. A matching
                        // foregroundTarget reloads the editor with the image; any other value
                        // makes it the photo.
                        if (AppState.pickTarget == 1) {
                            if (AppState.foregroundTarget == 1) {
                                AppState.foregroundBitmap = AppState.pickedBitmap;
                                // Reaches the editor through static ColorsView fields, so that
                                // screen must still exist with these set; the same holds for
                                // ColorsView1, landframes and landView below.
                                ColorsView.editorController.sourceBitmap = AppState.foregroundBitmap;
                                ColorsView.editorController.refresh();
                                ColorsView.editorController.show();
                                AppState.foregroundTarget = 0;
                                AppState.pickTarget = 0;
                            } else {
                                AppState.pickTarget = 0;
                                AppState.photoBitmap = AppState.pickedBitmap;
                                ColorsView.backImage.setImageBitmap(AppState.photoBitmap);
                                // The photo path shows the image as that screen's background and
                                // hides its camera hint.
                                ColorsView.cameraHintLayout.setVisibility(View.GONE);
                            }

                        } else if (AppState.pickTarget == 2) {
                            // Target 2 uses the sticker editor of ColorsView1, whose source is a
                            // static field of StickerEditorDialog.
                            if (AppState.foregroundTarget == 2) {
                                AppState.foregroundBitmap = AppState.pickedBitmap;
                                StickerEditorDialog.sourceBitmap = AppState.foregroundBitmap;
                                ColorsView1.stickerEditor.refresh();
                                ColorsView1.stickerEditor.show();

                                AppState.foregroundTarget = 0;
                                AppState.pickTarget = 0;
                            } else {
                                AppState.pickTarget = 0;
                                // For target 2 the image goes to AppState.sourceBitmap rather than
                                // photoBitmap.
                                AppState.sourceBitmap = AppState.pickedBitmap;
                                ColorsView1.backImage.setImageBitmap(AppState.sourceBitmap);
                                ColorsView1.cameraPhotoLayout.setVisibility(View.GONE);
                            }

                        }else if (AppState.pickTarget==3){

                            if(AppState.foregroundTarget==3){
                                // For a matching foreground target the caller only gets RESULT_OK
                                // with MESSAGE set to done; the image itself is not in the intent
                                // and stays in AppState.pickedBitmap.
                                Intent data1 = new Intent(this, landframes.class);
                                data1.putExtra("MESSAGE", "done");
                                setResult(RESULT_OK, data1);

                                AppState.foregroundTarget = 0;
                                AppState.pickTarget = 0;
                            }else {
                                // Otherwise the image replaces the landframes background and its
                                // camera hint is hidden.
                                AppState.sourceBitmap = AppState.pickedBitmap;
                                AppState.pickTarget = 0;
                                landframes.cameraHintLayout.setVisibility(View.GONE);
                                landframes.backImage.setImageBitmap(AppState.sourceBitmap);
                            }
                            finish();
                        }
                        else if(AppState.pickTarget==4){

                            if(AppState.foregroundTarget==4){

                                // Same as target 3, with landView as the caller.
                                Intent data1 = new Intent(this, landView.class);
                                data1.putExtra("MESSAGE", "done");
                                setResult(RESULT_OK, data1);
                                AppState.foregroundTarget = 0;
                                AppState.pickTarget = 0;
                            }
                            else {
                                AppState.pickTarget = 0;
                                AppState.photoBitmap = AppState.pickedBitmap;
                                landView.backImage.setImageBitmap(AppState.photoBitmap);
                                landView.cameraHintLayout.setVisibility(View.GONE);
                            }
                            finish();

                        }

                        finish();
                    } else {
                        // With no pick target, the image becomes the held photo and the photo
                        // editor opens as a new screen.
                        AppState.selectedBitmap = AppState.pendingBitmap = AppState.pickedBitmap;
                        startActivity(new Intent(getApplicationContext(), PhotoEditorActivity.class));
                        finish();
                    }
                }
            }
        }

    }

    /**
     * Created with the activity on the main thread, so its messages are handled there.
     */
    public final GalleryHandler handler = new GalleryHandler();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);


        contentLayout = findViewById(R.id.main);
        emptyLayout = findViewById(R.id.main1);
        imageView = findViewById(R.id.img);

        boolean permissionGranted;
        int versionCode = Build.VERSION.SDK_INT;
        // From Android 13 (TIRAMISU) the media permissions replace the storage ones; the content
        // shows only when every listed permission, camera included, is already granted, since none
        // is requested here.
        if (versionCode >= Build.VERSION_CODES.TIRAMISU) {
            permissionGranted = Permissions.check(this, "android.permission.READ_MEDIA_IMAGES")
                    == PackageManager.PERMISSION_GRANTED &&
                    Permissions.check(this, "android.permission.READ_MEDIA_VIDEO")
                            == PackageManager.PERMISSION_GRANTED &&
                    Permissions.check(this, "android.permission.READ_MEDIA_AUDIO")
                            == PackageManager.PERMISSION_GRANTED &&
                    Permissions.check(this, android.Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED;
        } else {
            permissionGranted = Permissions.check(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED &&
                    Permissions.check(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED &&
                    Permissions.check(this, android.Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED;

        }
        if (permissionGranted) {
            contentLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        }

        // Tapping the sample image picks a bundled drawable and routes it exactly as
        // onActivityResult routes a capture, so a change to target handling has to be made in both
        // places.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The drawable skips the downscaling and EXIF rotation that camera captures get.
                AppState.pickedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.dummy);
                // targets 1 to 4 hand the picked image back to an open editor screen
                if (AppState.pickTarget >= 1 && AppState.pickTarget <= 4) {
                    if (AppState.pickTarget == 1) {
                        if (AppState.foregroundTarget == 1) {
                            AppState.foregroundBitmap = AppState.pickedBitmap;
                            ColorsView.editorController.sourceBitmap = AppState.foregroundBitmap;
                            ColorsView.editorController.refresh();
                            ColorsView.editorController.show();
                            AppState.foregroundTarget = 0;
                            AppState.pickTarget = 0;
                        } else {
                            AppState.pickTarget = 0;
                            AppState.photoBitmap = AppState.pickedBitmap;
                            ColorsView.backImage.setImageBitmap(AppState.photoBitmap);
                            ColorsView.cameraHintLayout.setVisibility(View.GONE);
                        }

                    } else if (AppState.pickTarget == 2) {
                        if (AppState.foregroundTarget == 2) {
                            AppState.foregroundBitmap = AppState.pickedBitmap;
                            StickerEditorDialog.sourceBitmap = AppState.foregroundBitmap;
                            ColorsView1.stickerEditor.refresh();
                            ColorsView1.stickerEditor.show();
                            AppState.foregroundTarget = 0;
                            AppState.pickTarget = 0;
                        } else {
                            AppState.pickTarget = 0;
                            AppState.sourceBitmap = AppState.pickedBitmap;
                            ColorsView1.backImage.setImageBitmap(AppState.sourceBitmap);
                            ColorsView1.cameraPhotoLayout.setVisibility(View.GONE);
                        }

                    }
                    else if(AppState.pickTarget==3){

                        if(AppState.foregroundTarget==3){
                            Intent data1 = new Intent(GalleryActivity.this, landframes.class);
                            data1.putExtra("MESSAGE", "done");
                            GalleryActivity.this.setResult(RESULT_OK, data1);
                            AppState.foregroundTarget = 0;
                            AppState.pickTarget = 0;
                        }else {
                            AppState.sourceBitmap = AppState.pickedBitmap;
                            AppState.pickTarget = 0;
                            landframes.cameraHintLayout.setVisibility(View.GONE);
                            landframes.backImage.setImageBitmap(AppState.sourceBitmap);

                        }
                        finish();

                    }
                    else if(AppState.pickTarget==4){

                        if(AppState.foregroundTarget==4){
                            Intent data1 = new Intent(GalleryActivity.this, landView.class);
                            data1.putExtra("MESSAGE", "done");
                            GalleryActivity.this.setResult(RESULT_OK, data1);
                            AppState.foregroundTarget = 0;
                            AppState.pickTarget = 0;
                        }else {
                            AppState.pickTarget = 0;
                            AppState.photoBitmap = AppState.pickedBitmap;
                            landView.backImage.setImageBitmap(AppState.photoBitmap);
                            landView.cameraHintLayout.setVisibility(View.GONE);
                        }
                        finish();

                    }

                    finish();
                } else {
                    AppState.selectedBitmap = AppState.pendingBitmap = AppState.pickedBitmap;
                    startActivity(new Intent(getApplicationContext(), PhotoEditorActivity.class));
                    finish();
                }
            }
        });
        buttonsLayout = findViewById(R.id.llShowButtons);
        buttonsLayout.setVisibility(View.VISIBLE);

        // The ImageCache singleton is set up with a default CacheConfig built from this activity
        // each time the screen is created.
        ImageCache.getInstance().init(new CacheConfig.Builder(this).build());

        titleText = findViewById(R.id.gname);
        findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Captures always go to Pictures/IMG_FOLDER/profile_img.jpg, so each one
                // overwrites the previous.
                File root = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "IMG_FOLDER");
                try {
                    // True when the folder already exists; otherwise the result of mkdirs.
                    boolean  doSave = true;
                    if (!root.exists()) {
                        // If the folder cannot be created, intent becomes null and the camera is
                        // not launched.
                        doSave = root.mkdirs();
                    }
                    if (doSave) {
                        File sdImageMainDirectory = new File(root.getPath() + File.separator + "profile_img" + ".jpg");
                        photoUri = Uri.fromFile(sdImageMainDirectory);
                        // EXTRA_OUTPUT makes the camera write the full image to this file instead
                        // of returning a thumbnail in the result intent.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    } else
                        intent = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (intent != null) {
                    // The result comes back to onActivityResult under request code 1888.
                    startActivityForResult(intent, 1888);
                }
            }

        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.back1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
    }

    /**
     * On start.
     */
    @Override
    public final void onStart() {
        // The grid view is looked up once and kept across restarts.
        if (gridView == null) {
            gridView = findViewById(R.id.gridview);
        }
        // The gallery reloads on every start, including the return from the camera; GalleryHandler
        // or onDestroy closes the dialog.
        this.loadingDialog = ProgressDialog.show(this, "Loading Gallery", "Get Images ... ...");
        // The loader is handed this activity and runs on a plain background thread, not the UI
        // thread, so views must not be touched from it directly.
        new Thread(new GalleryLoader(this)).start();


        super.onStart();
    }

    /**
     * Show gallery.
     */
    public final void showGallery() {
        // Does nothing when already in mode 1; from 0 it restores the buttons and title and sets a
        // new ImageAdapter over images on the grid.
        if (mode == 0) {

            buttonsLayout.setVisibility(View.VISIBLE);
            mode = 1;
            titleText.setText("Gallery");
            adapter = new ImageAdapter(GalleryActivity.this, null, images);
            ((GridView) findViewById(R.id.gridview)).setAdapter(adapter);
        }
    }

    /**
     * Has the public void (View) signature that an XML onClick attribute requires; it only returns
     * to the grid.
     */
    public void btnCancelSelectedImages(View view) {
        showGallery();
    }


    @Override
    public final void onBackPressed() {

        // In mode 0 back only returns to the grid.
        if (mode == 0) {
            showGallery();
        } else {
            // left without a pick: the next pick goes to the editor
            AppState.pickTarget = AppState.foregroundTarget = 0;
            super.onBackPressed();
        }
    }

    /**
     * On destroy.
     */
    @Override
    public final void onDestroy() {
        // Closed here so a dialog still showing when the activity goes away does not leak its
        // window.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        super.onDestroy();
    }

    /**
     * Inner, non-static handler that reaches loadingDialog, images and adapter of this activity,
     * which is what lint's HandlerLeak check warns about.
     */
    @SuppressLint("HandlerLeak")
    private class GalleryHandler extends Handler {
        private GalleryHandler() {
        }

        @Override
        public void handleMessage(Message msg) {


            // Any message first closes the dialog currently shown.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }


            // what 0 starts a fresh dialog and loader thread; 1 means loading has finished.
            if (msg.what == 0) {
                loadingDialog = ProgressDialog.show(GalleryActivity.this, "Loading Gallery", "Get Images ... ...");
                new Thread(new GalleryLoader(GalleryActivity.this)).start();
            } else if (msg.what == 1) {
                // No images shows the empty layout; otherwise the grid is given the current
                // adapter.
                if (images.size() == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);

                } else {
                    gridView.setAdapter(adapter);

                }

            }
        }
    }

    @Override
    public final void onStop() {
        // Errors from release are printed, so super.onStop still runs.
        try {
            if (adapter != null) {
                adapter.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }


}
