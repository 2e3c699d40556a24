/*
 * Runs the photo editing screen. It loads one base bitmap into photoEditorView and lets the user
 * change it in three ways: with in-place panels (filters, overlays, adjust, paint, text,
 * stickers), with dialog fragments fed a source bitmap and an effect bitmap built on AsyncTasks,
 * or with separate tool activities. A tool choice travels as a number in AppState.pendingTool into
 * openPendingTool, while currentMode records which panel is open and decides what onBackPressed
 * and the save buttons do. Tool activities receive the picture through static fields, SessionStore
 * or SharedBitmap.bitmap and start with request code 900; they return their result in
 * SharedBitmap.bitmap, which onActivityResult scales with ResizeTask. setLoading blocks touches
 * while a task runs, and the save tasks write the current bitmap to a file and to the gallery.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.ColorsView;
import com.PeldaTro.PoliceUniform.MenPhotoMaker.ColorsView1;
import com.PeldaTro.PoliceUniform.MenPhotoMaker.Editor.PhotoEditorView;
import com.PeldaTro.PoliceUniform.MenPhotoMaker.PhotoShareActivity;
import com.PeldaTro.PoliceUniform.MenPhotoMaker.R;
import com.PeldaTro.PoliceUniform.MenPhotoMaker.adapters.RecyclerTabLayout;
import com.PeldaTro.PoliceUniform.MenPhotoMaker.adapters.StickerTabAdapter;
import com.PeldaTro.PoliceUniform.MenPhotoMaker.landView;
import com.PeldaTro.PoliceUniform.MenPhotoMaker.landframes;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

import callbacks.EditorActionListener;
import callbacks.ImageUpdateListener;
import callbacks.ToolResultListener;

import common.AddTextClickListener;
import common.AppState;
import common.BackClickListener;
import common.BitmapCaptureCallback;
import common.DialogDismissClickListener;
import common.DiscardDialogClickListener;
import common.EditorRefreshRunnable;
import common.ExitClickListener;
import common.FinalSaveClickListener;
import common.NeonToolClickListener;
import common.PaintSaveRunnable;
import common.PaintToolClickListener;
import common.SoftEdgeClickListener;

import editing.ActivityResultHandler;
import editing.AdjustLevelChangeListener;
import editing.BaseActivity;
import editing.BrushSizeChangeListener;
import editing.CompareTouchListener;
import editing.EraserSizeChangeListener;
import editing.FilterIntensityChangeListener;
import editing.KeyboardHeightLayoutListener;
import editing.KeyboardHeightObserver;
import editing.KeyboardHeightProvider;
import editing.KeyboardHeightStartRunnable;
import editing.OverlayIntensityChangeListener;
import editing.SavedBitmapCallback;
import editing.StickerAlphaChangeListener;
import editing.StickerPagerAdapter;

import editoradapters.AdjustAdapter;
import editoradapters.ColorPickerAdapter;
import editoradapters.FilterAdapter;
import editoradapters.OverlayAdapter;
import editoradapters.SelectionAdapter;
import editoradapters.ToolsAdapter;

import files.BitmapFiles;

import filters.ColorFilters;
import filters.OverlayFilters;

import fragments.FrameFragment;
import fragments.MirrorFragment;
import fragments.MosaicFragment;
import fragments.PresetFragment;
import fragments.QuickEditFragment;
import fragments.RatioFragment;
import fragments.SaturationSquareBackgroundFragment;
import fragments.SaturationSquareFragment;
import fragments.SketchSquareBackgroundFragment;
import fragments.SketchSquareFragment;
import fragments.SplashFragment;
import fragments.StyleFragment;
import fragments.TextFragment;

import imaging.BitmapEffects;
import imaging.ExifReader;
import imaging.ExifRotation;
import imaging.PhotoEffects;

import ja.burhanrashid52.photoeditor.BrushDrawingView;
import ja.burhanrashid52.photoeditor.BrushViewChangeListener;
import ja.burhanrashid52.photoeditor.OnPhotoEditorListener;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.SaveBitmapCallbackAdapter;
import ja.burhanrashid52.photoeditor.TextSticker;
import ja.burhanrashid52.photoeditor.TextStyleBuilder;

import org.wysaid.common.SharedContext;
import org.wysaid.nativePort.CGEImageHandler;
import org.wysaid.nativePort.CGENativeLibrary;
import org.wysaid.view.ImageGLSurfaceView;
import org.wysaid.view.QueryResultBitmapTask;

import shared.SharedBitmap;

import stickericons.AlignHorizontallyEvent;
import stickericons.BitmapStickerIcon;
import stickericons.DeleteIconEvent;
import stickericons.EditIconEvent;
import stickericons.FlipHorizontallyEvent;
import stickericons.ZoomIconEvent;

import storage.SessionStore;

/**
 * Implements the callback interfaces of the tool fragments, lists and PhotoEditor so each of them
 * can report back to this one activity; the fragment dialogs built by the tasks below receive the
 * activity itself as their listener.
 */
@SuppressLint({"StaticFieldLeak"})
public class PhotoEditorActivity extends BaseActivity
        implements OnPhotoEditorListener, MosaicFragment.MosaicListener, FrameFragment.FrameListener,
        SketchSquareFragment.SketchSquareListener, SaturationSquareFragment.SaturationSquareListener,
        View.OnClickListener, StyleFragment.StyleListener,
        SelectionAdapter.SelectionListener, PresetFragment.PresetListener, ToolResultListener,
        SketchSquareBackgroundFragment.SketchSquareBackgroundListener,
        RatioFragment.RatioListener,
        SplashFragment.SplashListener, QuickEditFragment.QuickEditListener,
        ToolsAdapter.OnToolSelectedListener, ImageUpdateListener, EditorActionListener,
        SaturationSquareBackgroundFragment.SaturationSquareBackgroundListener {
    public static final int DEFAULT_VALUE = 0;
    public ImageView addStickerButton;
    // Filled by the load callback in loadRewardedAd and set back to null if loading fails, so it
    // stays null until an ad has arrived.
    public RewardedAd rewardedAd;
    public TextView addTextView;
    public TextView sizeValueText;
    public TextView eraserValueText;
    public RelativeLayout textPanel;
    public RelativeLayout stickerSavePanel;
    public RelativeLayout toolsPanel;
    public LinearLayout sizePanel;
    public LinearLayout eraserPanel;
    public ConstraintLayout adjustPanel;
    public SeekBar adjustSeekBar;
    public ConstraintLayout paintPanel;
    public SeekBar brushSizeSeekBar;
    public ImageView compareAdjustView;
    public ImageView compareFilterView;
    public ImageView compareOverlayView;
    public SeekBar eraserSizeSeekBar;
    public SeekBar filterSeekBar;
    public ConstraintLayout filterPanel;
    // Created in onCreate with one KeyboardHeightObserver; onResume starts it through a posted
    // runnable and onPause dismisses its popup.
    public KeyboardHeightProvider keyboardPopup;
    public AdjustAdapter adjustAdapter;
    public RecyclerView brushColorList;
    // PhotoEditor built over photoEditorView in onCreate; its brushDrawingView backs paint undo
    // and redo, and its glSurfaceView and parentView receive filter configs.
    public PhotoEditor drawController;
    public PhotoEditorView photoEditorView;
    public ConstraintLayout rootLayout;
    public RecyclerView adjustList;
    public RecyclerView filterList;
    public RecyclerView overlayList;
    public RecyclerView toolsList;
    public ImageView paintButton;
    public ImageView neonButton;
    // Set when loadInterstitialAd succeeds and cleared to null when loading fails.
    public InterstitialAd interstitialAd;
    public SeekBar overlaySeekBar;
    public ConstraintLayout overlayPanel;
    public ConstraintLayout saveControls;
    public SeekBar stickerAlphaSeekBar;
    public ConstraintLayout stickerPanel;
    public TextFragment textFragment;
    public RelativeLayout textSavePanel;
    public RelativeLayout photoWrapper;
    public LinearLayout stickerListWrapper;
    public RelativeLayout loadingView;
    public Guideline paintGuideline;
    public Guideline guideline;
    // Holds the animation most recently started by slideUp; each call loads a fresh one, so only
    // the latest is kept here.
    public Animation slideAnimation;
    public EditorSession session;
    // Records which editing panel is open. The code below uses 1 for the plain tool list, 2 for
    // paint, 9 for text, 11 for filters, 15 for stickers, 16 for adjust and 17 for overlays.
    // onBackPressed switches on it, the save buttons set it back to 1, and 0 makes back do
    // nothing.
    public int currentMode = 1;
    // Filter preview thumbnails. FilterThumbnailTask clears and refills the list on a background
    // thread before it creates the FilterAdapter that reads it, and leaving filter mode with back
    // clears it again.
    public final ArrayList filterBitmaps = new ArrayList<>();
    // Overlay preview thumbnails, filled by OverlayThumbnailTask and cleared when the overlay
    // panel is closed with back.
    public final ArrayList overlayBitmaps = new ArrayList<>();
    // Made at field initialisation with the activity as its listener, so a tap on a tool reaches
    // onToolSelected.
    public final ToolsAdapter toolsAdapter = new ToolsAdapter(this);
    @SuppressLint("ClickableViewAccessibility")
    public final CompareTouchListener touchListener;
    public final long delayMillis;
    // The shared toast and the activity it was made for.
    private static Reference sharedToastOwner;
    // Toast reused for the image-open error in onActivityResult; it is rebuilt whenever
    // sharedToastOwner no longer points at the current activity.
    private static Toast sharedToast;

    // Runs before onCreate. An activity result launcher must be registered before the activity
    // reaches STARTED, which is why the registration sits in the constructor rather than in a
    // later lifecycle callback.
    public PhotoEditorActivity() {
        new EditorCallbacks();
        touchListener = new CompareTouchListener(this);
        delayMillis = 1000L;
        // Registers the activity result launcher with the activity's result registry
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, because the platform rejects
        // feature requests once content is set. Together with the full-screen flag it removes the
        // title bar and the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow()
                .setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_photo_editor);

        // The ad loads asynchronously; rewardedAd stays null until its callback fires.
        loadRewardedAd();
        loadingView = findViewById(R.id.relative_layout_loading);
        // The loading cover starts visible and the editor view invisible while the base bitmap is
        // still on its way; onCreate itself never reverses either of these two settings.
        loadingView.setVisibility(View.VISIBLE);
        stickerListWrapper = findViewById(R.id.linear_layout_wrapper_sticker_list);
        photoEditorView = findViewById(R.id.photo_editor_view);
        photoEditorView.setVisibility(View.INVISIBLE);

        toolsList = findViewById(R.id.recycler_view_tools);
        eraserPanel = findViewById(R.id.linearLayoutEraser);
        sizePanel = findViewById(R.id.linearLayoutSize);
        paintGuideline = findViewById(R.id.guidelinePaint);
        sizeValueText = findViewById(R.id.textViewSizeValue);
        eraserValueText = findViewById(R.id.textViewEraserValue);

        toolsPanel = findViewById(R.id.linearLayoutRecycler);
        guideline = findViewById(R.id.guideline);

        filterList = findViewById(R.id.recycler_view_filter);
        overlayList = findViewById(R.id.recycler_view_overlay);
        adjustList = findViewById(R.id.recycler_view_adjust);

        rootLayout = findViewById(R.id.constraint_layout_root_view);

        filterPanel = findViewById(R.id.constraint_layout_filter);
        overlayPanel = findViewById(R.id.constraint_layout_overlay);
        adjustPanel = findViewById(R.id.constraint_layout_adjust);
        stickerPanel = findViewById(R.id.constraint_layout_sticker);

        stickerSavePanel = findViewById(R.id.relativeLayoutSaveSticker);
        textSavePanel = findViewById(R.id.relativeLayoutSaveText);

        ViewPager viewPager = findViewById(R.id.sticker_viewpaper);

        filterSeekBar = findViewById(R.id.seekbar_filter);
        overlaySeekBar = findViewById(R.id.seekbar_overlay);
        stickerAlphaSeekBar = findViewById(R.id.seekbarStickerAlpha);

        // The sticker opacity bar starts hidden.
        stickerAlphaSeekBar.setVisibility(View.GONE);
        paintPanel = findViewById(R.id.constraintLayoutPaint);
        brushColorList = findViewById(R.id.recycler_view_brush_color);
        photoWrapper = findViewById(R.id.relative_layout_wrapper_photo);
        paintButton = findViewById(R.id.imageViewPaint);
        neonButton = findViewById(R.id.imageViewNeon);
        brushSizeSeekBar = findViewById(R.id.seekbarBrushSize);
        eraserSizeSeekBar = findViewById(R.id.seekbarEraserSize);

        ImageView saveButton = findViewById(R.id.imageViewSaveFinal);
        ImageView shareButton = findViewById(R.id.imageViewSave);
        saveControls = findViewById(R.id.constraint_save_control);

        shareButton.setOnClickListener(new BackClickListener(this, 3));

        saveButton.setOnClickListener(new FinalSaveClickListener(4, this));

        // COMPARE VIEW
        compareAdjustView = findViewById(R.id.image_view_compare_adjust);

        // The compare buttons start hidden; the adjust, filter and overlay tools each make their
        // own button visible when their panel opens.
        compareAdjustView.setOnTouchListener(touchListener);
        compareAdjustView.setVisibility(View.GONE);

        compareFilterView = findViewById(R.id.image_view_compare_filter);
        compareFilterView.setOnTouchListener(touchListener);
        compareFilterView.setVisibility(View.GONE);

        compareOverlayView = findViewById(R.id.image_view_compare_overlay);
        compareOverlayView.setOnTouchListener(touchListener);
        compareOverlayView.setVisibility(View.GONE);

        findViewById(R.id.image_view_exit).setOnClickListener(new ExitClickListener(this, 2));
        paintButton.setOnClickListener(new PaintToolClickListener(this, 1));
        neonButton.setOnClickListener(new NeonToolClickListener(this, 3));

        eraserSizeSeekBar.setOnSeekBarChangeListener(new EraserSizeChangeListener(this));
        brushSizeSeekBar.setOnSeekBarChangeListener(new BrushSizeChangeListener(this));
        stickerAlphaSeekBar.setOnSeekBarChangeListener(new StickerAlphaChangeListener(this));

        addStickerButton = findViewById(R.id.imageViewAddSticker);
        addStickerButton.setVisibility(View.GONE);
        addStickerButton.setOnClickListener(new SoftEdgeClickListener(this, 3));

        addTextView = findViewById(R.id.addNewText);
        textPanel = findViewById(R.id.relativeLayoutText);

        addTextView.setOnClickListener(new AddTextClickListener(this, 2));

        adjustSeekBar = findViewById(R.id.seekbar_adjust);
        adjustSeekBar.setOnSeekBarChangeListener(new AdjustLevelChangeListener(this));

        // Each sticker handle pairs a drawable, an int passed to BitmapStickerIcon and a label;
        // its iconEvent is the action run when that handle is used.
        BitmapStickerIcon deleteIcon =
                new BitmapStickerIcon(
                        ContextCompat.getDrawable(this, R.drawable.ic_outline_close),
                        0,
                        "REMOVE");
        deleteIcon.iconEvent = new DeleteIconEvent();
        BitmapStickerIcon zoomIcon =
                new BitmapStickerIcon(
                        ContextCompat.getDrawable(this, R.drawable.ic_outline_scale),
                        3,
                        "ZOOM");
        zoomIcon.iconEvent = new ZoomIconEvent();
        BitmapStickerIcon flipIcon =
                new BitmapStickerIcon(
                        ContextCompat.getDrawable(this, R.drawable.ic_outline_flip),
                        1,
                        "FLIP");
        flipIcon.iconEvent = new FlipHorizontallyEvent();
        BitmapStickerIcon rotateIcon =
                new BitmapStickerIcon(
                        ContextCompat.getDrawable(this, R.drawable.ic_outline_rotate),
                        3,
                        "ROTATE");
        rotateIcon.iconEvent = new ZoomIconEvent();
        BitmapStickerIcon editIcon =
                new BitmapStickerIcon(
                        ContextCompat.getDrawable(this, R.drawable.ic_outline_edit),
                        1, "EDIT");
        editIcon.iconEvent = new EditIconEvent();

        BitmapStickerIcon alignIcon =
                new BitmapStickerIcon(
                        ContextCompat.getDrawable(this, R.drawable.ic_outline_center),
                        2,
                        "ALIGN_HORIZONTALLY");
        alignIcon.iconEvent = new AlignHorizontallyEvent();

        BitmapStickerIcon[] stickerIcons = {
                deleteIcon, zoomIcon, flipIcon, editIcon, rotateIcon, alignIcon
        };

        // The six handles are handed over in the order of the array above.
        photoEditorView.setIcons(Arrays.asList(stickerIcons));
        photoEditorView.setBackgroundColor(Color.BLACK);

        // Sticker touch handling starts switched off. updateStickerHandling(true) turns it on when
        // the text or sticker tool opens, or when one of their panels is saved or closed.
        photoEditorView.updateStickerHandling(false);
        photoEditorView.constrained = true;
        photoEditorView.postInvalidate();
        // Sticker operations on the editor view go to a StickerOperationHandler built around this
        // activity.
        photoEditorView.onStickerOperationListener = new StickerOperationHandler(this);

        filterSeekBar.setOnSeekBarChangeListener(new FilterIntensityChangeListener(this));
        overlaySeekBar.setOnSeekBarChangeListener(new OverlayIntensityChangeListener(this));

        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);

        // The tab strip is driven by a StickerTabAdapter built over the same ViewPager that holds
        // the sticker pages.
        viewPager.setAdapter(new StickerPagerAdapter(this));

        RecyclerTabLayout recyclerTabLayout = findViewById(R.id.recycler_tab_layout);
        recyclerTabLayout.setUpWithAdapter(
                new StickerTabAdapter(
                        viewPager, getApplicationContext()));
        recyclerTabLayout.setPositionThreshold(0.5f);
        recyclerTabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.mcolor));
        // Second ad load, also asynchronous; interstitialAd stays null until it arrives.
        loadInterstitialAd();

        // Touching the native library class makes sure it is initialised
        int nativeLibraryState = CGENativeLibrary.loadState;
        // Below API 26 the window is told neither to resize nor to pan for the soft keyboard; the
        // keyboard height is measured by KeyboardHeightProvider instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }

        // All these lists scroll sideways. The tools, adjust and brush colour lists get adapters
        // here, while the filter and overlay lists get theirs only when their thumbnail task
        // finishes.
        toolsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        toolsList.setAdapter(toolsAdapter);
        toolsList.setHasFixedSize(true);

        filterList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filterList.setHasFixedSize(true);

        overlayList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        overlayList.setHasFixedSize(true);

        new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        adjustList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adjustList.setHasFixedSize(true);
        // Replaced by a fresh AdjustAdapter each time the adjust tool (pending tool 20) opens.
        adjustAdapter = new AdjustAdapter(getApplicationContext(), this);
        adjustList.setAdapter(adjustAdapter);

        brushColorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        brushColorList.setHasFixedSize(true);
        getApplicationContext();
        brushColorList.setAdapter(new ColorPickerAdapter(this));


        // ---------- Paint view ----------
        PhotoEditor.Builder builder =
                new PhotoEditor.Builder(this, photoEditorView);
        drawController = new PhotoEditor(builder);
        // Routes PhotoEditor callbacks to this activity; the paint undo path in onClick also
        // checks this field before it logs.
        drawController.onPhotoEditorListener = this;
        // -----------------------
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("APP_EDITOR", Context.MODE_PRIVATE).edit();
        editor.putInt("height_of_keyboard", 0);
        editor.apply();
        // The observer is registered here, but measuring starts only when onResume posts
        // KeyboardHeightStartRunnable.
        keyboardPopup = new KeyboardHeightProvider(this);
        keyboardPopup.observers.add(new KeyboardHeightObserver(this));

        // ---------- Load base bitmap ----------
        Bitmap selectedBitmap = AppState.selectedBitmap;
        if (selectedBitmap == null) {
            BaseBundle extras = getIntent().getExtras();
            if (extras != null) {
                String res = extras.getString("SELECTED_PHOTOS");
                // The extra must be a file path, since LoadBitmapTask turns it into a Uri with
                // Uri.fromFile.
                new LoadBitmapTask().execute(new String[]{res});
            }
        } else {
            // The image is set at once; the redraw follows 300 ms later through refreshEditorView.
            photoEditorView.setImageSource(selectedBitmap);
            refreshEditorView();
        }

        // Called on every onCreate, so a tool picked before the editor opened starts straight
        // away; when pendingTool is 0 nothing happens.
        openPendingTool();
    }

    // Runs the tool whose number AppState.pendingTool holds (a home card's, or one picked in the
    // editor's tools list).
    public final void openPendingTool() {
        // ---------- Handle pending tool ----------
        switch (AppState.pendingTool) {
            // Each case sets pendingTool back to 0 before starting its tool, so the next onCreate
            // or call does not reopen the same tool.
            case 1: {
                AppState.pendingTool = 0;
                new MirrorTask().execute();
                break;
            }
            case 2: {
                AppState.pendingTool = 0;
                SharedBitmap.bitmap = photoEditorView.getCurrentBitmap();
                // The picture for this tool activity travels in SharedBitmap.bitmap. Request code
                // 900 sends the tool's answer to the 900 branch of onActivityResult, which resizes
                // the returned bitmap and makes it the photo.
                startActivityForResult(new Intent(this, BlurActivity.class), 900);
                break;
            }
            case 3: {
                AppState.pendingTool = 0;
                SharedBitmap.bitmap = photoEditorView.getCurrentBitmap();
                startActivityForResult(new Intent(this, SplashActivity.class), 900);
                break;
            }
            case 4: {
                AppState.pendingTool = 0;
                // Tools opened through a task show the loading cover first; the task's
                // onPostExecute then hands over the bitmap and launches the activity.
                new ProfileTask().execute();
                break;
            }
            case 5: {
                AppState.pendingTool = 0;
                // Quick edit opens directly with the current bitmap, with this activity as both
                // context and listener; cases 5 and 19 run the same call.
                QuickEditFragment.open(this, photoEditorView.getCurrentBitmap(), this);
                break;
            }
            case 6: {
                AppState.pendingTool = 0;
                new NeonTask().execute();
                break;
            }
            case 7: {
                AppState.pendingTool = 0;
                new DripTask().execute();
                break;
            }
            case 8: {
                AppState.pendingTool = 0;
                new PixlabTask().execute();
                break;
            }
            case 9: {
                AppState.pendingTool = 0;
                new SplashFragmentTask().execute();
                break;
            }
            case 10: {
                AppState.pendingTool = 0;
                new BgChangeTask().execute();
                break;
            }
            case 11: {
                AppState.pendingTool = 0;
                new WingTask().execute();
                break;
            }

            case 12: {
                AppState.pendingTool = 0;
                // Art receives the bitmap both as a static field and through
                // SessionStore.putBitmap, unlike the cases that use SharedBitmap.
                ArtActivity.inputBitmap = photoEditorView.getCurrentBitmap();
                SessionStore.putBitmap(this, ArtActivity.inputBitmap);
                startActivityForResult(new Intent(this, ArtActivity.class), 900);
                break;
            }
            case 13: {
                AppState.pendingTool = 0;
                new SaturationSquareBackgroundTask().execute();
                break;
            }
            case 14: {
                AppState.pendingTool = 0;
                new MotionTask().execute();
                break;
            }
            case 15: {
                AppState.pendingTool = 0;
                new SketchSquareTask().execute();
                break;
            }
            case 16: {
                AppState.pendingTool = 0;
                BeautyActivity.inputBitmap = photoEditorView.getCurrentBitmap();
                // Beauty receives the bitmap only through its static field.
                startActivityForResult(new Intent(this, BeautyActivity.class), 900);
                break;
            }
            case 17: {
                AppState.pendingTool = 0;
                new FrameTask().execute();
                break;
            }
            case 18: {
                AppState.pendingTool = 0;
                // Overlay mode is set before the thumbnails are built, so applyFilter already sees
                // 17 when a preview is tapped; cases 18 and 22 run the same steps.
                currentMode = 17;
                hideSaveControls();
                new OverlayThumbnailTask().execute();
                break;
            }
            case 19: {
                AppState.pendingTool = 0;
                QuickEditFragment.open(this, photoEditorView.getCurrentBitmap(), this);
                break;
            }
            case 20: {
                // The Handler is created on the main thread, so the block runs there after 2000
                // ms; pendingTool stays at 20 until the block runs.
                Handler h = new Handler();
                h.postDelayed(
                        () -> {
                            AppState.pendingTool = 0;
                            currentMode = 16;
                            hideSaveControls();
                            refreshEditorView();
                            compareAdjustView.setVisibility(View.VISIBLE);
                            // A new adapter is made on each opening so the adjust list starts from
                            // its initial state.
                            adjustAdapter = new AdjustAdapter(getApplicationContext(), this);
                            adjustList.setAdapter(adjustAdapter);

                            // The first adjust item positions the seek bar through
                            // updateAdjustProgress, and the adapter's combined config is applied
                            // to the GL view at once.
                            AdjustAdapter.AdjustItem firstItem = (AdjustAdapter.AdjustItem) adjustAdapter.items.get(0);
                            ((PhotoEditorActivity) adjustAdapter.listener).updateAdjustProgress(firstItem);

                            drawController.glSurfaceView.setFilterWithConfig(adjustAdapter.getFilterConfig());

                            // Pins the photo wrapper to both sides of the root and its bottom to
                            // the top of the adjust panel, so the photo sits above the panel; the
                            // filter and overlay tasks do the same with their own panels.
                            ConstraintSet constraintSet = new ConstraintSet();
                            constraintSet.clone(rootLayout);
                            constraintSet.connect(
                                    photoWrapper.getId(),
                                    ConstraintSet.LEFT,
                                    rootLayout.getId(),
                                    ConstraintSet.LEFT);
                            constraintSet.connect(
                                    photoWrapper.getId(),
                                    ConstraintSet.BOTTOM,
                                    adjustPanel.getId(),
                                    ConstraintSet.TOP);
                            constraintSet.connect(
                                    photoWrapper.getId(),
                                    ConstraintSet.RIGHT,
                                    rootLayout.getId(),
                                    ConstraintSet.RIGHT);
                            constraintSet.applyTo(rootLayout);

                            slideUp(adjustPanel);
                            slideDown(toolsList);
                        },
                        2000);
                break;
            }
            case 21: {
                AppState.pendingTool = 0;
                currentMode = 11;
                // Filter mode is set before the task runs, so applyFilter already sees 11 when a
                // thumbnail is tapped.
                new FilterThumbnailTask().execute();
                break;
            }
            case 22: {
                AppState.pendingTool = 0;
                currentMode = 17;
                hideSaveControls();
                new OverlayThumbnailTask().execute();
                break;
            }
            case 23: {
                AppState.pendingTool = 0;
                // Opens paint directly: resetToolPanel restores the brush defaults, the paint
                // panel replaces the tool list, and the photo is pinned above paintGuideline.
                currentMode = 2;
                resetToolPanel();
                refreshEditorView();
                drawController.setBrushDrawingMode(true);
                slideDown(toolsList);
                slideUp(paintPanel);
                saveControls.setVisibility(View.GONE);
                applyPaintGuideConstraints();
                // Draw mode 1 is the same mode resetToolPanel has just set.
                drawController.brushDrawingView.setDrawMode(1);
                break;
            }
            case 24: {
                AppState.pendingTool = 0;
                new MosaicTask().execute();
                break;
            }
            case 25: {
                AppState.pendingTool = 0;
                SharedBitmap.bitmap = photoEditorView.getCurrentBitmap();
                startActivityForResult(new Intent(this, ColorsView.class), 900);
                break;
            }
            case 26: {
                AppState.pendingTool = 0;
                SharedBitmap.bitmap = photoEditorView.getCurrentBitmap();
                startActivityForResult(new Intent(this, landView.class), 900);
                break;
            }
            case 27: {
                AppState.pendingTool = 0;
                SharedBitmap.bitmap = photoEditorView.getCurrentBitmap();
                startActivityForResult(new Intent(this, ColorsView1.class), 900);
                break;
            }
            case 28: {
                AppState.pendingTool = 0;
                SharedBitmap.bitmap = photoEditorView.getCurrentBitmap();
                startActivityForResult(new Intent(this, landframes.class), 900);
                break;
            }
            case 29: {
                AppState.pendingTool = 0;
                new SketchSquareBackgroundTask().execute();
                break;
            }
            case 30: {
                AppState.pendingTool = 0;
                new SaturationSquareTask().execute();
                break;
            }
            // 0 and any number without a case do nothing.
            default: {

                break;
            }
        }

    }

    // Tools picked in the editor's tools list: the home cards' tools run through the same switch;
    // text and stickers open their panels; ratio runs RatioTask.
    @Override
    public final void onToolSelected(int tool) {
        switch (tool) {
            case ToolsAdapter.TEXT:
                // Text mode: the text panel replaces the tools, sticker handling is switched on,
                // and the text dialog opens at once.
                currentMode = 9;
                hideSaveControls();
                slideDown(toolsList);
                slideUp(textPanel);
                textSavePanel.setVisibility(View.VISIBLE);
                photoEditorView.updateStickerHandling(true);
                openTextFragment();
                break;
            case ToolsAdapter.STICKER:
                // Sticker mode shows the sticker pages and turns on sticker handling so stickers
                // added from them can be moved.
                currentMode = 15;
                hideSaveControls();
                slideDown(toolsList);
                slideUp(stickerPanel);
                stickerListWrapper.setVisibility(View.VISIBLE);
                photoEditorView.updateStickerHandling(true);
                break;
            case ToolsAdapter.RATIO:
                // Ratio opens its fragment through RatioTask without changing currentMode.
                new RatioTask().execute();
                break;
            default:
                // Any other tool number is interpreted by the switch in openPendingTool, so
                // ToolsAdapter's numbers for those tools must match its cases.
                AppState.pendingTool = tool;
                openPendingTool();
                break;
        }
    }

    // A picture handed back by a tool fragment becomes the photo.
    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        photoEditorView.setImageSource(bitmap);
        // The new bitmap replaces the photo; the redraw follows 300 ms later.
        refreshEditorView();
    }

    @Override
    public final void onPause() {
        super.onPause();
        KeyboardHeightProvider provider = keyboardPopup;
        Log.d("PhotoEditor", "onPause");
        provider.popupView.getViewTreeObserver().removeOnGlobalLayoutListener(new KeyboardHeightLayoutListener(provider));
        // The popup used to measure the keyboard is dismissed while the activity is paused;
        // onResume starts it again.
        provider.dismiss();
    }

    @Override
    public final void onResume() {
        super.onResume();
        KeyboardHeightProvider provider = keyboardPopup;
        Log.d("PhotoEditor", "onResume");
        // The provider needs the activity's content view as its parent. Posting to that view
        // delays the start until the view has been laid out, and if the view is missing nothing is
        // started.
        View contentView = provider.activity.findViewById(android.R.id.content);
        provider.parentView = contentView;
        if (contentView != null) {
            contentView.post(new KeyboardHeightStartRunnable(provider));
        }
    }

    @Override
    public final void onSaveRequested(boolean save) {
        // Only a confirmed save runs SaveAndShareTask; false does nothing.
        if (save) {
            new SaveAndShareTask().execute();
        }
    }

    // Applies a filter config to the live GL view and resets the strengths. Both seek bars jump to
    // their defaults (filter 50, overlay 70), then the GL intensity is set to match the open
    // panel: 0.7 in overlay mode 17 and 0.5 in filter mode 11. In any other mode the config is
    // still set, but the intensity is left as it was.
    public final void applyFilter(String filterConfig) {
        drawController.parentView.setFilterEffect(filterConfig);
        filterSeekBar.setProgress(50);
        overlaySeekBar.setProgress(70);
        int mode = currentMode;
        ImageGLSurfaceView glSurfaceView;
        float intensity;
        if (mode == 17) {
            glSurfaceView = photoEditorView.getGLSurfaceView();
            intensity = 0.7F;
        } else {
            if (mode != 11) {
                return;
            }
            glSurfaceView = photoEditorView.getGLSurfaceView();
            intensity = 0.5F;
        }
        glSurfaceView.setFilterIntensity(intensity);
    }

    // Opens the text dialog with "Test" as its starting text and white as its colour.
    public final void openTextFragment() {
        int textColor = ContextCompat.getColor(this, R.color.white);
        Bundle bundle = new Bundle();
        bundle.putString("extra_input_text", "Test");
        bundle.putInt("extra_color_code", textColor);
        TextFragment fragment = new TextFragment();
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "TextFragment");
        textFragment = fragment;
        // The listener is assigned right after show(). Because show() commits a fragment
        // transaction that runs later on the main thread, the field is in place before the dialog
        // can call it.
        fragment.textEditorListener = new TextFragment.TextEditorListener() {
            @Override
            public final void onDone(TextStyleBuilder textStyle) {
                // Each confirmed text becomes a new TextSticker on the photo.
                photoEditorView.addSticker(new TextSticker(getApplicationContext(), textStyle));
            }

            @Override
            public final void onDismiss() {
                // Closing the dialog while no sticker is on the photo backs out of text mode
                // through the mode 9 branch of onBackPressed.
                if (photoEditorView.getStickers().isEmpty()) {
                    onBackPressed();
                }
            }
        };
    }

    @Override
    public void onClick(View view) {
        // Every close button shows the save controls and then lets onBackPressed undo whichever
        // panel currentMode says is open.
        switch (view.getId()) {
            case R.id.closeSticker:
            case R.id.imageViewClosePaint:
            case R.id.image_view_close_adjust:
            case R.id.image_view_close_filter:
            case R.id.image_view_close_overlay:
            case R.id.image_view_close_text:
                showSaveControls();
                onBackPressed();
                return;
            case R.id.imageViewPaintRedo: {
                BrushDrawingView drawView = drawController.brushDrawingView;
                if (drawView != null) {
                    Stack<List<BrushDrawingView.LinePath>> redoStack = drawView.redoStrokes;
                    if (!redoStack.empty()) {
                        // Move the last undone action back to the drawn paths
                        List<BrushDrawingView.LinePath> lastAction = redoStack.pop();
                        // Puts every path of the last undone action back into drawnPaths and the
                        // action itself back onto undoStrokes, so a later undo removes it again as
                        // one unit.
                        for (BrushDrawingView.LinePath path : lastAction) {
                            drawView.drawnPaths.push(path);
                        }
                        drawView.undoStrokes.push(lastAction);
                        drawView.invalidate();
                    }
                    // After a redo, the brush view is reported to the change listener as an added
                    // view.
                    BrushViewChangeListener changeListener = drawView.brushViewChangeListener;
                    if (changeListener != null) {
                        changeListener.onViewAdd(drawView);
                    }
                    redoStack.empty();
                }
                return;
            }
            case R.id.imageViewPaintUndo: {
                BrushDrawingView drawView = drawController.brushDrawingView;
                if (drawView != null) {
                    Stack<List<BrushDrawingView.LinePath>> undoStack = drawView.undoStrokes;
                    // A paint action is a list of paths. Undo pops the last action from undoStrokes
                    // onto the redo stack redoStrokes, removes each of its paths from drawnPaths,
                    // and redraws.
                    if (!undoStack.empty()) {
                        // Move the last action to the redo stack
                        List<BrushDrawingView.LinePath> lastAction = undoStack.pop();
                        drawView.redoStrokes.push(lastAction);
                        drawView.drawnPaths.removeAll(lastAction);
                        drawView.invalidate();
                    }
                    BrushViewChangeListener changeListener = drawView.brushViewChangeListener;
                    // The change listener also drops the most recently added view. Views that are
                    // not BrushDrawingView instances are detached from editor.parentView, and every
                    // removed view is kept in editor.redoViews.
                    if (changeListener != null) {
                        PhotoEditor editor = (PhotoEditor) changeListener;
                        ArrayList addedViews = editor.addedViews;
                        if (addedViews.size() > 0) {
                            View removedView = (View) addedViews.remove(addedViews.size() - 1);
                            if (!(removedView instanceof BrushDrawingView)) {
                                editor.parentView.removeView(removedView);
                            }
                            editor.redoViews.add(removedView);
                        }
                        // These log lines run only when editor.onPhotoEditorListener is non-null.
                        if (editor.onPhotoEditorListener != null) {
                            Log.d("PhotoEditorActivity",
                                    "onRemoveViewListener() called with: numberOfAddedViews = [" + addedViews.size() + "]");
                            int size = addedViews.size();
                            Log.d("PhotoEditorActivity",
                                    "onRemoveViewListener() called with: viewType = [BRUSH_DRAWING], numberOfAddedViews = ["
                                            + size + "]");
                        }
                    }
                    undoStack.empty();
                }
                return;
            }
            case R.id.imageViewRedo: {
                PhotoEditorView editorView = photoEditorView;
                // The editor's history is a list of bitmaps, with historyIndex on the one shown.
                // Redo steps one entry forward: with three entries and index 1, nextIndex 2 is
                // below 3, so the index becomes 2 and that bitmap is shown. At the last entry
                // nothing changes.
                Log.d("TAG", "redo: " + editorView.historyIndex);
                int nextIndex = editorView.historyIndex + 1;
                ArrayList history = editorView.historyBitmaps;
                if (nextIndex < history.size()) {
                    editorView.setImageSourceUndoRedo((Bitmap) history.get(++editorView.historyIndex));
                }
                return;
            }
            case R.id.imageViewSavePaint:
                // PaintSaveRunnable is built with the activity and the int 1. onClick already runs
                // on the main thread, so runOnUiThread runs it right away, before the save
                // controls return and the mode goes back to 1.
                setLoading(true);
                runOnUiThread(new PaintSaveRunnable(this, 1));
                showSaveControls();
                currentMode = 1;
                return;
            case R.id.imageViewUndo: {
                PhotoEditorView editorView = photoEditorView;
                Log.d("TAG", "undo: " + editorView.historyIndex);
                // Undo steps one entry back and stops at the first: index 2 becomes 1, and at
                // index 0 nothing changes.
                int index = editorView.historyIndex;
                if (index > 0) {
                    ArrayList history = editorView.historyBitmaps;
                    index--;
                    editorView.historyIndex = index;
                    editorView.setImageSourceUndoRedo((Bitmap) history.get(index));
                }
                return;
            }
            case R.id.image_view_save_adjust:
                // FilterApplyTask's onPreExecute runs inside execute(), so touches are blocked
                // before the panel closes; the filtered bitmap replaces the photo later, in
                // onPostExecute. The three save buttons here differ only in which panel and
                // compare button they hide.
                new FilterApplyTask().execute();
                compareAdjustView.setVisibility(View.GONE);
                slideDown(adjustPanel);
                slideUp(toolsList);
                showSaveControls();
                applyBottomGuideConstraints();
                refreshEditorView();
                currentMode = 1;
                return;
            case R.id.image_view_save_filter:
                new FilterApplyTask().execute();
                compareFilterView.setVisibility(View.GONE);
                slideDown(filterPanel);
                slideUp(toolsList);
                showSaveControls();
                applyBottomGuideConstraints();
                refreshEditorView();
                currentMode = 1;
                return;
            case R.id.image_view_save_overlay:
                new FilterApplyTask().execute();
                slideDown(overlayPanel);
                slideUp(toolsList);
                compareOverlayView.setVisibility(View.GONE);
                showSaveControls();
                applyBottomGuideConstraints();
                refreshEditorView();
                currentMode = 1;
                return;
            case R.id.image_view_save_text:
                // Deselects the current sticker first. Then, when any sticker exists,
                // StickerSaveTask flattens them into the photo.
                photoEditorView.setHandlingSticker(null);
                photoEditorView.updateStickerHandling(true);
                textSavePanel.setVisibility(View.GONE);
                if (!photoEditorView.getStickers().isEmpty()) {
                    new StickerSaveTask().execute();
                }
                applyBottomGuideConstraints();
                slideDown(textPanel);
                slideUp(toolsList);
                showSaveControls();
                refreshEditorView();
                currentMode = 1;
                return;
            case R.id.saveSticker:
                photoEditorView.setHandlingSticker(null);
                photoEditorView.updateStickerHandling(true);
                stickerSavePanel.setVisibility(View.GONE);
                // Works like the text save, and also hides the add-sticker button and the sticker
                // list and panels.
                addStickerButton.setVisibility(View.GONE);
                if (!photoEditorView.getStickers().isEmpty()) {
                    new StickerSaveTask().execute();
                }
                refreshEditorView();
                applyBottomGuideConstraints();
                slideDown(stickerListWrapper);
                slideDown(stickerPanel);
                slideDown(stickerSavePanel);
                slideUp(toolsList);
                showSaveControls();
                currentMode = 1;
                return;
            default:
                return;
        }
    }

    // Builds the inputs for SaturationSquareFragment off the main thread. The constructor fixes
    // applyEffect to true, so the list always holds the current bitmap at index 0 and a
    // desaturated copy at index 1; onPostExecute opens the fragment with both and lifts the
    // loading cover.
    public final class SaturationSquareTask extends AsyncTask {
        public final boolean applyEffect;

        @Override
        public final Object doInBackground(Object[] objects) {
            Bitmap currentBitmap = photoEditorView.getCurrentBitmap();
            ArrayList arrayList = new ArrayList();
            arrayList.add(currentBitmap);
            if (applyEffect) {
                // The source in the list is the editor's current bitmap object itself; only the
                // desaturated result is a separate bitmap made by PhotoEffects.
                Bitmap saturationBitmap = PhotoEffects.desaturated(currentBitmap);
                arrayList.add(saturationBitmap);
            }

            return arrayList;


        }

        @Override
        public final void onPostExecute(Object object) {
            List bitmaps = (List) object;
            if (SaturationSquareTask.this.applyEffect) {
                // The indices follow the order the list was filled in doInBackground.
                Bitmap imageBitmap = (Bitmap) bitmaps.get(0);
                Bitmap saturationBitmap = (Bitmap) bitmaps.get(1);
                SaturationSquareFragment fragment = new SaturationSquareFragment();
                fragment.sourceBitmap = imageBitmap;
                fragment.effectBitmap = saturationBitmap;
                fragment.listener = PhotoEditorActivity.this;
                fragment.enabled = true;
                fragment.show(getSupportFragmentManager(), "SaturationSquareFragment");
            }
            PhotoEditorActivity mainActivity = PhotoEditorActivity.this;
            mainActivity.setLoading(false);
        }

        @Override
        public final void onPreExecute() {
            PhotoEditorActivity.this.setLoading(true);

        }

        public SaturationSquareTask() {
            this.applyEffect = true;
        }
    }

    // Builds the same two-bitmap list as SaturationSquareTask (source, desaturated copy) but hands
    // it to SaturationSquareBackgroundFragment.
    public final class SaturationSquareBackgroundTask extends AsyncTask {
        public final boolean applyEffect;

        @Override
        public final Object doInBackground(Object[] objects) {
            Bitmap currentBitmap = photoEditorView.getCurrentBitmap();
            ArrayList arrayList = new ArrayList();
            arrayList.add(currentBitmap);
            if (applyEffect) {
                Bitmap saturationBitmap = PhotoEffects.desaturated(currentBitmap);
                arrayList.add(saturationBitmap);
            }

            return arrayList;
        }

        @Override
        public final void onPostExecute(Object object) {
            List bitmaps = (List) object;
            if (SaturationSquareBackgroundTask.this.applyEffect) {
                Bitmap imageBitmap = (Bitmap) bitmaps.get(0);
                Bitmap saturationBitmap = (Bitmap) bitmaps.get(1);
                SaturationSquareBackgroundFragment fragment = new SaturationSquareBackgroundFragment();
                fragment.sourceBitmap = imageBitmap;
                fragment.effectBitmap = saturationBitmap;
                fragment.listener = PhotoEditorActivity.this;
                fragment.enabled = true;
                fragment.show(getSupportFragmentManager(), "SaturationSquareBackgroundFragment");
            }
            PhotoEditorActivity.this.setLoading(false);
        }

        @Override
        public final void onPreExecute() {
            PhotoEditorActivity.this.setLoading(true);
        }

        public SaturationSquareBackgroundTask() {
            this.applyEffect = true;
        }
    }

    // Pairs the current bitmap with the output of PhotoEffects.pencilSketch and opens
    // SketchSquareFragment with the pair.
    public final class SketchSquareTask extends AsyncTask {
        public final boolean applyEffect;

        @Override
        public final Object doInBackground(Object[] objects) {
            Bitmap currentBitmap = photoEditorView.getCurrentBitmap();
            ArrayList arrayList = new ArrayList();
            arrayList.add(currentBitmap);
            if (applyEffect) {
                Bitmap sketchBitmap = PhotoEffects.pencilSketch(currentBitmap);
                arrayList.add(sketchBitmap);
            }

            return arrayList;
        }

        @Override
        public final void onPostExecute(Object object) {
            List bitmaps = (List) object;
            if (SketchSquareTask.this.applyEffect) {
                Bitmap imageBitmap = (Bitmap) bitmaps.get(0);
                Bitmap sketchBitmap = (Bitmap) bitmaps.get(1);
                SketchSquareFragment fragment = new SketchSquareFragment();
                fragment.sourceBitmap = imageBitmap;
                fragment.effectBitmap = sketchBitmap;
                fragment.listener = PhotoEditorActivity.this;
                fragment.enabled = true;
                fragment.show(getSupportFragmentManager(), "SketchSquareFragment");
            }
            PhotoEditorActivity.this.setLoading(false);
        }

        @Override
        public final void onPreExecute() {
            PhotoEditorActivity.this.setLoading(true);
        }

        public SketchSquareTask() {
            this.applyEffect = true;
        }
    }

    // Builds the same pencil-sketch pair for SketchSquareBackgroundFragment; the second bitmap
    // becomes the fragment's effectBitmap.
    public final class SketchSquareBackgroundTask extends AsyncTask {
        public final boolean applyEffect;

        @Override
        public final Object doInBackground(Object[] objects) {
            Bitmap currentBitmap = photoEditorView.getCurrentBitmap();
            ArrayList arrayList1 = new ArrayList();
            arrayList1.add(currentBitmap);
            if (applyEffect) {
                Bitmap sketchBitmap = PhotoEffects.pencilSketch(currentBitmap);
                arrayList1.add(sketchBitmap);
            }

            return arrayList1;


        }

        @Override
        public final void onPostExecute(Object object) {
            List bitmaps = (List) object;
            if (SketchSquareBackgroundTask.this.applyEffect) {
                Bitmap imageBitmap = (Bitmap) bitmaps.get(0);
                Bitmap maskBitmap = (Bitmap) bitmaps.get(1);
                SketchSquareBackgroundFragment fragment = new SketchSquareBackgroundFragment();
                fragment.sourceBitmap = imageBitmap;
                fragment.effectBitmap = maskBitmap;
                fragment.listener = PhotoEditorActivity.this;
                fragment.enabled = true;
                fragment.show(getSupportFragmentManager(), "SketchSquareBackgroundFragment");
            }
            PhotoEditorActivity mainActivity = PhotoEditorActivity.this;
            mainActivity.setLoading(false);
        }

        @Override
        public final void onPreExecute() {
            PhotoEditorActivity.this.setLoading(true);

        }

        public SketchSquareBackgroundTask() {
            this.applyEffect = true;
        }

    }

    // Renders one preview per overlay entry on a background thread, then opens the overlay panel
    // with those previews.
    public final class OverlayThumbnailTask extends AsyncTask {


        @Override
        public final Object doInBackground(Object[] objects) {
            overlayBitmaps.clear();
            // extractThumbnail scales and centre-crops the photo to a 100 by 100 square, so every
            // preview is rendered from this small image.
            Bitmap bitmap = ThumbnailUtils.extractThumbnail(photoEditorView.getCurrentBitmap(), 100, 100);
            ArrayList arrayList = new ArrayList();
            // CGEImageHandler draws with OpenGL, so this background thread needs its own context
            // made current before the handler is created.
            SharedContext glContext = SharedContext.create();
            // Every handler call stays between glContext.makeCurrent() and the matching glContext.release().
            glContext.makeCurrent();
            CGEImageHandler handler = new CGEImageHandler();
            handler.initWithBitmap(bitmap);
            OverlayFilters.Entry[] entries = OverlayFilters.entries; // Overlay effects
            // The loop count is fixed, so OverlayFilters.entries must hold at least 31 entries.
            // One handler is reused for every config, and each pass adds the handler's result for
            // that config.
            for (int i = 0; i < 31; i++) {
                handler.setFilterWithConfig(entries[i].config);
                handler.processFilters();
                arrayList.add(handler.getResultBitmap());
            }
            glContext.release();
            // The list is published only after the GL context is released, and the adapter that
            // reads it is built afterwards in onPostExecute.
            overlayBitmaps.addAll(arrayList);


            return null;
        }

        @Override
        public final void onPostExecute(Object object) {
            PhotoEditorActivity mainActivity = PhotoEditorActivity.this;
            // The adapter gets the full entries list next to the 31 previews.
            OverlayAdapter overlayFilterAdapter = new OverlayAdapter(overlayBitmaps, mainActivity, getApplicationContext(), Arrays.asList(OverlayFilters.entries));
            overlayList.setAdapter(overlayFilterAdapter);
            slideDown(toolsList);
            slideUp(overlayPanel);
            compareOverlayView.setVisibility(View.VISIBLE);
            // The overlay bar starts at 100 here; applyFilter resets it to 70 once an effect is
            // picked.
            overlaySeekBar.setProgress(100);
            PhotoEditorActivity.this.setLoading(false);
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(rootLayout);
            constraintSet.connect(photoWrapper.getId(), ConstraintSet.LEFT, rootLayout.getId(), ConstraintSet.LEFT);
            constraintSet.connect(photoWrapper.getId(), ConstraintSet.BOTTOM, overlayPanel.getId(), ConstraintSet.TOP);
            constraintSet.connect(photoWrapper.getId(), ConstraintSet.RIGHT, rootLayout.getId(), ConstraintSet.RIGHT);
            constraintSet.applyTo(rootLayout);
            refreshEditorView();

        }

        @Override
        public final void onPreExecute() {
            PhotoEditorActivity.this.setLoading(true);

        }


    }

    // Its background step does nothing; the task exists to bring up the loading cover.
    // onPostExecute then clears SessionStore's primary and secondary slots, hands the current
    // bitmap to BgChangeActivity both as a static field and through SessionStore, and starts it
    // with request code 900.
    public final class BgChangeTask extends AsyncTask {

        @Override
        public final Object doInBackground(Object[] objects) {
            return null;
        }

        @Override
        public final void onPostExecute(Object object) {
            SessionStore.putPrimary(PhotoEditorActivity.this, null);
            SessionStore.putSecondary(PhotoEditorActivity.this, null);
            BgChangeActivity.inputBitmap = photoEditorView.getCurrentBitmap();
            SessionStore.putBitmap(PhotoEditorActivity.this, photoEditorView.getCurrentBitmap());
            Intent intent = new Intent(PhotoEditorActivity.this, BgChangeActivity.class);
            startActivityForResult(intent, 900);
            // The cover is lifted right after the start request is made.
            setLoading(false);
        }

        @Override
        public final void onPreExecute() {
            PhotoEditorActivity.this.setLoading(true);

        }


    }

    // Hands the current bitmap to WingActivity in the same way as BgChangeTask.
    public final class WingTask extends AsyncTask {

        @Override
        public final Object doInBackground(Object[] objects) {
            return null;
        }

        @Override
        public final void onPostExecute(Object object) {
            SessionStore.putPrimary(PhotoEditorActivity.this, null);
            SessionStore.putSecondary(PhotoEditorActivity.this, null);
            WingActivity.inputBitmap = photoEditorView.getCurrentBitmap();
            SessionStore.putBitmap(PhotoEditorActivity.this, photoEditorView.getCurrentBitmap());
            Intent intent = new Intent(PhotoEditorActivity.this, WingActivity.class);
            startActivityForResult(intent, 900);
            setLoading(false);

        }

        @Override
        public final void onPreExecute() {
            PhotoEditorActivity.this.setLoading(true);

        }


    }

    // Filter counterpart of OverlayThumbnailTask. It renders 36 previews from
    // ColorFilters.entries, which must hold at least 36 entries, then opens the filter panel with
    // the bar at 100.
    public final class FilterThumbnailTask extends AsyncTask {

        @Override
        public final Object doInBackground(Object[] objects) {
            filterBitmaps.clear();
            Bitmap thumbnail = ThumbnailUtils.extractThumbnail(photoEditorView.getCurrentBitmap(), 100, 100);
            ArrayList<Bitmap> arrayList = new ArrayList<>();
            SharedContext glContext = SharedContext.create();
            glContext.makeCurrent();
            CGEImageHandler cgeImageHandler = new CGEImageHandler();
            cgeImageHandler.initWithBitmap(thumbnail);
            ColorFilters.Entry[] entries = ColorFilters.entries;
            for (int i = 0; i < 36; i++) {
                cgeImageHandler.setFilterWithConfig(entries[i].config);
                cgeImageHandler.processFilters();
                arrayList.add(cgeImageHandler.getResultBitmap());
            }
            glContext.release();
            filterBitmaps.addAll(arrayList);
            // Logs how many previews were produced.
            Log.d("XXXXXXXX", "LoadFilterBitmap " + filterBitmaps.size());


            return null;

        }

        @Override
        public final void onPostExecute(Object object) {
            PhotoEditorActivity mainActivity = PhotoEditorActivity.this;
            FilterAdapter filterAdapter = new FilterAdapter(filterBitmaps, mainActivity, getApplicationContext(), Arrays.asList(ColorFilters.entries));
            filterList.setAdapter(filterAdapter);
            slideDown(toolsList);
            slideUp(filterPanel);
            compareFilterView.setVisibility(View.VISIBLE);
            filterSeekBar.setProgress(100);
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(rootLayout);
            constraintSet.connect(photoWrapper.getId(), ConstraintSet.LEFT, rootLayout.getId(), ConstraintSet.LEFT);
            // The photo wrapper is pinned above the filter panel, in the same way the adjust and
            // overlay panels pin it.
            constraintSet.connect(photoWrapper.getId(), ConstraintSet.BOTTOM, filterPanel.getId(), ConstraintSet.TOP);
            constraintSet.connect(photoWrapper.getId(), ConstraintSet.RIGHT, rootLayout.getId(), ConstraintSet.RIGHT);
            constraintSet.applyTo(rootLayout);
            PhotoEditorActivity.this.setLoading(false);
            refreshEditorView();

        }

        @Override
        public final void onPreExecute() {
            PhotoEditorActivity.this.setLoading(true);

        }

    }

    // Loads the picked file off the main thread, caps its longer side at 1280 pixels and turns it
    // upright from its EXIF orientation.
    public final class LoadBitmapTask extends AsyncTask {


        @Override
        public final Object doInBackground(Object[] objects) {
            String[] strArr = (String[]) objects;

            Context context = PhotoEditorActivity.this;
            Bitmap bitmap;
            try {

                Uri uri = Uri.fromFile(new File(strArr[0]));
                Bitmap myBitmap;
                myBitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
                float width = myBitmap.getWidth();
                float height = myBitmap.getHeight();
                // The scale factor is the larger of the two side ratios. For 4000 by 3000 it is
                // max(3.125, 2.34) = 3.125, which gives 1280 by 960. A picture with both sides at
                // or below 1280 keeps its size. Filtering is off, so scaling takes nearest pixels.
                float ratio = Math.max(
                        width / 1280.0f,
                        height / 1280.0f);
                if (ratio > 1) {
                    myBitmap = Bitmap.createScaledBitmap(
                            myBitmap,
                            (int) (width / ratio),
                            (int) (height / ratio),
                            false);
                }
                // Rotate according to the EXIF data of the picked file
                InputStream exifStream = context.getContentResolver().openInputStream(uri);
                bitmap = ExifRotation.upright(new ExifReader(exifStream).getOrientation(), myBitmap);
                exifStream.close();
                // ExifRotation.upright may return the same bitmap when no turn is needed, so the
                // old bitmap is recycled only when a new one was made.
                if (bitmap != myBitmap) {
                    myBitmap.recycle();
                }

            } catch (Exception e) {
                e.printStackTrace();
                bitmap = null;
            }
            return bitmap;
        }

        @Override
        public final void onPostExecute(Object object) {
            Bitmap bitmap = (Bitmap) object;
            photoEditorView.setImageSource(bitmap);
            refreshEditorView();

        }

        @Override
        public final void onPreExecute() {
            PhotoEditorActivity.this.setLoading(true);

        }

    }

    // Pairs the current bitmap with BitmapEffects.process(bitmap, 2.5f) and opens SplashFragment
    // with them; the constructor fixes withOverlay to true, so the pair is always built.
    public final class SplashFragmentTask extends AsyncTask {

        public final boolean withOverlay;

        @Override
        public final Object doInBackground(Object[] objects) {
            Bitmap imageBitmap = photoEditorView.getCurrentBitmap();
            ArrayList arrayList = new ArrayList();
            arrayList.add(imageBitmap);
            if (withOverlay) {
                Bitmap maskBitmap = BitmapEffects.process(imageBitmap, 2.5f);
                arrayList.add(maskBitmap);
            }

            return arrayList;

        }

        @Override
        public final void onPostExecute(Object object) {
            List bitmaps = (List) object;
            if (withOverlay) {
                Bitmap imageBitmap = (Bitmap) bitmaps.get(0);
                Bitmap maskBitmap = (Bitmap) bitmaps.get(1);
                SplashFragment splashFragment = new SplashFragment();
                splashFragment.sourceBitmap = imageBitmap;
                splashFragment.effectBitmap = maskBitmap;
                splashFragment.listener = PhotoEditorActivity.this;
                splashFragment.enabled = true;
                splashFragment.show(getSupportFragmentManager(), "SplashFragment");
            }

            setLoading(false);
        }

        public SplashFragmentTask() {
            this.withOverlay = true;
        }

        @Override
        public final void onPreExecute() {
            PhotoEditorActivity.this.setLoading(true);

        }

    }

    // Builds PhotoEffects.blur(current, 5.0f) in the background, then opens FrameFragment with the
    // blurred result as effect and the current bitmap, read again on the main thread, as source.
    public final class FrameTask extends AsyncTask {

        @Override
        public final Object doInBackground(Object[] objects) {
            return PhotoEffects.blur(photoEditorView.getCurrentBitmap(), 5.0f);
        }

        @Override
        public final void onPostExecute(Object object) {
            Bitmap effectBitmap = (Bitmap) object;
            Bitmap imageBmp = photoEditorView.getCurrentBitmap();
            FrameFragment fragment = new FrameFragment();
            fragment.sourceBitmap = imageBmp;
            fragment.effectBitmap = effectBitmap;
            fragment.listener = PhotoEditorActivity.this;
            fragment.show(getSupportFragmentManager(), "FrameFragment");
            setLoading(false);
        }

        @Override
        public final void onPreExecute() {
            PhotoEditorActivity.this.setLoading(true);
        }

    }

    // Scales a bitmap returned by a tool activity to at most 1280 pixels on its longer side and
    // makes it the photo. For 1500 by 1000 the ratio is 1.171875, which gives 1280 by 853, because
    // the cast drops the fraction of 853.33. Smaller bitmaps pass through unchanged.
    public final class ResizeTask extends AsyncTask {


        @Override
        public final Object doInBackground(Object[] objects) {
            Bitmap[] bitmapArr = (Bitmap[]) objects;
            Bitmap bitmap2;
            try {
                // A null input throws inside the try and comes out as a null result.
                bitmap2 = bitmapArr[0];
                float width = bitmap2.getWidth();
                float height = bitmap2.getHeight();
                float ratio = Math.max(width / 1280.0f, height / 1280.0f);
                if (ratio > 1) {
                    bitmap2 = Bitmap.createScaledBitmap(
                            bitmap2,
                            (int) (width / ratio),
                            (int) (height / ratio),
                            false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                bitmap2 = null;
            }
            return bitmap2;

        }

        @Override
        public final void onPostExecute(Object object) {
            Bitmap bitmap2 = (Bitmap) object;
            photoEditorView.setImageSource(bitmap2);
            refreshEditorView();

        }

        @Override
        public final void onPreExecute() {
            PhotoEditorActivity.this.setLoading(true);

        }

    }

    // Flattens the photo and its text and picture stickers into one bitmap.
    // drawController.saveAsBitmap fills the one-slot array through SavedBitmapCallback, and the
    // background thread polls that slot every 100 ms until it holds a bitmap.
    public final class StickerSaveTask extends AsyncTask {


        @Override
        public final Object doInBackground(Object[] objects) {
            final Bitmap[] savedBitmap = {null};

            // Ask the editor for the rendered bitmap and wait until the callback fills it in
            while (true) {
                Bitmap bitmap = savedBitmap[0];
                if (bitmap != null) {
                    return bitmap;
                }
                try {
                    drawController.saveAsBitmap(new SavedBitmapCallback(savedBitmap));
                    while (savedBitmap[0] == null) {
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                }
            }
        }

        @Override
        public final void onPostExecute(Object object) {
            Bitmap bitmap2 = (Bitmap) object;

            photoEditorView.setImageSource(bitmap2);
            // The stickers are now part of the new photo, so the list is cleared to stop them
            // being drawn again on top of it.
            photoEditorView.getStickers().clear();
            // The GL surface made fully transparent in onPreExecute is set back to opaque once the
            // flattened bitmap is in place.
            photoEditorView.getGLSurfaceView().setAlpha(1.0f);
            setLoading(false);
            refreshEditorView();

        }

        @Override
        public final void onPreExecute() {
            photoEditorView.getGLSurfaceView().setAlpha(0.0f);
            setLoading(true);

        }

    }

    // Hands the current bitmap to NeonActivity in the same way as BgChangeTask.
    public final class NeonTask extends AsyncTask {

        @Override
        public final Object doInBackground(Object[] objects) {
            return null;
        }

        @Override
        public final void onPostExecute(Object object) {
            SessionStore.putPrimary(PhotoEditorActivity.this, null);
            SessionStore.putSecondary(PhotoEditorActivity.this, null);
            NeonActivity.inputBitmap = photoEditorView.getCurrentBitmap();
            SessionStore.putBitmap(PhotoEditorActivity.this, photoEditorView.getCurrentBitmap());
            Intent intent = new Intent(PhotoEditorActivity.this, NeonActivity.class);
            startActivityForResult(intent, 900);
            setLoading(false);

        }

        @Override
        public final void onPreExecute() {
            PhotoEditorActivity.this.setLoading(true);

        }

    }

    // Hands the current bitmap to DripActivity in the same way as BgChangeTask.
    public final class DripTask extends AsyncTask {

        @Override
        public final Object doInBackground(Object[] objects) {
            return null;
        }

        @Override
        public final void onPostExecute(Object object) {
            SessionStore.putPrimary(PhotoEditorActivity.this, null);
            SessionStore.putSecondary(PhotoEditorActivity.this, null);
            DripActivity.inputBitmap = photoEditorView.getCurrentBitmap();
            SessionStore.putBitmap(PhotoEditorActivity.this, photoEditorView.getCurrentBitmap());
            Intent intent = new Intent(PhotoEditorActivity.this, DripActivity.class);
            startActivityForResult(intent, 900);
            setLoading(false);

        }

        @Override
        public final void onPreExecute() {
            PhotoEditorActivity.this.setLoading(true);

        }

    }

    // Hands the current bitmap to PixlabActivity in the same way as BgChangeTask.
    public final class PixlabTask extends AsyncTask {

        @Override
        public final Object doInBackground(Object[] objects) {
            return null;
        }

        @Override
        public final void onPostExecute(Object object) {
            SessionStore.putPrimary(PhotoEditorActivity.this, null);
            SessionStore.putSecondary(PhotoEditorActivity.this, null);
            PixlabActivity.inputBitmap = photoEditorView.getCurrentBitmap();
            SessionStore.putBitmap(PhotoEditorActivity.this, photoEditorView.getCurrentBitmap());
            Intent intent = new Intent(PhotoEditorActivity.this, PixlabActivity.class);
            startActivityForResult(intent, 900);
            setLoading(false);

        }

        @Override
        public final void onPreExecute() {
            PhotoEditorActivity.this.setLoading(true);

        }

    }

    // Hands the current bitmap to ProfileActivity in the same way as BgChangeTask.
    public final class ProfileTask extends AsyncTask {

        @Override
        public final Object doInBackground(Object[] objects) {
            return null;
        }

        @Override
        public final void onPostExecute(Object object) {
            SessionStore.putPrimary(PhotoEditorActivity.this, null);
            SessionStore.putSecondary(PhotoEditorActivity.this, null);
            ProfileActivity.inputBitmap = photoEditorView.getCurrentBitmap();
            SessionStore.putBitmap(PhotoEditorActivity.this, photoEditorView.getCurrentBitmap());
            Intent intent = new Intent(PhotoEditorActivity.this, ProfileActivity.class);
            startActivityForResult(intent, 900);
            setLoading(false);

        }

        @Override
        public final void onPreExecute() {
            PhotoEditorActivity.this.setLoading(true);

        }

    }

    // Prepares MosaicFragment's pair: a PhotoEffects.copy of the current bitmap as source and a
    // blur with 8.0f as effect.
    public final class MosaicTask extends AsyncTask {

        @Override
        public final Object doInBackground(Object[] objects) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(PhotoEffects.copy(photoEditorView.getCurrentBitmap()));
            Bitmap maskBitmap = PhotoEffects.blur(photoEditorView.getCurrentBitmap(), 8.0f);
            arrayList.add(maskBitmap);

            return arrayList;


        }

        @Override
        public final void onPostExecute(Object object) {
            List bitmaps = (List) object;
            Bitmap imageBmp = (Bitmap) bitmaps.get(0);
            Bitmap maskBitmap = (Bitmap) bitmaps.get(1);

            MosaicFragment fragment = new MosaicFragment();
            fragment.sourceBitmap = imageBmp;
            fragment.effectBitmap = maskBitmap;
            fragment.listener = PhotoEditorActivity.this;
            fragment.show(getSupportFragmentManager(), "MosaicFragment");
            setLoading(false);

        }

        @Override
        public final void onPreExecute() {
            PhotoEditorActivity.this.setLoading(true);

        }

    }

    // Computes BitmapEffects.process(current, 5.0f) in the background and opens RatioFragment with
    // it; here the loading cover is lifted before the fragment is shown.
    public final class RatioTask extends AsyncTask {

        @Override
        public final Object doInBackground(Object[] objects) {
            return BitmapEffects.process(photoEditorView.getCurrentBitmap(), 5.0f);
        }

        @Override
        public final void onPostExecute(Object object) {
            Bitmap bitmap2 = (Bitmap) object;
            setLoading(false);
            Bitmap imageBmp = photoEditorView.getCurrentBitmap();
            RatioFragment fragment = new RatioFragment();
            fragment.sourceBitmap = imageBmp;
            fragment.effectBitmap = bitmap2;
            fragment.listener = PhotoEditorActivity.this;
            fragment.show(getSupportFragmentManager(), "RatioFragment");

        }

        @Override
        public final void onPreExecute() {
            PhotoEditorActivity.this.setLoading(true);

        }

    }

    // Bakes the live GL filter into a plain bitmap and makes that the photo.
    public final class FilterApplyTask extends AsyncTask {
        public static final int DEFAULT_VALUE = 0;

        @Override
        public final Object doInBackground(Object[] objects) {
            Bitmap[] result = {null};

            BitmapCaptureCallback captureCallback = new BitmapCaptureCallback(result, 1);

            // The read-back is queued on the GL view's own thread, since its GL context belongs to
            // that thread; BitmapCaptureCallback fills the one-slot array when the frame is read.
            if (photoEditorView.imageGLSurfaceView.getVisibility() == View.VISIBLE) {
                ImageGLSurfaceView glSurfaceView = photoEditorView.imageGLSurfaceView;
                SaveBitmapCallbackAdapter resultListener = new SaveBitmapCallbackAdapter(captureCallback);
                glSurfaceView.queueEvent(new QueryResultBitmapTask(glSurfaceView, resultListener));
            }

            // Wait until the GL thread delivers the filtered bitmap
            while (true) {
                Bitmap bitmap = result[0];
                if (bitmap != null) {
                    return bitmap;
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }

        @Override
        public final void onPostExecute(Object object) {
            Bitmap bitmap = (Bitmap) object;
            photoEditorView.setImageSource(bitmap);
            // The effect is now part of the bitmap, so the live filter is cleared to keep it from
            // being applied a second time.
            photoEditorView.setFilterEffect("");
            setLoading(false);

        }

        @Override
        public final void onPreExecute() {
            setLoading(true);

        }


    }

    // Same shape as RatioTask, opening MirrorFragment with the processed bitmap as effect.
    public final class MirrorTask extends AsyncTask {


        @Override
        public final Object doInBackground(Object[] objects) {
            return BitmapEffects.process(photoEditorView.getCurrentBitmap(), 5.0f);
        }

        @Override
        public final void onPostExecute(Object object) {
            Bitmap bitmap2 = (Bitmap) object;
            setLoading(false);
            Bitmap imageBmp = photoEditorView.getCurrentBitmap();
            MirrorFragment fragment = new MirrorFragment();
            fragment.sourceBitmap = imageBmp;
            fragment.effectBitmap = bitmap2;
            fragment.listener = PhotoEditorActivity.this;
            fragment.show(getSupportFragmentManager(), "MirrorFragment");

        }

        @Override
        public final void onPreExecute() {
            PhotoEditorActivity.this.setLoading(true);

        }

    }

    // Hands the current bitmap to Motion in the same way as BgChangeTask.
    public final class MotionTask extends AsyncTask {

        @Override
        public final Object doInBackground(Object[] objects) {
            return null;
        }

        @Override
        public final void onPostExecute(Object object) {
            SessionStore.putPrimary(PhotoEditorActivity.this, null);
            SessionStore.putSecondary(PhotoEditorActivity.this, null);
            Motion.inputBitmap = photoEditorView.getCurrentBitmap();
            SessionStore.putBitmap(PhotoEditorActivity.this, photoEditorView.getCurrentBitmap());
            Intent intent = new Intent(PhotoEditorActivity.this, Motion.class);
            startActivityForResult(intent, 900);
            setLoading(false);
        }

        @Override
        public final void onPreExecute() {
            PhotoEditorActivity.this.setLoading(true);

        }

    }

    // Saves the current bitmap to a file and to the gallery, then reports the outcome with a
    // toast.
    public final class SaveToastTask extends AsyncTask {


        @Override
        public final Object doInBackground(Object[] objects) {
            PhotoEditorActivity mainActivity = PhotoEditorActivity.this;
            try {
                // saveImageToGallery reads AppState.bitmapToSave, so the field is filled before
                // the file save.
                AppState.bitmapToSave = photoEditorView.getCurrentBitmap();
                // The yyyyMMdd_HHmmss pattern uses Locale.ENGLISH so the digits stay ASCII
                // whatever the device locale; the result is the name passed to
                // BitmapFiles.saveBitmap.
                File file = BitmapFiles.saveBitmap(mainActivity, photoEditorView.getCurrentBitmap(), new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()));
                String path = file.getAbsolutePath();


                return path;
            } catch (IOException e) {
                e.printStackTrace();
                return null;

            }


        }

        @Override
        public final void onPostExecute(Object object) {
            String path = (String) object;

            setLoading(false);
            if (path == null) {
                Toast.makeText(getApplicationContext(), "Oop! Something went wrong", Toast.LENGTH_LONG).show();
            } else {


                saveImageToGallery();
                Toast.makeText(getApplicationContext(), "Saved Successfully", Toast.LENGTH_LONG).show();
            }

        }

        @Override
        public final void onPreExecute() {
            PhotoEditorActivity.this.setLoading(true);

        }

    }

    // Saves the same way as SaveToastTask, but on success it opens PhotoShareActivity with the
    // file's absolute path in the "imagePath" extra.
    public final class SaveAndShareTask extends AsyncTask {


        @Override
        public final Object doInBackground(Object[] objects) {
            PhotoEditorActivity mainActivity = PhotoEditorActivity.this;
            try {
                AppState.bitmapToSave = photoEditorView.getCurrentBitmap();
                Bitmap currentBitmap = photoEditorView.getCurrentBitmap();
                File file = BitmapFiles.saveBitmap(mainActivity, currentBitmap, new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()));
                String path = file.getAbsolutePath();


                return path;
            } catch (IOException e) {
                e.printStackTrace();
                return null;

            }


        }

        @Override
        public final void onPostExecute(Object object) {
            String path = (String) object;

            setLoading(false);
            if (path == null) {
                Toast.makeText(getApplicationContext(), "Oop! Something went wrong", Toast.LENGTH_LONG).show();
            } else {


                // The gallery copy is written before the share screen opens.
                saveImageToGallery();
                Intent intent = new Intent(PhotoEditorActivity.this, PhotoShareActivity.class);
                intent.putExtra("imagePath", path);
                startActivity(intent);
            }

        }

        @Override
        public final void onPreExecute() {
            PhotoEditorActivity.this.setLoading(true);

        }

    }

    // Hides the view at once with GONE; no animation runs.
    public void slideDown(View view) {
        view.setVisibility(View.GONE);
    }

    // Shows the view and plays R.anim.slide_up on it. A fresh animation is loaded on every call
    // and kept in slideAnimation with an AnimationEndListener.
    public void slideUp(View view) {
        view.setVisibility(View.VISIBLE);
        slideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        view.startAnimation(slideAnimation);
        slideAnimation.setAnimationListener(new AnimationEndListener());
    }


    // Returns the paint panel to its brush defaults: the colour list scrolled to the first entry
    // and that entry marked selected, the size controls shown and the eraser controls hidden, the
    // paint button highlighted and the neon button not, draw mode 1, and brush size 20.
    public final void resetToolPanel() {
        brushColorList.setVisibility(View.VISIBLE);
        brushColorList.scrollToPosition(0);
        ColorPickerAdapter brushColorAdapter = (ColorPickerAdapter) brushColorList.getAdapter();

        if (brushColorAdapter != null) {
            brushColorAdapter.selectedPosition = 0;
        }
        if (brushColorAdapter != null) {
            brushColorAdapter.notifyDataSetChanged();
        }

        toolsPanel.setVisibility(View.VISIBLE);
        sizePanel.setVisibility(View.VISIBLE);
        eraserPanel.setVisibility(View.GONE);
        neonButton.setBackgroundResource(R.drawable.background_unslelected);
        paintButton.setBackgroundResource(R.drawable.background_selected_color);
        neonButton.setColorFilter(ContextCompat.getColor(this, R.color.text_color));
        paintButton.setColorFilter(ContextCompat.getColor(this, R.color.text_color));
        drawController.brushDrawingView.setDrawMode(1);
        drawController.setBrushDrawingMode(true);
        brushSizeSeekBar.setProgress(20);
    }

    // Undoes whichever panel currentMode marks as open and returns to mode 1; on the main screen
    // it asks before leaving instead. Mode 0 ignores back entirely.
    @Override
    public final void onBackPressed() {
        if (currentMode == 0) {
            return;
        }

        try {
            // Any value not listed falls to default and leaves through
            // super.onBackPressed().
            switch (currentMode) {
                case 1:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 10:
                case 12:
                case 13:
                case 14:
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                case 24:
                case 25:
                case 26:
                case 28:
                case 29:
                case 30:
                case 31:
                case 32:
                    // These modes count as the main screen, so back opens showExitDialog instead
                    // of closing the activity.
                    showExitDialog();
                    break;
                case 2:


                    // Leaves paint mode: the paint panel is hidden, drawing is switched off with
                    // drawController.setBrushDrawingMode(false), drawController.clearAllViews() is
                    // called, and the editor returns to mode 1.
                    slideDown(paintPanel);
                    slideUp(toolsList);
                    saveControls.setVisibility(View.VISIBLE);
                    drawController.setBrushDrawingMode(false);
                    applyBottomGuideConstraints();
                    drawController.clearAllViews();
                    showSaveControls();

                    currentMode = 1;
                    refreshEditorView();

                    break;

                case 9: {
                    // Text back discards every sticker not yet saved, closes the text panels and
                    // returns to mode 1.
                    if (!photoEditorView.getStickers().isEmpty()) {
                        photoEditorView.getStickers().clear();
                        photoEditorView.setHandlingSticker(null);
                    }

                    slideDown(textSavePanel);
                    textPanel.setVisibility(View.GONE);
                    photoEditorView.setHandlingSticker(null);
                    slideUp(toolsList);
                    photoEditorView.updateStickerHandling(true);
                    showSaveControls();
                    applyBottomGuideConstraints();
                    currentMode = 1;
                    refreshEditorView();

                    break;
                }
                case 11:

                    // Filter back drops the live filter, the previews and the compare button, so
                    // the photo shows its last saved state again.
                    slideDown(filterPanel);
                    slideUp(toolsList);
                    showSaveControls();
                    drawController.parentView.setFilterEffect("");
                    compareFilterView.setVisibility(View.GONE);
                    filterBitmaps.clear();
                    if (filterList.getAdapter() != null)
                        filterList.getAdapter().notifyDataSetChanged();
                    applyBottomGuideConstraints();

                    currentMode = 1;
                    refreshEditorView();


                    break;
                case 15: {
                    // While stickers exist, sticker back works in two steps. The first press, with
                    // the add button hidden, only hides the sticker list and shows the add button;
                    // the second press, with the add button visible, clears all stickers and
                    // leaves. With no stickers a single press leaves.
                    if (photoEditorView.getStickers().size() > 0) {

                        if (addStickerButton.getVisibility() != View.VISIBLE) {
                            stickerListWrapper.setVisibility(View.GONE);
                            addStickerButton.setVisibility(View.VISIBLE);
                        } else {
                            photoEditorView.getStickers().clear();
                            addStickerButton.setVisibility(View.GONE);
                            slideUp(toolsList);
                            slideDown(stickerPanel);
                            photoEditorView.setHandlingSticker(null);
                            stickerListWrapper.setVisibility(View.VISIBLE);
                            stickerSavePanel.setVisibility(View.GONE);
                            showSaveControls();
                            currentMode = 1;
                        }
                    } else {

                        stickerListWrapper.setVisibility(View.VISIBLE);
                        slideUp(toolsList);
                        slideDown(stickerPanel);
                        addStickerButton.setVisibility(View.GONE);
                        photoEditorView.setHandlingSticker(null);
                        photoEditorView.updateStickerHandling(true);
                        stickerSavePanel.setVisibility(View.GONE);
                        showSaveControls();

                        currentMode = 1;
                    }
                    applyBottomGuideConstraints();
                    refreshEditorView();
                    break;
                }

                case 16:

                    // Adjust back clears the live filter without baking it into the bitmap.
                    drawController.parentView.setFilterEffect("");
                    compareAdjustView.setVisibility(View.GONE);
                    slideDown(adjustPanel);
                    slideUp(toolsList);
                    showSaveControls();
                    applyBottomGuideConstraints();
                    currentMode = 1;
                    refreshEditorView();

                    break;
                case 17:

                    drawController.parentView.setFilterEffect("");
                    compareOverlayView.setVisibility(View.GONE);
                    overlayBitmaps.clear();
                    slideUp(toolsList);
                    slideDown(overlayPanel);
                    showSaveControls();
                    applyBottomGuideConstraints();
                    // Relies on OverlayThumbnailTask having given overlayList an adapter, which it
                    // always does before mode 17 opens the panel.
                    overlayList.getAdapter().notifyDataSetChanged();
                    currentMode = 1;
                    refreshEditorView();


                    break;
                default:
                    super.onBackPressed();


                    break;
            }
        } catch (Exception e) {

            // The catch keeps a failure in any branch from ending the activity; the error is only
            // printed.
            e.printStackTrace();
        }
    }

    // Pins the photo wrapper between the root's sides with its bottom at the top of guideline;
    // used whenever a panel closes and the tool list returns.
    public final void applyBottomGuideConstraints() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(rootLayout);
        constraintSet.connect(photoWrapper.getId(), ConstraintSet.LEFT, rootLayout.getId(), ConstraintSet.LEFT);
        constraintSet.connect(photoWrapper.getId(), ConstraintSet.BOTTOM, guideline.getId(), ConstraintSet.TOP);
        constraintSet.connect(photoWrapper.getId(), ConstraintSet.RIGHT, rootLayout.getId(), ConstraintSet.RIGHT);
        constraintSet.applyTo(rootLayout);
    }

    // Same as applyBottomGuideConstraints, but the bottom goes to paintGuideline, for paint mode.
    public final void applyPaintGuideConstraints() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(rootLayout);
        constraintSet.connect(photoWrapper.getId(), ConstraintSet.LEFT, rootLayout.getId(), ConstraintSet.LEFT);
        constraintSet.connect(photoWrapper.getId(), ConstraintSet.BOTTOM, paintGuideline.getId(), ConstraintSet.TOP);
        constraintSet.connect(photoWrapper.getId(), ConstraintSet.RIGHT, rootLayout.getId(), ConstraintSet.RIGHT);
        constraintSet.applyTo(rootLayout);
    }

    // Shows a full-screen dialog on a transparent background. It cannot be cancelled with back or
    // an outside touch, so only its two buttons close it: cancel dismisses it, and discard is
    // handled by DiscardDialogClickListener.
    public final void showExitDialog() {
        Dialog bottomSheetDialog = new Dialog(this, R.style.Theme_Dialog);
        bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final Window window = bottomSheetDialog.getWindow();
        final WindowManager.LayoutParams attr = window.getAttributes();
        window
                .setLayout(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT);
        attr.gravity = Gravity.CENTER;
        window.setAttributes(attr);
        bottomSheetDialog.setContentView(R.layout.dialog_exit);
        TextView cancelTextView = (TextView) bottomSheetDialog.findViewById(R.id.textViewCancel);
        TextView discardTextView = (TextView) bottomSheetDialog.findViewById(R.id.textViewDiscard);
        cancelTextView.setOnClickListener(new DialogDismissClickListener(1, bottomSheetDialog));
        discardTextView.setOnClickListener(new DiscardDialogClickListener(this, bottomSheetDialog, 1));
        bottomSheetDialog.show();
    }

    // Writes AppState.bitmapToSave as a PNG into the shared gallery. From API 29 it goes through
    // MediaStore into a subfolder of DCIM; below that it writes a file into a folder at the root
    // of external storage and asks the media scanner to index it. Only the older branch returns a
    // path; the API 29 branch and a failed folder creation both reach the final return null.
    public final String saveImageToGallery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, File.separator + "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()));
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            // RELATIVE_PATH exists only from API 29 on, which is why this branch is guarded by the
            // Q check.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "Benzyl");

            OutputStream fos;
            try {
                fos = resolver.openOutputStream(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues));
                // PNG is lossless, so the quality value of 100 does not change the output.
                AppState.bitmapToSave.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }


        } else {
            File imagesFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "Benzyl");
            // Create a directory if it doesn't exist in the external storage
            if (imagesFolder.exists() || imagesFolder.mkdirs()) {

                File image = new File(imagesFolder.getPath() + File.separator + "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()));
                Log.e("PATH", image.getAbsolutePath());
                FileOutputStream fos;
                try {
                    fos = new FileOutputStream(image);
                    AppState.bitmapToSave.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                    fos.close();
                } catch (FileNotFoundException e) {
                    Log.e("GREC", e.getMessage(), e);
                } catch (IOException e) {
                    Log.e("GREC", e.getMessage(), e);
                }

                // The scan makes the new file visible to gallery apps; MediaScanListener receives
                // the scan's completion.
                MediaScannerConnection.scanFile(this, new String[]{
                        image.getAbsolutePath()
                }, null, new MediaScanListener());
                return image.getAbsolutePath();

            }

        }

        Log.d("MyCameraApp", "failed to create directory");
        return null;
    }

    // true sets FLAG_NOT_TOUCHABLE so the window ignores touches and shows the loading cover;
    // false clears both. Calls are not counted, so a single false ends the cover even while
    // another task is still running.
    public final void setLoading(boolean enable) {
        if (enable) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingView.setVisibility(View.VISIBLE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingView.setVisibility(View.GONE);
        }
    }

    // Handles two kinds of result. Request 123 is an image picked through a content Uri, loaded
    // the way LoadBitmapTask loads files. Request 900 is a tool activity that sets MESSAGE to
    // "done" and leaves its output in SharedBitmap.bitmap.
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        if (requestCode == 123) {
            if (resultCode == RESULT_OK) {
                try {
                    final InputStream imageStream = getContentResolver().openInputStream(result.getData());
                    // decodeStream reads the full-size picture; the 1280 cap is applied only
                    // afterwards.
                    Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
                    imageStream.close();
                    float width = selectedImage.getWidth();
                    float height = selectedImage.getHeight();
                    // Same cap as in LoadBitmapTask: 2560 by 1440 gives ratio 2 and a 1280 by 720
                    // bitmap.
                    float ratio = Math.max(
                            width / 1280.0f,
                            height / 1280.0f);
                    if (ratio > 1) {
                        selectedImage = Bitmap.createScaledBitmap(
                                selectedImage,
                                (int) (width / ratio),
                                (int) (height / ratio),
                                false);
                    }
                    // The decode used up the first stream, so the EXIF data is read from a new one.
                    InputStream exifStream = getContentResolver().openInputStream(result.getData());
                    Bitmap rotated = ExifRotation.upright(new ExifReader(exifStream).getOrientation(), selectedImage);
                    exifStream.close();
                    // When the EXIF turn produced a new bitmap, the unturned one is recycled and
                    // replaced.
                    if (rotated != selectedImage) {
                        selectedImage.recycle();
                        selectedImage = rotated;
                    }

                    photoEditorView.setImageSource(selectedImage);
                    refreshEditorView();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Reuse the shared toast while it still belongs to this activity
                    Reference toastOwner = sharedToastOwner;
                    // The static field holds only a WeakReference, so it does not keep an old
                    // activity alive; when the reference is empty or points at another activity, a
                    // new toast is built for this one.
                    if (toastOwner == null || toastOwner.get() != this) {
                        sharedToastOwner = new WeakReference(this);
                        sharedToast = Toast.makeText((Context) sharedToastOwner.get(), "", Toast.LENGTH_LONG);
                        sharedToast.setDuration(Toast.LENGTH_LONG);
                    }
                    if (sharedToastOwner.get() != null) {
                        Toast toast = sharedToast;
                        if (toast != null) {
                            toast.setText("Error: Can not open image");
                            sharedToast.show();
                        }
                    }
                }
            } else {
                // Cancelling the image pick closes the editor.
                finish();
            }
        } else if (requestCode == 900 && result != null && result.getStringExtra("MESSAGE").equals("done")
                && SharedBitmap.bitmap != null) {
            // The returned bitmap is resized off the main thread before it becomes the photo.
            new ResizeTask().execute(new Bitmap[]{SharedBitmap.bitmap});
        }
    }

    // Loads an interstitial with the id in R.string.inter_id; the field holds the ad on success
    // and null on failure.
    public final void loadInterstitialAd() {
        String id = getString(R.string.inter_id);
        InterstitialAd.load(this, id, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public final void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }
        });
    }

    // Loads a rewarded ad with the id in R.string.rewardin; the field holds it on success and null
    // on failure.
    public final void loadRewardedAd() {
        String id = getString(R.string.rewardin);

        RewardedAd.load(this, id, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public final void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                rewardedAd = null;
            }
        });
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    public final void refreshEditorView() {
        // Each call posts its own EditorRefreshRunnable to run after 300 ms, so quick repeated
        // calls run it several times.
        photoEditorView.postDelayed(new EditorRefreshRunnable(this, 1), 300);
    }

    public final void hideSaveControls() {
        saveControls.setVisibility(View.GONE);
    }

    public final void showSaveControls() {
        saveControls.setVisibility(View.VISIBLE);
    }


    // Maps the item's intensity fraction onto the bar. Intensity 0.5 with a max of 100 gives
    // progress 50; the cast drops the fraction, so 0.333 gives 33.
    public final void updateAdjustProgress(AdjustAdapter.AdjustItem filterItem) {
        Log.d("XXXXXXXX", "onAdjustSelected " + filterItem.intensity + " " + adjustSeekBar.getMax());
        adjustSeekBar.setProgress((int) (filterItem.intensity * adjustSeekBar.getMax()));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

}
