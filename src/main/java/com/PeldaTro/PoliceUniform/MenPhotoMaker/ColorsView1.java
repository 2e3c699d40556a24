/*
 * Hosts a photo-composition screen. The photo handed over in PhotoHolder.bitmap becomes
 * AppState.sourceBitmap and is shown in backImage beneath a frame image, and stickers are stacked
 * in the same parent layout. onCreate wires every button, and most tools first check
 * AppState.sourceBitmap, only blinking cameraPhotoLayout as a prompt when it is null. Tools either
 * act in place (horizontal flip, adding a sticker, setting the wallpaper) or set a shared AppState
 * flag and start another activity; the eraser's cut-out comes back through onActivityResult under
 * code 900. Saving captures drawingArea, trims it to its non-transparent pixels and returns it to
 * the caller through PhotoHolder.bitmap with RESULT_OK, while the gallery button writes the
 * capture as a PNG and stays on the screen.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import common.AppState;
import common.ScanCompletedListener;
import common.StickerDialogBackListener;
import common.StickerItem;
import common.StickerOperationListener;
import dialogs.AlertDialogTheme;
import photo.PhotoHolder;
import storage.SessionStore;
import sticker.StickerEditor;
import sticker.StickerOptionsDialog;
import stickers.StickerView;
import stickers.TextStickerView;

/**
 * Implements View.OnTouchListener and View.OnClickListener itself, but every widget wired in
 * onCreate gets its own anonymous or named listener instead of this activity.
 */
public class ColorsView1 extends AppCompatActivity implements View.OnTouchListener, View.OnClickListener {


    /**
     * Wallpaper action state: on each tap, toolButton1's Yes handler replaces both the manager and
     * the bitmap, and the bitmap is drawingArea's drawing cache at that moment.
     */
    public WallpaperManager wallpaperManager;
    public Dialog wallpaperDialog;
    public Bitmap wallpaperBitmap;
    /**
     * Display size in pixels, filled in onCreate and used there to place mFocusX and mFocusY;
     * being static, the values from the most recently created instance are the ones visible.
     */
    public static int screenWidth, screenHeight;

    public Bitmap savedBitmap;
    /**
     * Sticker options overlay created near the end of onCreate; toolButton2 adds each new sticker
     * to it and shows it.
     */
    public StickerOptionsDialog stickerOverlay;
    public RelativeLayout fabMenu;
    /**
     * Prompt layout: hidden in onCreate when a photo was handed over in PhotoHolder.bitmap, and
     * blinked by the gated tools whenever AppState.sourceBitmap is null.
     */
    public static RelativeLayout cameraPhotoLayout;
    /**
     * Pulse effect configured at the end of onCreate.
     */
    public ScaleAnimation pulseAnimation;

    /**
     * Intrinsic height of backImage's drawable, read in onCreate for the centring matrix.
     */
    public int imageHeight;
    /**
     * backImage shows the source photo and is the bitmap the flip reads; effectImage holds the
     * frame drawn over it, and its parent doubles as the sticker container; picImage starts hidden
     * but opens the gallery picker when clicked.
     */
    public static ImageView effectImage, backImage, picImage;

    /**
     * Layout whose drawing cache is captured by the save, save-to-gallery and wallpaper actions,
     * so whatever it contains at that moment ends up in the output.
     */
    public RelativeLayout drawingArea;



    /**
     * Every sticker added by toolButton2, in creation order; recreated empty in each onCreate.
     */
    public static ArrayList<View> stickerViews;


    /**
     * Sticker currently in edit mode; toolButton2 takes both active stickers out of edit mode
     * before assigning a new one here.
     */
    public static StickerView activeSticker;

    /**
     * Static so ClearEditListener1 can end editing without holding a reference to the activity.
     */
    public static TextStickerView activeTextSticker;

    /**
     * Full-screen sticker picker, rebuilt on every Stickers tap together with its RecyclerView and
     * adapter.
     */
    public Dialog stickerDialog;
    public StickerAdapter stickerAdapter;
    /**
     * effectImage's parent, set in onCreate; new stickers are added here at MATCH_PARENT size, so
     * they share the container that holds the frame.
     */
    public ViewGroup overlayContainer;
    public RecyclerView stickerRecycler;
    /**
     * Created in onCreate right after the cache wipe; because it is static, each new instance of
     * the screen replaces the previous editor.
     */
    public static StickerEditor stickerEditor;

    /**
     * Raw list of StickerItem entries that feeds the picker adapter; refilled on every Stickers
     * tap.
     */
    public final ArrayList stickerList;
    public LinearLayout adjustButton;

    public LinearLayout saveButton;
    public LinearLayout saveToGalleryButton;

    public LinearLayout stickersButton;
    public LinearLayout backgroundsButton;

    public ImageView toolButton1;
    public ImageView toolButton2;
    public ImageView toolButton3;
    public ImageView toolButton4;
    public ImageView toolButton5;
    public ImageView toolButton6;
    public ImageView toolButton7;
    public ImageView toolButton8;
    public LinearLayout closeButton;

    /**
     * Picker entries in display order: index 0 is getpic and indexes 1 to 50 are st01 to st50, 51
     * resources in all; each index becomes the StickerItem position.
     */
    public final int[] stickerResIds = {
            R.drawable.getpic, R.drawable.st01, R.drawable.st02, R.drawable.st03, R.drawable.st04, R.drawable.st05, R.drawable.st06, R.drawable.st07, R.drawable.st08, R.drawable.st09,
            R.drawable.st10, R.drawable.st11, R.drawable.st12, R.drawable.st13, R.drawable.st14, R.drawable.st15, R.drawable.st16, R.drawable.st17, R.drawable.st18, R.drawable.st19,
            R.drawable.st20, R.drawable.st21, R.drawable.st22, R.drawable.st23, R.drawable.st24, R.drawable.st25, R.drawable.st26, R.drawable.st27, R.drawable.st28, R.drawable.st29,
            R.drawable.st30, R.drawable.st31, R.drawable.st32, R.drawable.st33, R.drawable.st34, R.drawable.st35, R.drawable.st36, R.drawable.st37, R.drawable.st38, R.drawable.st39,
            R.drawable.st40, R.drawable.st41, R.drawable.st42, R.drawable.st43, R.drawable.st44, R.drawable.st45, R.drawable.st46, R.drawable.st47, R.drawable.st48, R.drawable.st49,
            R.drawable.st50
    };

    /**
     * Built once at the end of onCreate: scaled by scaleFactor first, then translated so the image
     * centre lands on (mFocusX, mFocusY).
     */
    public final Matrix matrix = new Matrix();

    /**
     * scaleFactor is a running product kept between 0.1 and 10 by ScaleListener; the focus point
     * is the screen position the image centre is aimed at, recomputed in onCreate and on a switch
     * to landscape.
     */
    public float scaleFactor = 1.0F, mFocusY = 0.0F, mFocusX = 0.0F;

    /**
     * Banner loaded with a default request in onCreate.
     */
    public AdView adView;

    /**
     * stickerList is final, so it has to be assigned here or in its declaration.
     */
    public ColorsView1() {
        new ArrayList<>(Arrays.asList("Turbon", "Sun Glasses", "Men Hair", "Beard", "Love", "Plants", "Smiley", "Flowers", "Birds", "Butterfly"));
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        stickerList = new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new PointF(0.0F, 0.0F);

    }
    /**
     * Keeps scaleFactor as the product of every pinch step, clamped after each step: at 8.0 a step
     * of 1.5 gives 12.0, stored as 10.0; at 0.2 a step of 0.25 gives 0.05, stored as 0.1.
     * Returning true tells the detector the step was consumed, so the next factor is measured from
     * the current span.
     */
    public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            ColorsView1.this.scaleFactor *= scaleGestureDetector.getScaleFactor();
            ColorsView1.this.scaleFactor = Math.max(0.1f, Math.min(ColorsView1.this.scaleFactor, 10.0f));
            return true;
        }
    }



    /**
     * Only a switch to landscape changes state: the display's height drives X and its width drives
     * Y, so with getHeight 1080 and getWidth 2160, mFocusX becomes 540 and mFocusY 900. A switch
     * to portrait keeps the values set in onCreate.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfiguration) {
        super.onConfigurationChanged(newConfiguration);

        if (newConfiguration.orientation == Configuration.ORIENTATION_PORTRAIT) {
        } else if (newConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Display display = getWindowManager().getDefaultDisplay();


            mFocusX = display.getHeight() / 2f;
            mFocusY = display.getWidth() / 2.4f;


            Log.d("mFocusX:Landscape: " + mFocusX, "mFocusX: Landscape " + mFocusY);

        }

    }
    /**
     * Empties the bundle after super has filled it, so nothing, including the framework's saved
     * view and fragment state, reaches a recreated instance.
     */
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.clear();
    }


    /**
     * Handles two kinds of result. Codes 1888 and 1 with RESULT_OK (-1) are sorted into camera or
     * gallery results; code 1 is the gallery pick started from picImage. Code 900 is the eraser
     * started by toolButton8. The two checks run independently, and each matches only its own
     * request code.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        boolean fromCamera;
        super.onActivityResult(requestCode, resultCode, intent);
        if ((requestCode == 1888 || requestCode == 1) && resultCode == -1) {
            // A result with no intent or no data URI counts as a camera result; otherwise only an
            // intent whose action is the image-capture action does. Example: a gallery pick
            // returns a data URI and no capture action, so fromCamera is false.
            if (intent == null || intent.getData() == null) {
                fromCamera = true;
            } else {
                fromCamera = "android.media.action.IMAGE_CAPTURE".equals(intent.getAction()) ;
            }
            if (fromCamera) {
                File externalCacheDir = getExternalCacheDir();
                if (externalCacheDir != null) {
                    // Content URI for the cache file through the FileProvider authority; the file
                    // name begins with a space, so anything that writes this file has to use
                    // exactly that name.
                    Uri createImageUri = FileProvider.getUriForFile(this, "com.PeldaTro.PoliceUniform.MenPhotoMaker", new File(externalCacheDir.getPath(), " img.jpg"));
                }

            } else {
                Uri imageUri;
                imageUri = intent.getData();

            }
            int state = AppState.resultState;
        }
        // The eraser hands the cut-out back in PhotoHolder.bitmap with a "done" result.
        if (requestCode == 900 && resultCode == -1 && PhotoHolder.bitmap != null) {
            // Updating AppState.sourceBitmap as well means the next erase starts from the cut-out
            // rather than the earlier photo.
            AppState.sourceBitmap = PhotoHolder.bitmap;
            backImage.setImageBitmap(AppState.sourceBitmap);
        }
        int state = AppState.resultState;

        return;

    }

    @Override
    public final void onBackPressed() {
        // Asks for confirmation only while a source photo is loaded; with none, back leaves at
        // once through the default handling.
        if (AppState.sourceBitmap != null) {
            final Dialog exitDialog = new Dialog(this);
            // It must be requested before setContentView or the call throws.
            exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            exitDialog.setContentView(R.layout.exit1);
            TextView message = (TextView) exitDialog.findViewById(R.id.textView);
            message.setText("Do you want to exit this page?");
            message.setGravity(Gravity.CENTER);
            exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            exitDialog.setCancelable(true);
            TextView yesButton = (TextView) exitDialog.findViewById(R.id.button);
            TextView noButton = (TextView) exitDialog.findViewById(R.id.button1);
            yesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the frame bitmap makes the next onCreate of this screen fall back
                    // to the f1 drawable.
                    AppState.effectBitmap = null;
                    exitDialog.cancel();
                    ColorsView1.this.finish();
                }
            });
            noButton.setOnClickListener(new DialogCancelListener(exitDialog));
            exitDialog.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Deletes depth-first: each child before its parent, the directory itself last. It stops at
     * the first child that fails and returns false, leaving the remaining entries and the
     * directory in place. A null file, or a path that is neither a directory nor a regular file
     * (one that does not exist, for example), gives false. Example: dir/a/b.txt deletes b.txt,
     * then a, then dir, and returns true.
     */
    public final boolean deleteRecursive(File file) {
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            for (String child : children) {
                if (!deleteRecursive(new File(file, child))) {
                    return false;
                }
            }
            return file.delete();
        } else if (file == null || !file.isFile()) {
            return false;
        } else {
            return file.delete();
        }
    }

    /**
     * Order matters here: stickerEditor exists before its listener is set, backImage must hold a
     * drawable before the centring matrix reads its intrinsic size, and the fields the button
     * handlers use (drawingArea, stickerOverlay, stickerViews, overlayContainer) are assigned at
     * the end, which still comes before any handler can run.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colors_view1);


        adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());



        boolean readGranted;
        boolean cameraGranted;

        getResources().getDisplayMetrics();
        // Asks the runtime to run pending finalizers and collect garbage; the VM treats both as
        // requests and may ignore them.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
        try {
            // Wipes the app's internal cache directory, including the directory itself; any
            // exception is swallowed, so startup continues even if the wipe fails part way.
            deleteRecursive(getCacheDir());
        } catch (Exception unused) {
        }

        stickerEditor = new StickerEditor(this);
        // Runtime permission checks exist from API 23, and 0 is PackageManager.PERMISSION_GRANTED.
        // If either storage read or camera is missing, both are requested under code 112.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                readGranted = true;
            } else {
                readGranted = false;
            }
            if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0) {
                cameraGranted = true;
            } else {
                cameraGranted = false;
            }
            if (!readGranted || !cameraGranted) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 112);
            } else {
                Log.d("Permision granted", "permissioon granted");
            }
        }
        // Runs on every API level after the block above, requesting read and write storage under
        // the same code 112 when either is missing, so a first launch can issue two requests in
        // one onCreate. The pre-API-29 gallery save relies on this write access.
        boolean canRead = ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == 0;
        if (!canRead || ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 112);
        }

        cameraPhotoLayout = (RelativeLayout) findViewById(R.id.camphoto);
        // PhotoHolder.bitmap is the photo handed in from the previous screen. When it is set, it
        // becomes the source and the prompt layout is hidden; when it is null,
        // AppState.sourceBitmap keeps whatever it last held, possibly null.
        Bitmap editedBitmap = PhotoHolder.bitmap;
        if (editedBitmap != null) {
            AppState.sourceBitmap = editedBitmap;
            cameraPhotoLayout.setVisibility(View.GONE);


        }








        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            getResources().getDimensionPixelSize(identifier);
        }
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Pixel size of the default display. The focus point is the horizontal centre and 1/2.4 of
        // the height, so a 1080x2160 display gives mFocusX 540 and mFocusY 900.
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        Log.d("mBenzwidth" + screenWidth, "mBenzheight" + screenHeight);

        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        Display display = getWindowManager().getDefaultDisplay();
        mFocusX = screenWidth / 2.0f;
        mFocusY = screenHeight / 2.4f;
        Log.d("mFocusX:value: " + mFocusX, "mFocusX: mFocusY " + mFocusY);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.seekbarlayout);
        effectImage = (ImageView) findViewById(R.id.iv_effect_img);
        // Replaced further down by AppState.effectBitmap, or by the decoded f1 drawable when that
        // is null.
        effectImage.setImageResource(R.drawable.f2);

        adjustButton = (LinearLayout) findViewById(R.id.adjust);
        saveButton = (LinearLayout) findViewById(R.id.save);
        saveToGalleryButton = (LinearLayout) findViewById(R.id.save1);

        closeButton = (LinearLayout) findViewById(R.id.close);

        stickersButton = (LinearLayout) findViewById(R.id.stickers);
        backgroundsButton = (LinearLayout) findViewById(R.id.backgrounds);
        fabMenu = (RelativeLayout) findViewById(R.id.fabmenu);
        toolButton1 = (ImageView) findViewById(R.id.b1);
        toolButton2 = (ImageView) findViewById(R.id.b2);
        toolButton3 = (ImageView) findViewById(R.id.b3);
        toolButton4 = (ImageView) findViewById(R.id.b4);
        toolButton5 = (ImageView) findViewById(R.id.b5);
        toolButton6 = (ImageView) findViewById(R.id.b6);
        toolButton7 = (ImageView) findViewById(R.id.b7);
        toolButton8 = (ImageView) findViewById(R.id.b8);


        stickerEditor.editorListener = new StickerEditor.EditorListener() {

        };

        backImage = (ImageView) findViewById(R.id.iv_back_img);
        picImage = (ImageView) findViewById(R.id.picimg);
        // Shows the source photo; backImage's drawable is read again at the end of onCreate to
        // size the centring matrix.
        backImage.setImageBitmap(AppState.sourceBitmap);


        // picImage starts hidden; its click handler below opens the gallery picker.
        picImage.setVisibility(View.GONE);

        Bitmap dstBmp = AppState.effectBitmap;
        if (dstBmp == null) {
            dstBmp = BitmapFactory.decodeResource(getResources(), R.drawable.f1);

        }
        effectImage.setImageBitmap(dstBmp);


        // Expands or collapses the tool menu, and toolButton1's visibility decides which. Opening
        // animates the seven other buttons in, rotates this one to 180 degrees and swaps in the
        // minus icon; closing reverses that with a rotation to 90 degrees and the plus icon. The
        // rotation value is absolute, so repeated toggles alternate between 180 and 90 rather than
        // adding up.
        toolButton5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Animation enterAnimation = AnimationUtils.loadAnimation(ColorsView1.this, R.anim.enter_from_bottom);
                Animation exitAnimation = AnimationUtils.loadAnimation(ColorsView1.this, R.anim.exit_from_top);
                if (toolButton1.getVisibility() == View.GONE) {
                    // Must run before the visibility changes, so the 250 ms AutoTransition can
                    // capture fabMenu's layout before and after them.
                    TransitionManager.beginDelayedTransition(fabMenu, new AutoTransition().setDuration(250));
                    toolButton1.startAnimation(enterAnimation);
                    toolButton2.startAnimation(enterAnimation);
                    toolButton3.startAnimation(enterAnimation);
                    toolButton4.startAnimation(enterAnimation);
                    toolButton6.startAnimation(enterAnimation);
                    toolButton7.startAnimation(enterAnimation);
                    toolButton8.startAnimation(enterAnimation);
                    toolButton1.setVisibility(View.VISIBLE);
                    toolButton2.setVisibility(View.VISIBLE);
                    toolButton3.setVisibility(View.VISIBLE);
                    toolButton4.setVisibility(View.VISIBLE);
                    toolButton6.setVisibility(View.VISIBLE);
                    toolButton7.setVisibility(View.VISIBLE);
                    toolButton8.setVisibility(View.VISIBLE);
                    toolButton5.animate().rotation(180.0F).start();
                    toolButton5.setImageResource(R.drawable.minus);
                    return;
                }
                TransitionManager.beginDelayedTransition(fabMenu, new AutoTransition().setDuration(250));
                toolButton1.startAnimation(exitAnimation);
                toolButton2.startAnimation(exitAnimation);
                toolButton3.startAnimation(exitAnimation);
                toolButton4.startAnimation(exitAnimation);
                toolButton6.startAnimation(exitAnimation);
                toolButton7.startAnimation(exitAnimation);
                toolButton8.startAnimation(exitAnimation);
                toolButton1.setVisibility(View.GONE);
                toolButton2.setVisibility(View.GONE);
                toolButton3.setVisibility(View.GONE);
                toolButton4.setVisibility(View.GONE);
                toolButton6.setVisibility(View.GONE);
                toolButton7.setVisibility(View.GONE);
                toolButton8.setVisibility(View.GONE);
                toolButton5.animate().rotation(90.0F).start();
                toolButton5.setImageResource(R.drawable.plus);

            }
        });
        // Erase tool: stores the source in SessionStore, then starts StickerEraseActivity under
        // request code 900, which onActivityResult matches.
        toolButton8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                if (AppState.sourceBitmap != null) {
                    SessionStore.putBitmap(ColorsView1.this, AppState.sourceBitmap);
                    startActivityForResult(new Intent(ColorsView1.this, StickerEraseActivity.class).putExtra("openFrom", "openFromEdit"), 900);
                    overridePendingTransition(R.anim.fin, R.anim.fout);
                    return;
                }
                // Without a source photo, each gated tool only blinks the prompt layout.
                cameraPhotoLayout.startAnimation(AnimationUtils.loadAnimation(ColorsView1.this, R.anim.blink));


            }
        });
        // Horizontal flip of what backImage currently shows, not of AppState.sourceBitmap, so taps
        // alternate between mirrored and original while the shared source stays unflipped.
        // postScale(-1, 1) mirrors x: in an image 500 pixels wide, the column at x 0 ends up at x
        // 499. The cast relies on backImage holding a BitmapDrawable, which setImageBitmap
        // provides.
        toolButton3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                if (AppState.sourceBitmap != null) {
                    Bitmap originalImage = ((BitmapDrawable) backImage.getDrawable()).getBitmap();
                    // Local matrix, separate from the matrix field.
                    Matrix matrix = new Matrix();
                    matrix.postScale(-1.0f, 1.0f);
                    Bitmap newImage = Bitmap.createBitmap(originalImage, 0, 0, originalImage.getWidth(), originalImage.getHeight(), matrix, true);
                    backImage.setImageBitmap(newImage);
                    return;
                }
                cameraPhotoLayout.startAnimation(AnimationUtils.loadAnimation(ColorsView1.this, R.anim.blink));
            }
        });

        // Adds a new sticker with the tr drawable. It is registered with the options overlay and
        // with stickerViews, added to overlayContainer at full size, and becomes the active
        // sticker in edit mode once both previous active stickers are out of edit mode.
        toolButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {


                if (AppState.sourceBitmap != null) {
                    TextStickerView textSticker = activeTextSticker;
                    if (textSticker != null) {
                        textSticker.setInEdit(false);
                    }
                    StickerView sticker = activeSticker;
                    if (sticker != null) {
                        sticker.setInEdit(false);
                    }


                    System.out.println("textview sticker");
                    final StickerView newSticker = new StickerView(ColorsView1.this);
                    newSticker.setImageResource(R.drawable.tr);
                    newSticker.setOperationListener(new StickerOperationListener(ColorsView1.this, newSticker));
                    stickerOverlay.addSticker(newSticker);
                    stickerOverlay.show();

                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    stickerViews.add(newSticker);
                    overlayContainer.addView(newSticker, layoutParams);
                    TextStickerView currentTextSticker = activeTextSticker;
                    if (currentTextSticker != null) {
                        currentTextSticker.setInEdit(false);
                    }
                    StickerView currentSticker = activeSticker;
                    if (currentSticker != null) {
                        currentSticker.setInEdit(false);
                    }
                    // The new sticker becomes activeSticker only after the old one has left edit
                    // mode.
                    activeSticker = newSticker;
                    newSticker.setInEdit(true);
                    return;
                }
                cameraPhotoLayout.startAnimation(AnimationUtils.loadAnimation(ColorsView1.this, R.anim.blink));


            }
        });
        // Blur tool: sets AppState.blurSource to 2 before starting SuitBlur. It is started without
        // a request code, so nothing comes back through onActivityResult.
        toolButton6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                if (AppState.sourceBitmap != null) {
                    AppState.blurSource = 2;
                    startActivity(new Intent(ColorsView1.this, SuitBlur.class));
                    overridePendingTransition(R.anim.fin, R.anim.fout);
                    return;
                }
                cameraPhotoLayout.startAnimation(AnimationUtils.loadAnimation(ColorsView1.this, R.anim.blink));

            }
        });
        // Splash tool: same pattern, with AppState.splashSource set to 2 before SplashLayout
        // starts.
        toolButton7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                if (AppState.sourceBitmap != null) {
                    AppState.splashSource = 2;
                    startActivity(new Intent(ColorsView1.this, SplashLayout.class));
                    overridePendingTransition(R.anim.fin, R.anim.fout);
                    return;
                }
                cameraPhotoLayout.startAnimation(AnimationUtils.loadAnimation(ColorsView1.this, R.anim.blink));

            }
        });
        // Gallery tool: AppState.pickTarget is set to 2 before GalleryActivity starts; unlike the
        // other tools, it uses no custom transition.
        toolButton4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (AppState.sourceBitmap!= null){
                AppState.pickTarget = 2;
                startActivity(new Intent(ColorsView1.this, GalleryActivity.class));
            } else {
                cameraPhotoLayout.startAnimation(AnimationUtils.loadAnimation(ColorsView1.this, R.anim.blink));}
               }

        });
        // Wallpaper tool: takes both active stickers out of edit mode, then asks for confirmation
        // in a dialog whose Yes button captures drawingArea and sets it as the system wallpaper.
        toolButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (AppState.sourceBitmap != null) {
                    TextStickerView textSticker = activeTextSticker;
                    if (textSticker != null) {
                        textSticker.setInEdit(false);
                    }
                    StickerView sticker = activeSticker;
                    if (sticker != null) {
                        sticker.setInEdit(false);
                    }
                     wallpaperDialog = new Dialog(ColorsView1.this);
                    wallpaperDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    wallpaperDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    wallpaperDialog.setContentView(R.layout.setwall);
                    ((TextView) wallpaperDialog.findViewById(R.id.textView)).setText("Do You Want to set Wallpaper?");
                    ((TextView) wallpaperDialog.findViewById(R.id.textView)).setGravity(Gravity.CENTER);
                    wallpaperDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    wallpaperDialog.setCancelable(true);

                    ((TextView) wallpaperDialog.findViewById(R.id.button)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            if (wallpaperBitmap != null) {
                                wallpaperBitmap = null;
                            }
                            // With the cache enabled, getDrawingCache builds it on demand and
                            // returns a bitmap of the layout at its current size.
                            drawingArea.setDrawingCacheEnabled(true);
                            wallpaperBitmap = drawingArea.getDrawingCache();

                            BitmapDrawable bit = new BitmapDrawable(wallpaperBitmap);

                            if (wallpaperManager != null) {
                                wallpaperManager = null;
                            }
                            wallpaperManager = WallpaperManager.getInstance(ColorsView1.this);
                            // One offset step treats the wallpaper as a single page, and the
                            // suggested dimensions match the snapshot.
                            wallpaperManager.setWallpaperOffsetSteps(1, 1);
                            wallpaperManager.suggestDesiredDimensions(wallpaperBitmap.getWidth(), wallpaperBitmap.getHeight());


                            try {
                                wallpaperManager.setBitmap(wallpaperBitmap);

                                // Disabling the cache, the toast and closing the dialog happen
                                // only when setBitmap succeeds; an IOException leaves the dialog
                                // open with no message.
                                drawingArea.setDrawingCacheEnabled(false);
                                Toast setwall = Toast.makeText(ColorsView1.this, "Setwall Done .", Toast.LENGTH_SHORT);
                                setwall.setGravity(Gravity.CENTER, 0, 0);
                                setwall.show();
                                wallpaperDialog.cancel();


                            } catch (IOException e) {

                            }


                        }
                    });
                    ((TextView) wallpaperDialog.findViewById(R.id.button1)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            wallpaperDialog.cancel();

                        }
                    });
                    wallpaperDialog.show();
                    return;
                }
                cameraPhotoLayout.startAnimation(AnimationUtils.loadAnimation(ColorsView1.this, R.anim.blink));


            }
        });
        // Sticker picker: resets the list to the 51 resources, then opens a full-screen dialog
        // showing them in a staggered grid. Item picks go to StickerClickListener and the back
        // area to StickerDialogBackListener.
        stickersButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (AppState.sourceBitmap != null) {
                    TextStickerView textSticker = activeTextSticker;
                    if (textSticker != null) {
                        textSticker.setInEdit(false);
                    }
                    StickerView sticker = activeSticker;
                    if (sticker != null) {
                        sticker.setInEdit(false);
                    }

                    // Keeps exactly one copy of the resources: the first tap finds 0 entries and
                    // adds 51; later taps find 51, clear them, and add 51 again.
                    if (stickerList.size() >= stickerResIds.length) {
                        stickerList.clear();
                    }
                    for (int i = 0; i < stickerResIds.length; i++) {
                        Log.d("contdada " + i, "k:asasas " + stickerResIds[i]);
                        stickerList.add(new StickerItem(i, stickerResIds[i]));
                    }

                    Log.d("First click " + stickerList, "String item:  " + stickerList.size());


                    stickerDialog = new Dialog(ColorsView1.this, R.style.dialog_style);
                    stickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    stickerDialog.setContentView(R.layout.stick_search);
                    // Full screen, on an opaque white background.
                    stickerDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    stickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                    stickerDialog.setCancelable(true);
                    stickerDialog.setCanceledOnTouchOutside(true);
                    stickerDialog.show();
                    stickerRecycler = (RecyclerView) stickerDialog.findViewById(R.id.recyclerView1);
                    stickerRecycler.setVisibility(View.VISIBLE);
                    LinearLayout linearLayout = (LinearLayout) stickerDialog.findViewById(R.id.imgBack);
                    ((TextView) stickerDialog.findViewById(R.id.txtTitle)).setText("Stickers");
                    linearLayout.setOnClickListener(new StickerDialogBackListener(ColorsView1.this));
                    // Three columns laid out vertically; orientation 1 is VERTICAL.
                    StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, 1);
                    stickerRecycler.setLayoutManager(staggeredGridLayoutManager);

                    // A fixed size lets RecyclerView skip re-measuring itself when the adapter's
                    // contents change.
                    stickerRecycler.setHasFixedSize(true);
                    stickerAdapter = new StickerAdapter(stickerList);
                    stickerRecycler.setAdapter(stickerAdapter);
                    stickerAdapter.itemClickListener = new StickerClickListener(ColorsView1.this);
                    stickerDialog.show();

                    return;
                }
                cameraPhotoLayout.startAnimation(AnimationUtils.loadAnimation(ColorsView1.this, R.anim.blink));


            }
        });
        // Adjust tool: AppState.adjustSource is set to 2 before Adjust starts.
        adjustButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {



                if (AppState.sourceBitmap != null) {
                    AppState.adjustSource = 2;
                    startActivity(new Intent(ColorsView1.this, Adjust.class));
                    overridePendingTransition(R.anim.fin, R.anim.fout);
                    return;
                }
                cameraPhotoLayout.startAnimation(AnimationUtils.loadAnimation(ColorsView1.this, R.anim.blink));

            }
        });


        // Backgrounds tool: takes both active stickers out of edit mode, then starts
        // inneroffframeActivity.
        backgroundsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                if (AppState.sourceBitmap != null) {
                    TextStickerView textSticker = activeTextSticker;
                    if (textSticker != null) {
                        textSticker.setInEdit(false);
                    }
                    StickerView sticker = activeSticker;
                    if (sticker != null) {
                        sticker.setInEdit(false);
                    }
                    startActivity(new Intent(ColorsView1.this, inneroffframeActivity.class));
                    return;
                }
                cameraPhotoLayout.startAnimation(AnimationUtils.loadAnimation(ColorsView1.this, R.anim.blink));


            }
        });
        // Touches on the photo go to ImageTouchListener and taps to ClearEditListener1, not to
        // this activity's own onTouch.
        backImage.setOnTouchListener(new ImageTouchListener());
        backImage.setOnClickListener(new ClearEditListener1());
        picImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                TextStickerView textSticker = activeTextSticker;
                if (textSticker != null) {
                    textSticker.setInEdit(false);
                }
                StickerView sticker = activeSticker;
                if (sticker != null) {
                    sticker.setInEdit(false);
                }

                File externalCacheDir = getExternalCacheDir();
                if (externalCacheDir != null) {
                    Uri createImageUri = FileProvider.getUriForFile(ColorsView1.this, "com.PeldaTro.PoliceUniform.MenPhotoMaker", new File(externalCacheDir.getPath(), " img.jpg"));
                }

                // Gallery pick under request code 1, which onActivityResult accepts together with
                // RESULT_OK.
                startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
            }
        });

        // Close takes both active stickers out of edit mode, then runs the same confirmation as
        // the back button.
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                TextStickerView textSticker = activeTextSticker;
                if (textSticker != null) {
                    textSticker.setInEdit(false);
                }
                StickerView sticker = activeSticker;
                if (sticker != null) {
                    sticker.setInEdit(false);
                }
                onBackPressed();

            }
        });
        // Finish-and-return: with a source photo, it captures drawingArea, trims it to its
        // non-transparent pixels, hands the result to the caller and closes. Both stickers leave
        // edit mode first, so neither is in edit state when the layout is captured.
        saveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                TextStickerView sticker1 = activeTextSticker;
                if (sticker1 != null) {
                    sticker1.setInEdit(false);
                }

                StickerView sticker = activeSticker;
                if (sticker != null) {
                    sticker.setInEdit(false);
                }


                if (AppState.sourceBitmap != null) {
                    drawingArea.setDrawingCacheEnabled(true);
                    // buildDrawingCache forces the capture now, so getDrawingCache returns the
                    // current contents.
                    drawingArea.buildDrawingCache();
                    Bitmap i = drawingArea.getDrawingCache();

                    int h = i.getHeight();
                    int w = i.getWidth();
                    int left = w;
                    int top = h;
                    int right = -1;
                    int bottom = -1;

                    // bounding box of all non-transparent pixels
                    for (int y = 0; y < i.getHeight(); y++) {
                        for (int x = 0; x < i.getWidth(); x++) {
                            // The top byte of the ARGB int is alpha, and any value above 0 counts
                            // as content: 0x80FF0000 (alpha 128) widens the box, 0x00FFFFFF does
                            // not. Each pixel is read with a separate call, so the work grows with
                            // width times height.
                            if (((i.getPixel(x, y) >> 24) & 0xff) > 0) {
                                if (x < left) {
                                    left = x;
                                }
                                if (x > right) {
                                    right = x;
                                }
                                if (y < top) {
                                    top = y;
                                }
                                if (y > bottom) {
                                    bottom = y;
                                }
                            }
                        }
                    }
                    // Bounds are inclusive, hence the +1: content in columns 10 to 19 gives a
                    // width of 10. A fully transparent capture leaves left at w and right at -1,
                    // fails this check, and yields null.
                    if (right >= left && bottom >= top) {
                        AppState.croppedBitmap = Bitmap.createBitmap(i, left, top, right - left + 1, bottom - top + 1);
                    } else
                        AppState.croppedBitmap = null;


                    // The crop is taken before the cache is destroyed.
                    drawingArea.destroyDrawingCache();

                    // When the capture was fully transparent, PhotoHolder.bitmap keeps its
                    // previous value.
                    if (AppState.croppedBitmap != null) {
                       PhotoHolder.bitmap = AppState.croppedBitmap;

                    }
                    // Clears the frame so the next onCreate here falls back to f1.
                    AppState.effectBitmap = null;


                    // The intent only carries the result and its PhotoEditorActivity target is not
                    // started; the caller receives RESULT_OK with MESSAGE set to "done".
                    Intent k = new Intent(ColorsView1.this, PhotoEditorActivity.class);
                    //attaching data to that intent
                    k.putExtra("MESSAGE", "done");
                    setResult(RESULT_OK, k);

                    //finish the activity
                    finish();

                } else {
                    cameraPhotoLayout.startAnimation(AnimationUtils.loadAnimation(ColorsView1.this, R.anim.blink));

                }
            }
        });

        // Gallery save: with a source photo, writes drawingArea's capture as a PNG, through
        // MediaStore from API 29 and as a plain file on external storage before that. Quality 100
        // has no effect on PNG, which is lossless. Unlike the save button, it neither trims the
        // image nor closes the screen.
        saveToGalleryButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                TextStickerView sticker1 = activeTextSticker;
                if (sticker1 != null) {
                    sticker1.setInEdit(false);
                }

                StickerView sticker = activeSticker;
                if (sticker != null) {
                    sticker.setInEdit(false);
                }

                if (AppState.sourceBitmap != null) {
                    drawingArea.setDrawingCacheEnabled(true);

                    if (Build.VERSION.SDK_INT >= 29) {
                        drawingArea.setDrawingCacheEnabled(true);
                        savedBitmap = drawingArea.getDrawingCache();

                        ContentResolver r = getContentResolver();
                        OutputStream fos = null;

                        ContentValues values = new ContentValues();
                        // The name is IMG_, then the time to the second in yyyyMMdd_HHmmss form,
                        // then .png, with the path separator in front; RELATIVE_PATH puts it in a
                        // subfolder of DCIM.
                        values.put(MediaStore.MediaColumns.DISPLAY_NAME, File.separator + "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png");
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "Benzyl");

                        try {

                            // insert creates the MediaStore row and returns its URI; the PNG bytes
                            // are then streamed into it.
                            Uri imageUri = r.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                            fos = r.openOutputStream(imageUri);
                            savedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                            Toast saved = Toast.makeText(ColorsView1.this, "Saved Successfully..", Toast.LENGTH_SHORT);
                            saved.setGravity(Gravity.CENTER, 0, 0);
                            saved.show();

                            // Disabling the cache and closing the stream happen only after
                            // compress succeeds; an exception jumps straight to the catch blocks.
                            drawingArea.setDrawingCacheEnabled(false);
                            fos.flush();
                            fos.close();

                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Log.d("MyCameraApp", "failed to create directory");

                    } else {

                        // Before API 29 the file goes into a folder at the root of shared external
                        // storage, which relies on the write permission requested in onCreate.
                        File mediaStorageDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "Benzyl");
                        // Create the storage directory if it does not exist
                        if (!mediaStorageDir.exists()) {
                            // If the folder cannot be created, the save stops here with no toast.
                            if (!mediaStorageDir.mkdirs()) {
                                Log.d("MyCameraApp", "failed to create directory");
                                return;
                            }
                        }


                        // Create a media file name
                        File mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png");
                        Log.e("PATH", mediaFile.getAbsolutePath());
                        drawingArea.setDrawingCacheEnabled(true);
                        savedBitmap = drawingArea.getDrawingCache();
                        try {
                            // FileOutputStream creates the file or truncates an existing one, so
                            // two saves within the same second overwrite each other.
                            FileOutputStream out = new FileOutputStream(mediaFile);
                            savedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                            drawingArea.setDrawingCacheEnabled(false);
                            Toast saved = Toast.makeText(ColorsView1.this, "Saved Successfully..", Toast.LENGTH_SHORT);
                            saved.setGravity(Gravity.CENTER, 0, 0);
                            saved.show();
                            out.flush();
                            out.close();

                        } catch (FileNotFoundException e) {
                            Log.e("GREC", e.getMessage(), e);
                        } catch (IOException e) {
                            Log.e("GREC", e.getMessage(), e);
                        }
                        // Asks the media scanner to index the new file so gallery apps can list
                        // it; the callback goes to ScanCompletedListener.
                        MediaScannerConnection.scanFile(ColorsView1.this, new String[]{mediaFile.getAbsolutePath()}, null, new ScanCompletedListener());
                        String path = mediaFile.getAbsolutePath();
                    }
                } else {
                    cameraPhotoLayout.startAnimation(AnimationUtils.loadAnimation(ColorsView1.this, R.anim.blink));

                }
            }
        });

        // 50 dp converted to pixels for the current density, e.g. 150 at density 3.0.
        int cus = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50.0f, getResources().getDisplayMetrics());
        int width = getResources().getDisplayMetrics().widthPixels;
        stickerOverlay = new StickerOptionsDialog(ColorsView1.this);
        stickerViews = new ArrayList<>();
        stickerViews.clear();
        // Stickers share effectImage's parent, so they are laid out in the same container as the
        // frame.
        overlayContainer = (ViewGroup) effectImage.getParent();
        int dialogTheme = AlertDialogTheme.resolve(this, 0);
        LayoutInflater layoutInflater = (LayoutInflater) new ContextThemeWrapper(this, AlertDialogTheme.resolve(this, dialogTheme)).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Assigned after the handlers above were registered; they read it only when tapped, which
        // is after onCreate returns.
        drawingArea = (RelativeLayout) findViewById(R.id.relAllDraw);
        Drawable drawable = backImage.getDrawable();
        int imageWidth = drawable.getIntrinsicWidth();
        imageHeight = drawable.getIntrinsicHeight();
        float savedScaleFactor = scaleFactor;
        // Half the scaled size: translating by the focus point minus this puts the image centre on
        // the focus. Example: a 400x600 image at scale 1 with focus (540, 900) gives dx 200, dy
        // 300 and a translation of (340, 600).
        float dx = ((float) imageWidth) * scaleFactor / 2.0f;
        float dy = savedScaleFactor * ((float) imageHeight) / 2.0f;
        matrix.postScale(savedScaleFactor, savedScaleFactor);
        matrix.postTranslate(mFocusX - dx, mFocusY - dy);
        new ScaleGestureDetector(this, new ScaleListener());
        // StickerCallbacks declares no members of its own.
        stickerOverlay.callbacks = new StickerCallbacks();
        // Loads the font from assets; a missing asset makes this call throw.
        Typeface createFromAsset = Typeface.createFromAsset(getAssets(), "fonts/ABeeZee-Italic.ttf");
        RelativeLayout relativeLayout2 = (RelativeLayout) findViewById(R.id.seekbarlayout);
        // Scales from 1.0 to 0.9 on both axes around the view's centre (1 is RELATIVE_TO_SELF,
        // pivot 0.5). With repeat count 3 and mode 2 (REVERSE), it runs four 150 ms passes
        // (shrink, grow, shrink, grow), 600 ms in all, and ends at full size.
        pulseAnimation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, 1, 0.5f, 1, 0.5f);
        pulseAnimation.setDuration(150);
        pulseAnimation.setInterpolator(new LinearInterpolator());
        pulseAnimation.setRepeatCount(3);
        pulseAnimation.setRepeatMode(2);
    }

    /**
     * Returns false, so a view using this listener does not consume the event and its normal click
     * handling still runs.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {


        return false;
    }
}
