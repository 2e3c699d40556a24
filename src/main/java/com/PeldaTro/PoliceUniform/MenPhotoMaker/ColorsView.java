/*
 * Runs the composing screen: a background image, the user's photo above it, and image or text
 * stickers on top, with a floating tool menu and one seek-bar panel shared by photo opacity,
 * sticker opacity and background blur. Nearly every tool first checks AppState.photoBitmap and, if
 * it is null, only blinks the camera hint. The current stickers and many views are static so the
 * separate listener classes can reach them; onCreate must assign them before any of those
 * listeners fires. Finished work leaves through AppState and EditorImages on save, or as a gallery
 * file or wallpaper captured from drawArea.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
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
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import app.ActivityPermissions;
import editing.BaseActivity;
import colorpicker.ColorPickerDialog;
import common.AppState;
import common.BackClickListener2;
import common.MediaScanCallback;
import common.StickerItem;
import common.StickerOperationHandler;
import content.ContextPermissions;
import dialogs.AlertDialogTheme;
import editor.EditorImages;
import imaging.BitmapEffects;
import storage.SessionStore;
import stickers.OverlayEditor;
import stickers.StickerView;
import stickers.TextStickerView;
import stickers.ToolController;
import transition.AutoViewTransition;
import transition.TransitionRunner;
import transition.ViewTransition;

public class ColorsView extends BaseActivity implements View.OnTouchListener, View.OnClickListener {
    /**
     * Text sticker last put into edit mode; tools take it out of edit mode before opening another
     * screen, dialog or capture. Being static, it is not reset when the activity is created again.
     */
    public static TextStickerView currentTextSticker;
    /**
     * Image sticker that showStickerControls last selected; the sticker opacity bar changes its
     * alpha, so that bar is only shown once this is set.
     */
    public static StickerView currentStickerView;
    /**
     * Static so blurListener can read the bar's progress from inside its callback.
     */
    public static SeekBar blurSeekBar;
    public static ToolController editorController;
    public static ScrollView stickerScroll;
    public static ScrollView opacityScroll;
    public static RelativeLayout seekBarLayout;
    public static ImageView bgLockIcon;
    /**
     * True after a colour is picked for the background; bgBlurButton then hides every panel
     * instead of offering blur, and onCreate sets it back to false.
     */
    public static boolean backgroundEdited;
    public static ScrollView photoOpacityScroll;
    public static LinearLayout photoOpButton;
    public static LinearLayout bgBlurButton;
    public static LinearLayout seekBarPanel;
    public static ImageView photoLockIcon;
    public static ImageView seekCloseButton;
    public static TextView lockLabel;
    public static TextView opacityLabel;
    public static RelativeLayout cameraHintLayout;
    public static ImageView flipButton;
    /**
     * Background view: shows AppState.backgroundBitmap or a blurred, flipped or colour version of
     * it; only a flip is written back to AppState.
     */
    public static ImageView backgroundImage;
    /**
     * Photo view showing AppState.photoBitmap; its parent layout, kept as canvasLayout, receives
     * the stickers, which are added after it.
     */
    public static ImageView backImage;
    /**
     * Display size in pixels, read in onCreate and used to place the photo's focus point.
     */
    public static int screenWidth;
    public static int screenHeight;
    /**
     * Every image and text sticker added since the last onCreate; when empty, the sticker lock and
     * sticker opacity tools show a toast instead of acting.
     */
    public static ArrayList<View> stickerViews;
    /**
     * Last capture written to the gallery; replaced by a new drawing-cache bitmap on each save.
     */
    public Bitmap savedBitmap;
    public WallpaperManager wallpaperManager;
    public ScaleAnimation pulseAnimation;
    /**
     * Receives every text sticker added by addText; given a DefaultOperationListener in onCreate.
     */
    public OverlayEditor overlayEditor;
    public SeekBar opacitySeekBar;
    /**
     * Last progress read by either opacity listener; both write it, so it holds whichever bar
     * moved most recently.
     */
    public int opacityProgress;
    public Dialog stickerDialog;
    public ViewGroup canvasLayout;
    public int backImageHeight;
    public LinearLayout adjustButton;
    public ArrayList stickerList;
    public LinearLayout drawArea;
    public SeekBar imageOpacitySeekBar;
    public LinearLayout saveButton;
    public LinearLayout eraseButton;
    public LinearLayout saveToGalleryButton;
    /**
     * Capture used for the wallpaper; taken again from drawArea on each yes in the wallpaper
     * dialog.
     */
    public Bitmap wallpaperBitmap;
    public RecyclerView stickerRecycler;
    public LinearLayout closeButton;
    public LinearLayout stickersButton;
    public LinearLayout backgroundsButton;
    public StickerAdapter stickerAdapter;
    public LinearLayout photoLockButton;
    public LinearLayout blockButton;
    public ImageView addPhotoButton;
    public ImageView blurEditorButton;
    public ImageView colorBgButton;
    public ImageView menuToggleButton;
    public ImageView wallpaperButton;
    public ImageView homeButton;
    public ImageView addTextButton;
    public ImageView galleryButton;
    public RelativeLayout fabMenu;
    public Dialog wallpaperDialog;
    /**
     * Sticker catalogue for the picker: 51 drawables, getpic first and then st01 to st50; entry k
     * becomes StickerItem k, so the picker's positions follow this order.
     */
    public final int[] stickerDrawableIds = {
            R.drawable.getpic, R.drawable.st01, R.drawable.st02, R.drawable.st03, R.drawable.st04,
            R.drawable.st05, R.drawable.st06, R.drawable.st07, R.drawable.st08, R.drawable.st09,
            R.drawable.st10, R.drawable.st11, R.drawable.st12, R.drawable.st13, R.drawable.st14,
            R.drawable.st15, R.drawable.st16, R.drawable.st17, R.drawable.st18, R.drawable.st19,
            R.drawable.st20, R.drawable.st21, R.drawable.st22, R.drawable.st23, R.drawable.st24,
            R.drawable.st25, R.drawable.st26, R.drawable.st27, R.drawable.st28, R.drawable.st29,
            R.drawable.st30, R.drawable.st31, R.drawable.st32, R.drawable.st33, R.drawable.st34,
            R.drawable.st35, R.drawable.st36, R.drawable.st37, R.drawable.st38, R.drawable.st39,
            R.drawable.st40, R.drawable.st41, R.drawable.st42, R.drawable.st43, R.drawable.st44,
            R.drawable.st45, R.drawable.st46, R.drawable.st47, R.drawable.st48, R.drawable.st49,
            R.drawable.st50
    };
    /**
     * Colour last chosen in the colour picker, written only by onColorPicked; -1 until then.
     */
    public int selectedColor = -1;
    /**
     * Built once in onCreate to place the photo's centre at (focusX, focusY) at minScale.
     */
    public final Matrix imageMatrix = new Matrix();
    public final float minScale = 1.0F;
    /**
     * Point the photo is centred on: set from the screen size in onCreate and recomputed for
     * landscape in onConfigurationChanged.
     */
    public float focusX = 0.0F;
    public float focusY = 0.0F;
    public final int frameLock = 1;
    public final int bgLock = 1;
    /**
     * Catalogue entries handed to StickerAdapter; refilled from stickerDrawableIds each time the
     * sticker picker opens.
     */
    public final ArrayList stickerItems = new ArrayList<>();

    /**
     * Fades the photo, backImage, as the photo opacity bar rises.
     */
    public final SeekBar.OnSeekBarChangeListener imageOpacityListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            opacityProgress = ColorsView.this.imageOpacitySeekBar.getProgress();
            // Alpha is 1 minus progress over opacitySeekBar's maximum: with a maximum of 100,
            // progress 0 keeps the view opaque and progress 25 gives 0.75.
            float alpha = 1.0F - (float) opacityProgress / ColorsView.this.opacitySeekBar.getMax();
            System.out.println("alpha" + alpha);
            backImage.setAlpha(alpha);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    /**
     * Fades the current image sticker as the sticker opacity bar rises, by the same formula as the
     * photo bar.
     */
    public final SeekBar.OnSeekBarChangeListener opacityListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            opacityProgress = ColorsView.this.opacitySeekBar.getProgress();
            float alpha = 1.0F - (float) opacityProgress / ColorsView.this.opacitySeekBar.getMax();
            System.out.println("alpha" + alpha);
            // Needs currentStickerView set; showStickerControls sets it before showing
            // opacityScroll, and newSticker resets this bar to 0 only after that call.
            ColorsView.currentStickerView.setAlpha(alpha);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    /**
     * Recomputes the blur from AppState.backgroundBitmap on each change rather than from the shown
     * image, so blurs never stack and moving the bar back down sharpens the background again.
     */
    public final SeekBar.OnSeekBarChangeListener blurListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int seekProgress, boolean fromUser) {
            Drawable original = new BitmapDrawable(AppState.backgroundBitmap);
            // The bitmap read back is the stored background itself; the copy below gives the blur
            // its own ARGB_8888 bitmap to work on.
            Bitmap edited = ((BitmapDrawable) original).getBitmap();
            int progress = blurSeekBar.getProgress();
            try {
                //Here copy is done because rederscript supports only
                //bitmap that are created with config ARGB_8888
                edited = copyBitmap(edited);
            } catch (Exception e) {
                // If copying fails, the blur runs on the stored background bitmap as it is.
                e.printStackTrace();
            }
            // Above the floor the radius follows the bar directly: progress 12 blurs at radius 12.
            int rad = progress;
            // The radius stays above 0 (the bar's max is 25), so progress 0 still blurs, at
            // radius 1.
            if (progress < 1) {
                rad = 1;
            }

            // The app's box blur, which runs wherever the app runs (RenderScript has no back end
            // on the host).
            Bitmap ret = BitmapEffects.process(edited, rad);

            // Only the view changes; AppState.backgroundBitmap keeps the unblurred image unless a
            // flip later stores the shown one.
            backgroundImage.setImageBitmap(ret);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    public ColorsView() {
        new ArrayList<>(Arrays.asList(new String[]{"Turbon", "Sun Glasses", "Men Hair", "Beard", "Love", "Plants",
                "Smiley", "Flowers", "Birds", "Butterfly"}));
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * Copies any bitmap into a new ARGB_8888 bitmap of the same size by passing all pixels through
     * one int array; for 1000 by 800 that array holds 800,000 ints, about 3.2 MB, alongside both
     * bitmaps.
     */
    public Bitmap copyBitmap(Bitmap source) {
        int[] pixels = new int[source.getWidth() * source.getHeight()];
        source.getPixels(pixels, 0, source.getWidth(), 0, 0, source.getWidth(), source.getHeight());
        Bitmap copy = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        copy.setPixels(pixels, 0, copy.getWidth(), 0, 0, copy.getWidth(), copy.getHeight());
        return copy;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 1888 || requestCode == 1) && resultCode == Activity.RESULT_OK) {
            boolean fromCamera = true;
            // Without returned data the result is treated as a camera capture; with data, only the
            // IMAGE_CAPTURE action counts as one.
            if (data != null && data.getData() != null) {
                String action = data.getAction();
                fromCamera = action != null && action.equals("android.media.action.IMAGE_CAPTURE");
            }

            if (fromCamera) {
                File cacheDir = this.getExternalCacheDir();
                if (cacheDir != null) {
                    File imageFile = new File(cacheDir.getPath(), " img.jpg");
                    FileProvider.getUriForFile(this, "com.PeldaTro.PoliceUniform.MenPhotoMaker", imageFile);
                }
            } else {
                data.getData();
            }
        }

        // 900 is the request code the erase button passes; on success the eraser's cut-out in
        // EditorImages.bitmap becomes the photo and replaces it on screen at once.
        if (requestCode == 900 && resultCode == Activity.RESULT_OK && EditorImages.bitmap != null) {
            AppState.photoBitmap = EditorImages.bitmap;
            backImage.setImageBitmap(AppState.photoBitmap);
        }

        int counter = AppState.counter;
    }

    /**
     * With a photo, asks before leaving; without one, back leaves at once.
     */
    @Override
    public void onBackPressed() {
        if (AppState.photoBitmap != null) {
            final Dialog dialog = new Dialog(ColorsView.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ColorDrawable colorDrawable;
            colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            dialog.getWindow().setBackgroundDrawable(colorDrawable);
            // The exit1 layout supplies textView, button and button1, used below as the message,
            // yes and no.
            dialog.setContentView(R.layout.exit1);

            TextView textView = dialog.findViewById(R.id.textView);
            textView.setText("Do you want to exit this page?");
            textView.setGravity(Gravity.CENTER);
            ColorDrawable colorDrawable1 = new ColorDrawable(Color.TRANSPARENT);
            dialog.getWindow().setBackgroundDrawable(colorDrawable1);
            dialog.setCancelable(true);
            TextView yesButton = dialog.findViewById(R.id.button);

            TextView noButton = dialog.findViewById(R.id.button1);
            yesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing the background makes the next onCreate fall back to the default
                    // walls61 image.
                    AppState.backgroundBitmap = null;
                    dialog.cancel();
                    finish();
                }
            });
            noButton.setOnClickListener(new DialogCancelListener(dialog));
            dialog.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_colors_view);
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
        // Empties the app's cache directory on every start, ignoring failures; deleteRecursive
        // stops at the first entry it cannot delete, so some files may remain.
        try {
            deleteRecursive(getCacheDir());
        } catch (Exception ig) {
        }
        cameraHintLayout = findViewById(R.id.camphoto);
        // A bitmap left in EditorImages by another screen becomes the photo, and the camera hint
        // is hidden because a photo now exists.
        if (EditorImages.bitmap != null) {
            AppState.photoBitmap = EditorImages.bitmap;
            cameraHintLayout.setVisibility(View.GONE);
        }
        // From API 23, storage read and camera are requested together under code 112 unless both
        // are already granted.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            int readPermission = ContextPermissions.check(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int cameraperMission = ContextPermissions.check(this, Manifest.permission.CAMERA);

            boolean hasPermission = (readPermission == PackageManager.PERMISSION_GRANTED);
            if (hasPermission && cameraperMission == PackageManager.PERMISSION_GRANTED) {
                Log.d("Permision granted", "permissioon granted");
            } else {
                ActivityPermissions.request(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 112);
            }
        }
        // This second check runs on every API level and requests read and write storage under the
        // same code 112 when either is missing, so one start can issue two requests.
        boolean hasPermission = (ContextPermissions.check(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        boolean hasPermission2 = (ContextPermissions.check(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        if (!hasPermission || !hasPermission2) {
            ActivityPermissions.request(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 112);
        }
        editorController = new ToolController(ColorsView.this);

        eraseButton = (LinearLayout) this.findViewById(R.id.erase);
        adjustButton = (LinearLayout) this.findViewById(R.id.adjust);
        int statusbarHeight = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusbarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Display metrics give the full width and height in pixels, stored statically for the
        // focus point and for other classes.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;// Width of the display in pixels.
        screenHeight = displayMetrics.heightPixels;   // Height of the display in pixels.
        Log.d("mScreenwidth" + screenWidth, "mScreenheight" + screenHeight);
        this.stickerList = new ArrayList();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();

        this.getWindowManager().getDefaultDisplay();
        // The focus sits at half the width and at the height divided by 2.4: on a 1080 by 2400
        // screen that is (540, 1000), above the vertical centre.
        focusX = (float) screenWidth / 2.0F;
        focusY = (float) screenHeight / 2.4F;
        Log.d("mFocusX:value: " + focusX, "mFocusX: mFocusY " + focusY);

        seekBarLayout = (RelativeLayout) this.findViewById(R.id.seekbarlayout);
        bgLockIcon = (ImageView) this.findViewById(R.id.bglock);
        blockButton = (LinearLayout) this.findViewById(R.id.block);
        photoLockButton = (LinearLayout) this.findViewById(R.id.photolock);
        photoLockIcon = (ImageView) this.findViewById(R.id.plock);
        lockLabel = (TextView) this.findViewById(R.id.lockname);
        opacityLabel = (TextView) this.findViewById(R.id.opacityname);
        bgBlurButton = (LinearLayout) this.findViewById(R.id.bgblur);
        photoOpButton = (LinearLayout) this.findViewById(R.id.photoop);

        editorController.toolListener = new ToolController.ToolListener() {
        };

        seekCloseButton = (ImageView) this.findViewById(R.id.seekclose);

        // By their click handlers, b1 to b9 in order add a photo sticker, open SuitBlur, flip the
        // background, pick a background colour, open or close this menu, set wallpaper, open
        // SplashLayout, add text and open GalleryActivity.
        fabMenu = (RelativeLayout) this.findViewById(R.id.fabmenu);
        addPhotoButton = (ImageView) this.findViewById(R.id.b1);
        blurEditorButton = (ImageView) this.findViewById(R.id.b2);
        flipButton = (ImageView) this.findViewById(R.id.b3);
        colorBgButton = (ImageView) this.findViewById(R.id.b4);
        menuToggleButton = (ImageView) this.findViewById(R.id.b5);
        wallpaperButton = (ImageView) this.findViewById(R.id.b6);
        homeButton = (ImageView) this.findViewById(R.id.b7);
        addTextButton = (ImageView) this.findViewById(R.id.b8);
        galleryButton = (ImageView) this.findViewById(R.id.b9);
        // Flip starts enabled at full opacity; only picking a background colour disables and dims
        // it.
        flipButton.setEnabled(true);
        flipButton.setAlpha(1.0f);

        // The add-photo button's visibility stands for the whole menu: GONE means closed, so a
        // click shows the eight other buttons, and otherwise hides them.
        menuToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation showFabMenu = AnimationUtils.loadAnimation(ColorsView.this, R.anim.enter_from_bottom);
                Animation hideFabMenu = AnimationUtils.loadAnimation(ColorsView.this, R.anim.exit_from_top);
                if (addPhotoButton.getVisibility() == View.GONE) {
                    ViewTransition transition = new AutoViewTransition();
                    transition.setDuration(250L);
                    TransitionRunner.beginDelayed(fabMenu, transition);
                    addPhotoButton.startAnimation(showFabMenu);
                    blurEditorButton.startAnimation(showFabMenu);
                    flipButton.startAnimation(showFabMenu);
                    colorBgButton.startAnimation(showFabMenu);
                    wallpaperButton.startAnimation(showFabMenu);
                    homeButton.startAnimation(showFabMenu);
                    addTextButton.startAnimation(showFabMenu);
                    galleryButton.startAnimation(showFabMenu);
                    addPhotoButton.setVisibility(View.VISIBLE);
                    blurEditorButton.setVisibility(View.VISIBLE);
                    flipButton.setVisibility(View.VISIBLE);
                    colorBgButton.setVisibility(View.VISIBLE);
                    wallpaperButton.setVisibility(View.VISIBLE);
                    homeButton.setVisibility(View.VISIBLE);
                    addTextButton.setVisibility(View.VISIBLE);
                    galleryButton.setVisibility(View.VISIBLE);

                    // Rotations are absolute: opening turns the toggle to 180 degrees with the
                    // minus icon, closing to 90 degrees with the plus icon, over transitions of
                    // 250 and 300 ms.
                    menuToggleButton.animate().rotation(180.0f).start();
                    menuToggleButton.setImageResource(R.drawable.minus);
                } else {
                    ViewTransition transition = new AutoViewTransition();
                    transition.setDuration(300L);
                    TransitionRunner.beginDelayed(fabMenu, transition);
                    addPhotoButton.startAnimation(hideFabMenu);
                    blurEditorButton.startAnimation(hideFabMenu);
                    flipButton.startAnimation(hideFabMenu);
                    colorBgButton.startAnimation(hideFabMenu);
                    wallpaperButton.startAnimation(hideFabMenu);
                    homeButton.startAnimation(hideFabMenu);
                    addTextButton.startAnimation(hideFabMenu);
                    galleryButton.startAnimation(hideFabMenu);
                    addPhotoButton.setVisibility(View.GONE);
                    blurEditorButton.setVisibility(View.GONE);
                    flipButton.setVisibility(View.GONE);
                    colorBgButton.setVisibility(View.GONE);
                    wallpaperButton.setVisibility(View.GONE);
                    homeButton.setVisibility(View.GONE);
                    addTextButton.setVisibility(View.GONE);
                    galleryButton.setVisibility(View.GONE);
                    menuToggleButton.animate().rotation(90.0f).start();
                    menuToggleButton.setImageResource(R.drawable.plus);
                }

            }
        });


        opacityScroll = (ScrollView) this.findViewById(R.id.horizontalScrollView2);
        stickerScroll = (ScrollView) this.findViewById(R.id.horizontalScrollView3);
        // By how the buttons use them, opacityScroll is shown for sticker opacity, stickerScroll
        // for background blur and photoOpacityScroll for photo opacity.
        photoOpacityScroll = (ScrollView) this.findViewById(R.id.horizontalScrollView4);

        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppState.photoBitmap != null) {
                    // GalleryActivity starts with AppState.pickTarget at 1; this screen is not
                    // finished and stays beneath it.
                    AppState.pickTarget = 1;
                    StickerView stickerView = ColorsView.currentStickerView;
                    if (stickerView != null) {
                        stickerView.setInEdit(false);
                    }

                    TextStickerView textSticker = ColorsView.currentTextSticker;
                    if (textSticker != null) {
                        textSticker.setInEdit(false);
                    }
                    startActivity(new Intent(ColorsView.this, GalleryActivity.class));
                } else {
                    cameraHintLayout.startAnimation(AnimationUtils.loadAnimation(ColorsView.this, R.anim.blink));
                }
            }
        });

        addTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppState.photoBitmap != null) {
                    StickerView stickerView = ColorsView.currentStickerView;
                    if (stickerView != null) {
                        stickerView.setInEdit(false);
                    }

                    TextStickerView textSticker = ColorsView.currentTextSticker;
                    if (textSticker != null) {
                        textSticker.setInEdit(false);
                    }
                    ColorsView.this.addText();
                } else {
                    cameraHintLayout.startAnimation(AnimationUtils.loadAnimation(ColorsView.this, R.anim.blink));

                }

            }
        });

        wallpaperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppState.photoBitmap != null) {
                    // A new dialog is built on each click and kept in wallpaperDialog so the yes
                    // and no handlers can close it.
                    wallpaperDialog = new Dialog(ColorsView.this);

                    wallpaperDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    ColorDrawable colorDrawable;
                    colorDrawable = new ColorDrawable(Color.TRANSPARENT);
                    wallpaperDialog.getWindow().setBackgroundDrawable(colorDrawable);
                    wallpaperDialog.setContentView(R.layout.setwall);

                    TextView textView = wallpaperDialog.findViewById(R.id.textView);
                    textView.setText("Do You Want to set Wallpaper?");
                    textView.setGravity(Gravity.CENTER);
                    ColorDrawable colorDrawable1 = new ColorDrawable(Color.TRANSPARENT);
                    wallpaperDialog.getWindow().setBackgroundDrawable(colorDrawable1);
                    wallpaperDialog.setCancelable(true);
                    TextView yesButton = wallpaperDialog.findViewById(R.id.button);

                    TextView noButton = wallpaperDialog.findViewById(R.id.button1);
                    yesButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (ColorsView.this.wallpaperBitmap != null) {
                                wallpaperBitmap = null;
                            }

                            ColorsView.this.drawArea.setDrawingCacheEnabled(true);
                            // The wallpaper is drawArea's drawing cache, the area as currently
                            // drawn on screen, at the view's own pixel size.
                            ColorsView.this.wallpaperBitmap = ColorsView.this.drawArea.getDrawingCache();
                            new BitmapDrawable(wallpaperBitmap);
                            if (ColorsView.this.wallpaperManager != null) {
                                wallpaperManager = null;
                            }
                            wallpaperManager = WallpaperManager.getInstance(ColorsView.this);
                            ColorsView.this.wallpaperManager.setWallpaperOffsetSteps(1.0F, 1.0F);
                            ColorsView.this.wallpaperManager.suggestDesiredDimensions(ColorsView.this.wallpaperBitmap.getWidth(), ColorsView.this.wallpaperBitmap.getHeight());

                            try {
                                // On success the cache is released, a centred toast confirms and
                                // the dialog closes; an IOException skips all three, leaving the
                                // drawing cache enabled too.
                                wallpaperManager.setBitmap(wallpaperBitmap);
                                drawArea.setDrawingCacheEnabled(false);
                                Toast toast = Toast.makeText(ColorsView.this, "Setwall Done.", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                wallpaperDialog.cancel();
                            } catch (IOException e) {
                                // the wallpaper could not be set; the dialog stays open
                            }

                        }
                    });
                    noButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            wallpaperDialog.cancel();
                        }
                    });
                    wallpaperDialog.show();
                } else {
                    cameraHintLayout.startAnimation(AnimationUtils.loadAnimation(ColorsView.this, R.anim.blink));
                }

            }
        });
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppState.backgroundBitmap != null) {

                    Matrix matrix = new Matrix();
                    // postScale(-1, 1) mirrors left to right; createBitmap shifts the mirrored
                    // pixels back into place, so a 400 by 300 image stays 400 by 300.
                    matrix.postScale(-1, 1);
                    // The pixels come from the view, not from state, so a blur shown on screen is
                    // flipped too and then stored as AppState.backgroundBitmap, the base for later
                    // blurs.
                    Bitmap orig_bmp = ((BitmapDrawable) backgroundImage.getDrawable()).getBitmap();

                    Bitmap flip_bmp = Bitmap.createBitmap(orig_bmp, 0, 0, orig_bmp.getWidth(), orig_bmp.getHeight(), matrix, true);
                    AppState.backgroundBitmap = flip_bmp;

                    backgroundImage.setImageBitmap(flip_bmp);


                } else {
                    Toast toast = Toast.makeText(ColorsView.this, "Add Background.", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                }
            }
        });

        colorBgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppState.photoBitmap != null) {
                    StickerView stickerView = ColorsView.currentStickerView;
                    if (stickerView != null) {
                        stickerView.setInEdit(false);
                    }

                    TextStickerView textSticker = ColorsView.currentTextSticker;
                    if (textSticker != null) {
                        textSticker.setInEdit(false);
                    }
                    ColorPickerDialog dialog = new ColorPickerDialog(
                            ColorsView.this,
                            0xff0000ff,
                            false,
                            new ColorPickerDialog.OnColorPickedListener() {
                                @Override
                                public void onColorPicked(int color) {
                                    selectedColor = color;
                                    // The image becomes the transclr drawable and the picked
                                    // colour becomes the view's background colour behind it.
                                    Bitmap bmap = BitmapFactory.decodeResource(getResources(), R.drawable.transclr);
                                    backgroundImage.setImageBitmap(bmap);
                                    backgroundImage.setBackgroundColor(selectedColor);
                                    // From here the background counts as a colour: flip and blur
                                    // are disabled and dimmed, and bgBlurButton checks
                                    // backgroundEdited; AppState.backgroundBitmap is not changed.
                                    backgroundEdited = true;
                                    flipButton.setEnabled(false);
                                    flipButton.setAlpha(0.2f);
                                    bgBlurButton.setEnabled(false);
                                    bgBlurButton.setAlpha(0.5f);
                                }

                                @Override
                                public void onCancel() {
                                    //Do nothing.
                                }
                            });
                    dialog.alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.cambg);
                    dialog.show();

                } else {
                    cameraHintLayout.startAnimation(AnimationUtils.loadAnimation(ColorsView.this, R.anim.blink));
                }

            }
        });

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppState.photoBitmap != null) {
                    // Sets AppState.splashSource to 1 before starting SplashLayout; this activity
                    // is not finished, so it stays on the back stack.
                    AppState.splashSource = 1;
                    startActivity(new Intent(ColorsView.this, SplashLayout.class));
                    overridePendingTransition(R.anim.fin, R.anim.fout);
                } else {
                    cameraHintLayout.startAnimation(AnimationUtils.loadAnimation(ColorsView.this, R.anim.blink));
                }


            }
        });

        blurEditorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppState.photoBitmap != null) {
                    // Same pattern for the blur screen: AppState.blurSource is set to 1 before
                    // SuitBlur starts.
                    AppState.blurSource = 1;
                    startActivity(new Intent(ColorsView.this, SuitBlur.class));
                    overridePendingTransition(R.anim.fin, R.anim.fout);
                } else {
                    cameraHintLayout.startAnimation(AnimationUtils.loadAnimation(ColorsView.this, R.anim.blink));
                }


            }
        });

        addPhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppState.photoBitmap != null) {
                    ColorsView.this.newSticker();
                } else {
                    cameraHintLayout.startAnimation(AnimationUtils.loadAnimation(ColorsView.this, R.anim.blink));
                }
            }
        });

        adjustButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppState.photoBitmap != null) {
                    StickerView stickerView = ColorsView.currentStickerView;
                    if (stickerView != null) {
                        stickerView.setInEdit(false);
                    }

                    TextStickerView textSticker = ColorsView.currentTextSticker;
                    if (textSticker != null) {
                        textSticker.setInEdit(false);
                    }
                    // AppState.adjustSource is set to 1 before the Adjust screen starts, after
                    // both stickers leave edit mode.
                    AppState.adjustSource = 1;
                    startActivity(new Intent(ColorsView.this, Adjust.class));

                } else {
                    cameraHintLayout.startAnimation(AnimationUtils.loadAnimation(ColorsView.this, R.anim.blink));
                }
            }
        });
        eraseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppState.photoBitmap != null) {
                    // The eraser reads the photo from SessionStore and, opened "from edit", hands
                    // the cut-out back in EditorImages.bitmap with a "done" result.
                    SessionStore.putBitmap(ColorsView.this, AppState.photoBitmap);
                    // Request code 900 must match the check in onActivityResult that takes the
                    // returned cut-out as the new photo.
                    startActivityForResult(new Intent(ColorsView.this, StickerEraseActivity.class).putExtra("openFrom", "openFromEdit"), 900);
                    overridePendingTransition(R.anim.fin, R.anim.fout);
                } else {
                    cameraHintLayout.startAnimation(AnimationUtils.loadAnimation(ColorsView.this, R.anim.blink));
                }

            }
        });

        // The background lock works without a photo; BackgroundLockListener reads only static
        // state.
        blockButton.setOnClickListener(new BackgroundLockListener());
        // Which lock this toggles depends on lockLabel: showStickerControls sets it to Stick Lock,
        // PhotoLockListener to Photo Lock.
        photoLockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppState.photoBitmap != null) {
                    ColorsView.seekBarPanel.setVisibility(View.GONE);
                    if (lockLabel.getText().equals("Stick Lock")) {
                        // The sticker lock needs at least one sticker in stickerViews; otherwise a
                        // toast asks for one.
                        if (ColorsView.stickerViews.size() != 0) {
                            if (AppState.stickerLocked == 0) {
                                Log.d("lockked: 0", "lockked: 0");
                                Log.d("framelock: " + ColorsView.this.frameLock, "bglockked: " + ColorsView.this.bgLock);
                                photoLockIcon.setImageResource(R.drawable.ic_lock_white_24dp);
                                // StickerView.locked is a single static flag, so one toggle locks
                                // or unlocks every sticker; AppState.stickerLocked mirrors it as 0
                                // or 1 for the icon in showStickerControls.
                                StickerView.locked = true;
                                AppState.stickerLocked = 1;
                            } else {
                                AppState.stickerLocked = 0;
                                Log.d("lockked: 0", "lockked: 0");
                                Log.d("framelock:... " + ColorsView.this.frameLock, "bglockked:... " + ColorsView.this.bgLock);
                                photoLockIcon.setImageResource(R.drawable.ic_lock_open_white_24dp);
                                StickerView.locked = false;
                            }
                        } else {
                            Toast toast = Toast.makeText(ColorsView.this, "Add Stickers First.", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();

                        }
                    } else {
                        if (AppState.photoBitmap != null) {
                            if (AppState.photoLocked == 0) {
                                Log.d("lockked: 0", "lockked: 0");
                                Log.d("framelock: " + ColorsView.this.frameLock, "bglockked: " + ColorsView.this.bgLock);
                                photoLockIcon.setImageResource(R.drawable.ic_lock_white_24dp);
                                // Locking the photo removes its touch listener; unlocking installs
                                // a fresh ImageTouchListener. AppState.photoLocked, 0 or 1, drives
                                // the icon in PhotoLockListener.
                                ColorsView.backImage.setOnTouchListener(null);
                                AppState.photoLocked = 1;
                            } else {
                                AppState.photoLocked = 0;
                                Log.d("lockked: 0", "lockked: 0");
                                Log.d("framelock:... " + ColorsView.this.frameLock, "bglockked:... " + ColorsView.this.bgLock);
                                photoLockIcon.setImageResource(R.drawable.ic_lock_open_white_24dp);
                                ColorsView.backImage.setOnTouchListener(new ImageTouchListener());
                            }
                        } else {
                            cameraHintLayout.startAnimation(AnimationUtils.loadAnimation(ColorsView.this, R.anim.blink));
                        }

                    }
                } else {
                    cameraHintLayout.startAnimation(AnimationUtils.loadAnimation(ColorsView.this, R.anim.blink));
                }
            }
        });

        bgBlurButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppState.photoBitmap != null) {
                    if (AppState.backgroundBitmap != null) {

                        // With an image background the panel opens on the blur scroll, with the
                        // slider row hidden; after a colour pick the panel and every scroll are
                        // hidden instead.
                        ColorsView.seekBarPanel.setVisibility(View.VISIBLE);
                        seekBarLayout.setVisibility(View.INVISIBLE);
                        stickerScroll.setVisibility(View.VISIBLE);
                        opacityScroll.setVisibility(View.INVISIBLE);

                        if (backgroundEdited != true) {
                            ColorsView.seekBarPanel.setVisibility(View.VISIBLE);
                            stickerScroll.setVisibility(View.VISIBLE);
                            opacityScroll.setVisibility(View.INVISIBLE);
                            photoOpacityScroll.setVisibility(View.INVISIBLE);
                            backgroundImage.setDrawingCacheEnabled(false);
                        } else {
                            ColorsView.seekBarPanel.setVisibility(View.INVISIBLE);
                            stickerScroll.setVisibility(View.INVISIBLE);
                            opacityScroll.setVisibility(View.INVISIBLE);
                            photoOpacityScroll.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        Toast toast = Toast.makeText(ColorsView.this, "Add Background.", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();

                    }

                } else {
                    cameraHintLayout.startAnimation(AnimationUtils.loadAnimation(ColorsView.this, R.anim.blink));
                }
            }
        });

        photoOpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppState.photoBitmap != null) {
                    ColorsView.seekBarPanel.setVisibility(View.VISIBLE);
                    // Opacity follows the same label routing: Stick Opacity, set by
                    // showStickerControls, shows the sticker bar if any sticker exists; any other
                    // label shows the photo bar.
                    if (opacityLabel.getText().equals("Stick Opacity")) {
                        if (ColorsView.stickerViews.size() != 0) {

                            ColorsView.seekBarPanel.setVisibility(View.VISIBLE);
                            seekBarLayout.setVisibility(View.INVISIBLE);
                            stickerScroll.setVisibility(View.INVISIBLE);
                            photoOpacityScroll.setVisibility(View.INVISIBLE);
                            opacityScroll.setVisibility(View.VISIBLE);

                        } else {
                            Toast toast = Toast.makeText(ColorsView.this, "Add Sticker First.", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();

                        }


                    } else {
                        seekBarLayout.setVisibility(View.INVISIBLE);
                        stickerScroll.setVisibility(View.INVISIBLE);
                        photoOpacityScroll.setVisibility(View.VISIBLE);
                        opacityScroll.setVisibility(View.INVISIBLE);
                    }

                } else {
                    cameraHintLayout.startAnimation(AnimationUtils.loadAnimation(ColorsView.this, R.anim.blink));
                }
            }
        });


        // seekBarPanel and backgroundImage are assigned only here, after the listeners above were
        // created; those listeners read them on click, by which time onCreate has finished.
        seekBarPanel = (LinearLayout) this.findViewById(R.id.seekb);
        backgroundImage = (ImageView) this.findViewById(R.id.iv_effect_img);
        // A background left in AppState by another screen is reused; otherwise the walls61
        // drawable becomes the stored background, so blur and flip always have one to start from.
        if (AppState.backgroundBitmap != null) {
            Log.d("Const.background_view: " + AppState.backgroundBitmap.getWidth(), "Const.background_view: " + AppState.backgroundBitmap.getHeight());
            backgroundImage.setImageBitmap(AppState.backgroundBitmap);
        } else {
            AppState.backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.walls61);
            backgroundImage.setImageBitmap(AppState.backgroundBitmap);
        }
        // The view shows an image background again, whatever colour an earlier visit picked.
        backgroundEdited = false;
        // The background starts with no touch listener; BackgroundLockListener is what attaches
        // BackgroundTouchListener.
        backgroundImage.setOnTouchListener(null);
        seekCloseButton.setOnClickListener(new HideEditPanelListener());

        // Tapping the background takes any sticker out of edit mode.
        backgroundImage.setOnClickListener(new ClearEditListener());

        overlayEditor = new OverlayEditor(ColorsView.this);
        // Recreated on each onCreate, so the sticker count that gates the sticker tools covers
        // only this visit.
        stickerViews = new ArrayList<>();
        stickerViews.clear();

        backImage = (ImageView) this.findViewById(R.id.iv_back_img);
        // Stickers are added to this parent after backImage, so they are drawn above the photo.
        canvasLayout = (ViewGroup) ColorsView.backImage.getParent();
        backImage.setImageBitmap(AppState.photoBitmap);

        saveButton = (LinearLayout) this.findViewById(R.id.save);
        saveToGalleryButton = (LinearLayout) this.findViewById(R.id.save1);
        closeButton = (LinearLayout) this.findViewById(R.id.close);
        stickersButton = (LinearLayout) this.findViewById(R.id.stickers);
        backgroundsButton = (LinearLayout) this.findViewById(R.id.backgrounds);


        stickersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppState.photoBitmap != null) {
                    StickerView stickerView = ColorsView.currentStickerView;
                    if (stickerView != null) {
                        stickerView.setInEdit(false);
                    }

                    TextStickerView textSticker = ColorsView.currentTextSticker;
                    if (textSticker != null) {
                        textSticker.setInEdit(false);
                    }

                    Log.d("start: true", "start:; " + ColorsView.this.stickerList.size());
                    // The list is emptied once it holds the whole catalogue, so reopening does not
                    // grow it: with 51 ids the first open adds 51, and each later open clears
                    // those 51 and adds them again.
                    if (stickerItems.size() >= stickerDrawableIds.length) {
                        stickerItems.clear();
                    }
                    for (int k = 0; k < stickerDrawableIds.length; k++) {
                        Log.d("contdada " + k, "k:asasas " + stickerDrawableIds[k]);
                        StickerItem item = new StickerItem(k, stickerDrawableIds[k]);
                        stickerItems.add(item);
                    }
                    Log.d("First click " + stickerItems, "String item:  " + stickerItems.size());

                    stickerDialog = new Dialog(ColorsView.this, R.style.dialog_style);
                    stickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    stickerDialog.setContentView(R.layout.stick_search);
                    stickerDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    stickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                    stickerDialog.setCancelable(true);
                    stickerDialog.setCanceledOnTouchOutside(true);
                    stickerDialog.show();

                    stickerRecycler = stickerDialog.findViewById(R.id.recyclerView1);
                    stickerRecycler.setVisibility(View.VISIBLE);
                    // Three columns, scrolling vertically.
                    StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                    stickerRecycler.setLayoutManager(manager);
                    stickerRecycler.setHasFixedSize(true);

                    LinearLayout imgBack = stickerDialog.findViewById(R.id.imgBack);
                    TextView txtTitle = stickerDialog.findViewById(R.id.txtTitle);
                    txtTitle.setText("Stickers");


                    imgBack.setOnClickListener(
                            new BackClickListener2(ColorsView.this));


                    stickerAdapter = new StickerAdapter(stickerItems);
                    stickerRecycler.setAdapter(stickerAdapter);


                    // A tap on a catalogue item is handled by StickerSelectListener, which is
                    // given this activity.
                    stickerAdapter.itemClickListener = new StickerSelectListener(ColorsView.this);


                    stickerDialog.show();
                } else {
                    cameraHintLayout.startAnimation(AnimationUtils.loadAnimation(ColorsView.this, R.anim.blink));
                }

            }
        });

        backgroundsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppState.photoBitmap != null) {

                    StickerView stickerView = ColorsView.currentStickerView;
                    if (stickerView != null) {
                        stickerView.setInEdit(false);
                    }

                    TextStickerView textSticker = ColorsView.currentTextSticker;
                    if (textSticker != null) {
                        textSticker.setInEdit(false);
                    }
                    ColorsView.this.startActivity(new Intent(ColorsView.this, inneroffbgActivity.class));
                } else {
                    cameraHintLayout.startAnimation(AnimationUtils.loadAnimation(ColorsView.this, R.anim.blink));
                }

            }
        });


        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StickerView stickerView = ColorsView.currentStickerView;
                if (stickerView != null) {
                    stickerView.setInEdit(false);
                }

                TextStickerView textSticker = ColorsView.currentTextSticker;
                if (textSticker != null) {
                    textSticker.setInEdit(false);
                }
                // Close goes through onBackPressed, so the exit prompt appears whenever a photo
                // exists.
                ColorsView.this.onBackPressed();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StickerView stickerView = ColorsView.currentStickerView;
                if (stickerView != null) {
                    stickerView.setInEdit(false);
                }

                TextStickerView textSticker = ColorsView.currentTextSticker;
                if (textSticker != null) {
                    textSticker.setInEdit(false);
                }
                if (AppState.photoBitmap != null) {
                    // The whole drawArea is captured through its drawing cache and then trimmed to
                    // the pixels that are not fully transparent.
                    drawArea.setDrawingCacheEnabled(true);
                    drawArea.buildDrawingCache();
                    Bitmap bm = drawArea.getDrawingCache();

                    // bounding box of all non-transparent pixels
                    int left = bm.getWidth();
                    int top = bm.getHeight();
                    int right = -1;
                    int bottom = -1;
                    // Each pixel with alpha above 0 widens the box. For a 100 by 80 capture whose
                    // only visible pixels are (10, 5) and (29, 44), the box is left 10, right 29,
                    // top 5, bottom 44, giving a 20 by 40 crop at (10, 5).
                    for (int y = 0; y < bm.getHeight(); y++) {
                        for (int x = 0; x < bm.getWidth(); x++) {
                            // Shifting right by 24 and masking with 255 yields the alpha byte,
                            // since >> binds tighter than &.
                            if ((bm.getPixel(x, y) >> 24 & 255) > 0) {
                                if (x < left)
                                    left = x;
                                if (x > right)
                                    right = x;
                                if (y < top)
                                    top = y;
                                if (y > bottom)
                                    bottom = y;
                            }
                        }
                    }

                    Bitmap output = null;
                    // If no pixel is visible, right stays -1 below left and output stays null.
                    if (right >= left && bottom >= top) {
                        int imgWidth = right - left + 1;
                        int imgHeight = bottom - top + 1;
                        output = Bitmap.createBitmap(bm, left, top, imgWidth, imgHeight);
                    }
                    // cutoutBitmap takes the result, null included, before the drawing cache is
                    // destroyed.
                    AppState.cutoutBitmap = output;
                    drawArea.destroyDrawingCache();
                    // A fully transparent capture leaves the previous EditorImages.bitmap in
                    // place.
                    if (AppState.cutoutBitmap != null) {
                        EditorImages.bitmap = AppState.cutoutBitmap;
                    }
                    // The background is cleared so the next visit starts from the default image;
                    // the caller then gets RESULT_OK with MESSAGE set to done, and setResult only
                    // carries the intent without starting PhotoEditorActivity.
                    AppState.backgroundBitmap = null;
                    Intent intent = new Intent(ColorsView.this, PhotoEditorActivity.class);
                    intent.putExtra("MESSAGE", "done");
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    cameraHintLayout.startAnimation(AnimationUtils.loadAnimation(ColorsView.this, R.anim.blink));
                }

            }
        });
        saveToGalleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StickerView stickerView = ColorsView.currentStickerView;
                if (stickerView != null) {
                    stickerView.setInEdit(false);
                }

                TextStickerView textSticker = ColorsView.currentTextSticker;
                if (textSticker != null) {
                    textSticker.setInEdit(false);
                }
                if (AppState.photoBitmap != null) {
                    ColorsView.this.drawArea.setDrawingCacheEnabled(true);

                    // From Android 10 the capture goes through MediaStore into DCIM/StudioPics as
                    // a PNG named IMG_ plus a yyyyMMdd_HHmmss timestamp; earlier versions write
                    // the file directly.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                        drawArea.setDrawingCacheEnabled(true);
                        savedBitmap = drawArea.getDrawingCache();
                        ContentResolver resolver = ColorsView.this.getContentResolver();
                        ContentValues contentValues = new ContentValues();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
                        String currentDateandTime = sdf.format(new Date());
                        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, File.separator + "IMG_" + currentDateandTime);
                        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "StudioPics");
                        try {
                            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                            OutputStream fo = resolver.openOutputStream(uri);
                            // PNG is lossless, so the quality value of 100 has no effect on the
                            // output.
                            savedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fo);
                            Toast toast = Toast.makeText(ColorsView.this, "Saved Successfully..", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            drawArea.setDrawingCacheEnabled(false);
                            fo.flush();
                            fo.close();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    } else {
                        // Older versions write to a StudioPics folder at the top of external
                        // storage, creating it if needed; if it cannot be created, control falls
                        // to the failure log below.
                        File mediaStorageDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "StudioPics");
                        if (mediaStorageDir.exists() || mediaStorageDir.mkdirs()) {
                            File mediaFile;

                            // Create a media file name
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
                            String currentDateandTime = sdf.format(new Date());
                            String mImageName = "IMG_" + currentDateandTime + ".png";
                            mediaFile = new File(mediaStorageDir.getPath() + File.separator + mImageName);
                            Log.e("PATH", mediaFile.getAbsolutePath());
                            drawArea.setDrawingCacheEnabled(true);
                            savedBitmap = drawArea.getDrawingCache();
                            try {
                                FileOutputStream fos = new FileOutputStream(mediaFile);

                                savedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);

                                drawArea.setDrawingCacheEnabled(false);

                                Toast toast = Toast.makeText(ColorsView.this, "Saved Successfully..", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                fos.flush();
                                fos.close();


                            } catch (FileNotFoundException e) {
                                Log.e("GREC", e.getMessage(), e);
                            } catch (IOException e) {
                                Log.e("GREC", e.getMessage(), e);
                            }

                            // The media scan lets gallery apps index the new file; the return then
                            // skips the directory failure log.
                            MediaScannerConnection.scanFile(ColorsView.this, new String[]{mediaFile.getAbsolutePath()}, (String[]) null, new MediaScanCallback());
                            mediaFile.getAbsolutePath();
                            return;
                        }
                    }
                    Log.d("MyCameraApp", "failed to create directory");

                } else {
                    cameraHintLayout.startAnimation(AnimationUtils.loadAnimation(ColorsView.this, R.anim.blink));
                }

            }
        });


        float dp1 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50.0F, this.getResources().getDisplayMetrics());
        int deviceWidth = this.getResources().getDisplayMetrics().widthPixels;
        int dialogTheme = AlertDialogTheme.resolve(this, 0);
        ContextThemeWrapper themedContext = new ContextThemeWrapper(this, AlertDialogTheme.resolve(this, dialogTheme));
        LayoutInflater inflaterOpacitynInflater = (LayoutInflater) themedContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        backImage.setImageBitmap(AppState.photoBitmap);
        opacitySeekBar = (SeekBar) this.findViewById(R.id.opacity);

        blurSeekBar = (SeekBar) this.findViewById(R.id.blur);
        imageOpacitySeekBar = (SeekBar) this.findViewById(R.id.imgopacity);

        opacityProgress = this.opacitySeekBar.getProgress();
        blurSeekBar.getProgress();
        drawArea = (LinearLayout) this.findViewById(R.id.first);

        // The photo gets an ImageTouchListener from the start, the same kind the photo lock
        // restores when unlocked, and a tap on it switches the panel to photo mode.
        backImage.setOnTouchListener(new ImageTouchListener());
        backImage.setOnClickListener(new PhotoLockListener());
        // The bars are wired only after drawArea and the views their callbacks touch have been
        // found.
        opacitySeekBar.setOnSeekBarChangeListener(this.opacityListener);
        imageOpacitySeekBar.setOnSeekBarChangeListener(this.imageOpacityListener);
        blurSeekBar.setOnSeekBarChangeListener(this.blurListener);
        // The photo's intrinsic size centres the matrix on the focus point: a 600 by 800 photo
        // with focus (540, 1000) gets translate (240, 600); with minScale 1 the scale leaves it
        // unchanged.
        Drawable drawable = backImage.getDrawable();
        this.backImageHeight = drawable.getIntrinsicHeight();
        float imageHeight = (float) this.backImageHeight;
        float imageWidth = (float) drawable.getIntrinsicWidth();

        float translateX = focusX - imageWidth * this.minScale / 2.0F;
        float translateY = focusY - imageHeight * this.minScale / 2.0F;
        this.imageMatrix.postScale(this.minScale, this.minScale);
        this.imageMatrix.postTranslate(translateX, translateY);

        // The text overlay editor gets a listener that declares no methods of its own.
        this.overlayEditor.overlayListener = new DefaultOperationListener();
        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/ABeeZee-Italic.ttf");

        // A pulse: scale from 1 to 0.9 around the view's centre (1 is RELATIVE_TO_SELF) over 150
        // ms, repeated 3 times in REVERSE mode (2), so four passes take 600 ms and end back at
        // full size.
        this.pulseAnimation = new ScaleAnimation(1.0F, 0.9F, 1.0F, 0.9F, 1, 0.5F, 1, 0.5F);
        this.pulseAnimation.setDuration(150L);
        this.pulseAnimation.setInterpolator(new LinearInterpolator());
        this.pulseAnimation.setRepeatCount(3);
        this.pulseAnimation.setRepeatMode(2);

    }


    /**
     * Makes stickerView the selected sticker and switches the shared panel into sticker mode. Both
     * earlier stickers leave edit mode first, so only the new one shows edit mode; the new labels
     * route photoLockButton and photoOpButton to sticker actions. It uses static views, so
     * onCreate must have run.
     */
    public static void showStickerControls(StickerView stickerView) {
        StickerView previousSticker = currentStickerView;
        if (previousSticker != null) {
            previousSticker.setInEdit(false);
        }

        TextStickerView textSticker = currentTextSticker;
        if (textSticker != null) {
            textSticker.setInEdit(false);
        }

        ColorsView.currentStickerView = stickerView;
        stickerView.setInEdit(true);
        ColorsView.opacityLabel.setText("Stick Opacity");
        ColorsView.lockLabel.setText("Stick Lock");
        ColorsView.photoOpacityScroll.setVisibility(View.GONE);
        ColorsView.opacityScroll.setVisibility(View.VISIBLE);
        ColorsView.stickerScroll.setVisibility(View.GONE);

        // The lock icon reflects the global sticker lock, 1 meaning locked.
        if (AppState.stickerLocked == 1) {
            ColorsView.photoLockIcon.setImageResource(R.drawable.ic_lock_white_24dp);
        } else {
            ColorsView.photoLockIcon.setImageResource(R.drawable.ic_lock_open_white_24dp);
        }

    }

    /**
     * Adds a new text sticker over the photo: registered with overlayEditor, listed in
     * stickerViews and laid out full size in canvasLayout, then made the only text sticker in edit
     * mode; currentStickerView is deselected but stays set.
     */
    private void addText() {
        System.out.println("textview sticker");
        final TextStickerView textSticker = new TextStickerView(ColorsView.this);
        textSticker.setImageResource(R.drawable.tr);
        textSticker.setOperationListener(new StickerOperationHandler(ColorsView.this, textSticker));
        overlayEditor.addTextSticker(textSticker);
        overlayEditor.show();

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ColorsView.stickerViews.add(textSticker);
        canvasLayout.addView(textSticker, params);
        if (ColorsView.currentStickerView != null) {
            ColorsView.currentStickerView.setInEdit(false);
        }


        if (currentTextSticker != null) {
            currentTextSticker.setInEdit(false);
        }

        ColorsView.currentTextSticker = textSticker;
        textSticker.setInEdit(true);
    }

    /**
     * Adds another image sticker showing AppState.photoBitmap above the original photo; it becomes
     * the selected sticker through showStickerControls, and without a photo only the camera hint
     * blinks.
     */
    private void newSticker() {
        Bitmap bmap = AppState.photoBitmap;
        if (bmap != null) {
            StickerView previousSticker = currentStickerView;
            if (previousSticker != null) {
                previousSticker.setInEdit(false);
            }
            TextStickerView textSticker = currentTextSticker;
            if (textSticker != null) {
                textSticker.setInEdit(false);
            }
            final StickerView stickerView = new StickerView(ColorsView.this);
            stickerView.setBitmap(bmap);
            Log.d("mViews: " + ColorsView.stickerViews, "mViews: " + ColorsView.stickerViews);
            stickerView.setOperationListener(new StickerViewOperationHandler(ColorsView.this, stickerView));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            canvasLayout.addView(stickerView, params);
            stickerViews.add(stickerView);
            ColorsView.showStickerControls(stickerView);
            // Setting the opacity bar to 0 fires opacityListener when the bar was elsewhere,
            // giving the new sticker alpha 1; if it is already 0, no callback runs.
            opacitySeekBar.setProgress(0);
        } else {
            cameraHintLayout.startAnimation(AnimationUtils.loadAnimation(ColorsView.this, R.anim.blink));
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {


        return false;
    }

    /**
     * Clearing the bundle after super drops everything the framework just saved, view states
     * included, so a recreated screen restores nothing from it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.clear();
    }


    /**
     * In landscape the focus is recomputed with the display's height as width and width as height,
     * by the same half and 2.4 rule as onCreate; portrait leaves it unchanged.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                Display display = this.getWindowManager().getDefaultDisplay();
                float mScreenWidth = display.getHeight();
                float mScreenHeight = display.getWidth();
                focusX = mScreenWidth / 2.0F;
                focusY = mScreenHeight / 2.4F;
                Log.d("mFocusX:Landscape: " + focusX, "mFocusX: Landscape " + focusY);
                break;
            case Configuration.ORIENTATION_PORTRAIT:

                break;

        }
    }


    /**
     * Deletes the specified file, or the directory together with its contents.
     *
     * @param fileOrDirectory file or directory to delete
     * @return true if fileOrDirectory was deleted successfully, false otherwise.
     */
    public boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory == null) {
            return false;
        }
        // A directory is emptied depth-first before it is deleted; the first child that fails
        // stops the walk with false and leaves the remaining entries in place.
        if (fileOrDirectory.isDirectory()) {
            // Force delete of contents
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                if (!deleteRecursive(new File(fileOrDirectory, children[i]))) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        } else if (fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            // A path that is neither a file nor a directory, such as one that does not exist,
            // yields false.
            return false;
        }
    }
}
