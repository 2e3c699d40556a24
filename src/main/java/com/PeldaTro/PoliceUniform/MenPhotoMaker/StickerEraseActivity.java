/*
 * Lets the user erase and restore parts of an imported image, then hands the result to the screen
 * that opened it. onCreate binds the tabs, buttons and seek bars and routes every click to
 * onClick. One second later it starts a worker thread that imports the image behind a modal
 * progress dialog. Tool tabs go through selectTool, which recolors the tabs and shows the matching
 * option panel, and then set the editor view's mode and drawing flag. Saving resizes and crops the
 * editor output, merges it with originalBitmap and stores it in a static field of the caller named
 * by the openFrom extra.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.ArtActivity;
import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.BgChangeActivity;
import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.DripActivity;
import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.Motion;
import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.NeonActivity;
import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;
import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.WingActivity;

import common.AppState;
import editing.BaseActivity;
import helpers.BrushOffsetSeekBarListener;
import helpers.ExtractOffsetSeekBarListener;
import helpers.ImageUtils;
import helpers.ImportDismissListener;
import helpers.ImportImageRunnable;
import helpers.OffsetSeekBarListener;
import helpers.ShowImageRunnable;
import helpers.SizeSeekBarListener;
import helpers.ThresholdSeekBarListener;
import photoeditor.EditorState;

public class StickerEraseActivity extends BaseActivity implements View.OnClickListener {
    public EraserView editorView;
    public ImageView undoButton;
    public ImageView redoButton;
    public LinearLayout saveButton;
    public LinearLayout backButton;
    public RelativeLayout eraserLayout;
    public RelativeLayout autoLayout;
    public RelativeLayout restoreLayout;
    public RelativeLayout extractLayout;
    public RelativeLayout zoomLayout;
    public RelativeLayout backgroundLayout;
    public RelativeLayout seekBarLayout;
    public RelativeLayout mainLayout;
    public LinearLayout eraserOptions;
    public LinearLayout autoOptions;
    public LinearLayout lassoLayout;
    public RelativeLayout outsideCutLayout;
    public RelativeLayout insideCutLayout;
    public ImageView backgroundCover;
    public ImageView imageView;
    public SeekBar sizeSeekBar;
    public SeekBar brushOffsetSeekBar;
    public SeekBar offsetSeekBar;
    public SeekBar extractOffsetSeekBar;
    public SeekBar thresholdSeekBar;
    public TextView brushSizeText;
    public TextView brushOffsetText;
    public TextView offsetText;
    public TextView extractOffsetText;
    /**
     * Intent extra naming the caller. Save matches it case-insensitively against fixed keys to
     * pick where the result goes; a null value makes save neither store nor finish.
     */
    public String openFrom;
    public Bitmap originalBitmap;
    /**
     * Static, so the finished cutout outlives this activity; each save rebuilds it step by step
     * from the editor output.
     */
    public static Bitmap resultBitmap;
    public static BitmapShader shader;
    /**
     * Height the background images are decoded to: the screen height less 120 dp, computed in
     * onCreate.
     */
    public int canvasHeight;
    public int screenWidth;
    /**
     * Static preview image. onDestroy recycles it and clears the field, so no other holder may
     * draw it after that.
     */
    public static Bitmap previewBitmap;
    public boolean isLoading = true;
    /**
     * Target output size for save: the editor result is cropped and scaled to exactly savedWidth
     * by savedHeight before the merge.
     */
    public static int savedWidth;
    public static int savedHeight;
    public boolean importing = false;
    /**
     * Position in the six-step background cycle. It is static and reset to 1 in each onCreate, and
     * the value names the next image to show, not the one currently shown.
     */
    public static int backgroundIndex = 1;

    //Runs ShowImageRunnable on the UI thread
    public final void showImageView(ImageView imageView, int resID, boolean onView) {
        // Callable from worker threads, because the runnable is posted to the main thread rather
        // than run in place.
        runOnUiThread(new ShowImageRunnable(imageView, resID, onView));
    }

    /**
     * Shows a confirm dialog instead of leaving at once. The in-screen back button routes here
     * too, so both ways out share it.
     */
    @Override
    public final void onBackPressed() {
        Dialog dialog=new Dialog(StickerEraseActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.exit1);
        // The prompt is parked in the view's tag and then copied into its text, so the tag and the
        // shown message match.
        dialog.findViewById(R.id.textView).setTag("Do you want to exit this page?");
        TextView textView = dialog.findViewById(R.id.textView);
        textView.setTypeface(null,Typeface.NORMAL);
        //Setting message manually and performing action on button click
        textView.setText(dialog.findViewById(R.id.textView).getTag().toString());
        TextView yes=dialog.findViewById(R.id.button);

        TextView no=dialog.findViewById(R.id.button1);
        // Yes dismisses the dialog before finishing, so it does not outlive the activity window.
        // finish here sets no result.
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int counter = AppState.counter;
                dialog.dismiss();
                finish();
            }
        });
        // No only cancels the dialog and leaves the screen open.
        no.setOnClickListener(new CancelDialogListener(dialog));
        //Create dialog box
        dialog.show();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        // While editorView is null, every button except back just shows a warning, which keeps the
        // cases below from dereferencing it.
        if (editorView == null && view.getId() != R.id.btn_back) {
            Toast.makeText(this, getResources().getString(R.string.import_img_warning), Toast.LENGTH_SHORT).show();
        } else {
            switch (view.getId()) {
                case R.id.btn_back:
                    onBackPressed();
                    break;
                case R.id.save_image_btn: {
                    // A null result from the editor means there is nothing to save, so the screen
                    // closes without a result.
                    resultBitmap = editorView.getFinalBitmap();
                    if (resultBitmap != null) {
                        try {
                            // Padding of 42 dp is added on every side. The editor output is
                            // resized to the saved size plus twice the padding, the padding is
                            // cropped off, and the rest is scaled to the saved size. With
                            // savedWidth 600, savedHeight 800 and padding 100 px, the bitmap goes
                            // to 800 by 1000. The crop then takes 600 by 800 from (100, 100), and
                            // the final scale guarantees exactly 600 by 800.
                            int padding = ImageUtils.dpToPx(this, 42.0F);
                            resultBitmap = ImageUtils.resizeBitmap(resultBitmap, savedWidth + (padding * 2), savedHeight + (padding * 2));
                            //Crop off the padding
                            resultBitmap = Bitmap.createBitmap(resultBitmap, padding, padding, resultBitmap.getWidth() - 2 * padding, resultBitmap.getHeight() - 2 * padding);
                            //Resize back to the saved size
                            resultBitmap = Bitmap.createScaledBitmap(resultBitmap, savedWidth, savedHeight, true);
                            //Combine with the original bitmap
                            resultBitmap = ImageUtils.mergeBitmaps(originalBitmap, resultBitmap);
                            // Each known caller key stores the merged bitmap in that caller's
                            // static cutoutBitmap and sets RESULT_OK, so the image travels through
                            // that static field rather than through the result intent.
                            if (openFrom != null) {
                                if (openFrom.equalsIgnoreCase("openFromNeon")) {
                                    NeonActivity.cutoutBitmap = resultBitmap;
                                    setResult(RESULT_OK);
                                } else if (openFrom.equalsIgnoreCase("openFromDrip")) {
                                    DripActivity.cutoutBitmap = resultBitmap;
                                    setResult(RESULT_OK);
                                } else if (openFrom.equalsIgnoreCase("openFromWing")) {
                                    WingActivity.cutoutBitmap = resultBitmap;
                                    setResult(RESULT_OK);
                                } else if (openFrom.equalsIgnoreCase("openFromBG")) {
                                    BgChangeActivity.cutoutBitmap = resultBitmap;
                                    setResult(RESULT_OK);
                                } else if (openFrom.equalsIgnoreCase("openFromMotion")) {
                                    Motion.cutoutBitmap=resultBitmap;
                                    setResult(RESULT_OK);
                                } else if (openFrom.equalsIgnoreCase("openFromART")) {
                                    ArtActivity.cutoutBitmap=resultBitmap;
                                    setResult(RESULT_OK);
                                } else if(openFrom.equalsIgnoreCase("openFromEdit"))
                                {
                                    if (resultBitmap != null) {
                                        EditorState.bitmap = resultBitmap;
                                    }
                                    // The editor caller instead gets the bitmap through
                                    // EditorState.bitmap, plus a result intent whose MESSAGE extra
                                    // is "done".
                                    Intent intent=new Intent(this,PhotoEditorActivity.class);
                                    intent.putExtra("MESSAGE","done");
                                    setResult(RESULT_OK,intent);
                                } else {
                                    // An unknown key leaves the switch here and skips finish, so
                                    // the screen stays open with the result computed but not
                                    // handed anywhere.
                                    break;
                                }
                                // Reached for every known key, after the result is set.
                                finish();
                            }
                        } catch (OutOfMemoryError e) {
                            // An out-of-memory failure in any resize, crop or merge step is
                            // logged, and the screen stays open with nothing stored.
                            e.printStackTrace();
                        }

                    } else {
                        finish();
                    }
                    break;
                }
                case R.id.imageViewUndo:
                    // The undo itself runs on the main thread via runOnUiThread while a
                    // non-cancelable spinner blocks input. The worker only waits and then closes
                    // the spinner.
                    final ProgressDialog progressD = ProgressDialog.show(this, "",
                            getString(R.string.undoing) + "...", true);
                    progressD.setCancelable(false);
                    Thread doUndo = new Thread(new Runnable() {
                        public void run() {
                            try {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        editorView.undo();
                                    }
                                });
                                // Holds the spinner for half a second after posting, so it is seen
                                // even when the undo is instant. An interrupt skips the wait but
                                // still reaches the dismiss.
                                Thread.sleep(500);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            progressD.dismiss();
                        }

                    });
                    doUndo.start();
                    break;
                // Redo mirrors undo: the call is posted to the main thread and the spinner is held
                // for 500 ms.
                case R.id.imageViewRedo:
                    final ProgressDialog progressD1 = ProgressDialog.show(this, "",
                            getString(R.string.redoing) + "...", true);
                    progressD1.setCancelable(false);
                    Thread doRedo = new Thread(new Runnable() {
                        public void run() {

                            try {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        editorView.redo();
                                    }
                                });
                                Thread.sleep(500);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            progressD1.dismiss();
                        }

                    });
                    doRedo.start();
                    break;

                // Each drawing tool follows the same steps: highlight it and show its panel, turn
                // drawing on, detach the zoom touch listener, set the editor mode and redraw. The
                // modes used here are 0 zoom, 1 eraser, 2 auto, 3 extract and 4 restore.
                case R.id.relativeLayoutAuto:
                    selectTool(R.id.relativeLayoutAuto);
                    editorView.setDrawingEnabled(true);
                    // Clearing the listener matters when leaving zoom; otherwise the
                    // ZoomTouchListener set by the zoom tab would keep receiving touches on
                    // mainLayout.
                    mainLayout.setOnTouchListener(null);
                    editorView.setMODE(2);
                    editorView.invalidate();
                    break;
                case R.id.relativeLayoutEraser:
                    selectTool(R.id.relativeLayoutEraser);
                    editorView.setDrawingEnabled(true);
                    mainLayout.setOnTouchListener(null);
                    editorView.setMODE(1);
                    editorView.invalidate();

                    break;
                case R.id.relativeLayoutExtract:
                    selectTool(R.id.relativeLayoutExtract);
                    editorView.setDrawingEnabled(true);
                    mainLayout.setOnTouchListener(null);
                    editorView.setMODE(3);
                    editorView.invalidate();

                    break;
                case R.id.relativeLayoutRestore:
                    selectTool(R.id.relativeLayoutRestore);
                    editorView.setDrawingEnabled(true);
                    mainLayout.setOnTouchListener(null);
                    editorView.setMODE(4);
                    editorView.invalidate();

                    break;
                // Zoom is the only tool that turns drawing off and hands touches on mainLayout to
                // a ZoomTouchListener. A new listener is made on each tap.
                case R.id.relativeLayoutZoom:
                    editorView.setDrawingEnabled(false);
                    mainLayout.setOnTouchListener(new ZoomTouchListener());
                    selectTool(R.id.relativeLayoutZoom);
                    editorView.setMODE(0);
                    editorView.invalidate();

                    break;
                // The background tab highlights itself and unhighlights the tool tabs. It leaves
                // the editor mode and option panels as they were, so the current tool keeps
                // working while only the backdrop changes.
                case R.id.relativeLayoutBackground:
                    findViewById(R.id.relativeLayoutBackground).setBackgroundColor(getResources()
                            .getColor(R.color.mcolor1));
                    findViewById(R.id.relativeLayoutAuto).setBackgroundColor(getResources()
                            .getColor(R.color.mcolor));
                    findViewById(R.id.relativeLayoutEraser).setBackgroundColor(getResources()
                            .getColor(R.color.mcolor));
                    findViewById(R.id.relativeLayoutExtract).setBackgroundColor(getResources()
                            .getColor(R.color.mcolor));
                    findViewById(R.id.relativeLayoutRestore).setBackgroundColor(getResources()
                            .getColor(R.color.mcolor));
                    findViewById(R.id.relativeLayoutZoom)
                            .setBackgroundColor(getResources().getColor(R.color.mcolor));
                    // Cycles through six backdrops, one per tap. After onCreate the index is 1 and
                    // tbg2 is showing, so taps show tbg1, tbg2, tbg3, tbg4, tbg5, tbg, then tbg1
                    // again. Over those taps the index becomes 2, 3, 4, 5, 6, 1 and 2. Any value
                    // outside 1 to 6 changes nothing.
                    if (backgroundIndex == 1) {
                        backgroundIndex = 2;
                        // Clearing the image first drops the view's reference to the old bitmap
                        // before the next screen-sized decode allocates.
                        backgroundCover.setImageBitmap(null);
                        backgroundCover.setImageBitmap(ImageUtils.decodeResource(this, R.drawable.tbg1, screenWidth, canvasHeight));
                        ImageUtils.preloadResource(this, R.drawable.tbg1);
                    } else if (backgroundIndex == 2) {
                        backgroundIndex = 3;
                        backgroundCover.setImageBitmap(null);
                        backgroundCover.setImageBitmap(ImageUtils.decodeResource(this, R.drawable.tbg2, screenWidth, canvasHeight));
                        ImageUtils.preloadResource(this, R.drawable.tbg2);
                    } else if (backgroundIndex == 3) {
                        backgroundIndex = 4;
                        backgroundCover.setImageBitmap(null);
                        backgroundCover.setImageBitmap(ImageUtils.decodeResource(this, R.drawable.tbg3, screenWidth, canvasHeight));
                        ImageUtils.preloadResource(this, R.drawable.tbg3);
                    } else if (backgroundIndex == 4) {
                        backgroundIndex = 5;
                        backgroundCover.setImageBitmap(null);
                        backgroundCover.setImageBitmap(ImageUtils.decodeResource(this, R.drawable.tbg4, screenWidth, canvasHeight));
                        ImageUtils.preloadResource(this, R.drawable.tbg4);
                    } else if (backgroundIndex == 5) {
                        backgroundIndex = 6;
                        backgroundCover.setImageBitmap(null);
                        backgroundCover.setImageBitmap(ImageUtils.decodeResource(this, R.drawable.tbg5, screenWidth, canvasHeight));
                        ImageUtils.preloadResource(this, R.drawable.tbg5);
                    } else if (backgroundIndex == 6) {
                        backgroundIndex = 1;
                        backgroundCover.setImageBitmap(null);
                        backgroundCover.setImageBitmap(ImageUtils.decodeResource(this, R.drawable.tbg, screenWidth, canvasHeight));
                        ImageUtils.preloadResource(this, R.drawable.tbg);
                    }

                    break;
                //Outer ring
                case R.id.outside_cut_lay:
                    // Picks which side of the lasso path is cut, here the outer side. Picking
                    // either ring stops the animations on both ring buttons.
                    editorView.setInsideCut(false);
                    insideCutLayout.clearAnimation();
                    outsideCutLayout.clearAnimation();
                    break;

                //Inner ring
                case R.id.inside_cut_lay:
                    // Same as the outer ring, but with the inner side cut.
                    editorView.setInsideCut(true);
                    insideCutLayout.clearAnimation();
                    outsideCutLayout.clearAnimation();
                    break;
            }

        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The window feature and flags are applied after super.onCreate and before setContentView,
        // since a no-title feature must be requested before content is added.
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_eraser);
        openFrom = getIntent().getStringExtra("openFrom");
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slide_up);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slide_down);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_scale_anim);
        // Views are looked up once here and kept in fields that onClick and selectTool use later.
        seekBarLayout = (RelativeLayout) findViewById(R.id.relativeLayoutSeekBar);
        //Tabs
        autoLayout = (RelativeLayout) findViewById(R.id.relativeLayoutAuto);
        eraserLayout = (RelativeLayout) findViewById(R.id.relativeLayoutEraser);
        restoreLayout = (RelativeLayout) findViewById(R.id.relativeLayoutRestore);
        extractLayout = (RelativeLayout) findViewById(R.id.relativeLayoutExtract);
        zoomLayout = (RelativeLayout) findViewById(R.id.relativeLayoutZoom);
        mainLayout = (RelativeLayout) findViewById(R.id.main_rel);
        autoOptions = (LinearLayout) findViewById(R.id.linearLayoutAuto);
        eraserOptions = (LinearLayout) findViewById(R.id.linearLayoutEraser);
        lassoLayout = (LinearLayout) findViewById(R.id.lay_lasso_cut);
        insideCutLayout = (RelativeLayout) findViewById(R.id.inside_cut_lay);
        outsideCutLayout = (RelativeLayout) findViewById(R.id.outside_cut_lay);
        //Top option bar
        undoButton = (ImageView) findViewById(R.id.imageViewUndo);
        redoButton = (ImageView) findViewById(R.id.imageViewRedo);
        backButton = (LinearLayout) findViewById(R.id.btn_back);
        saveButton = (LinearLayout) findViewById(R.id.save_image_btn);
        //Background
        backgroundLayout = (RelativeLayout) findViewById(R.id.relativeLayoutBackground);
        backgroundCover = (ImageView) findViewById(R.id.imageViewBackgroundCover);
        //SeekBar indicators
        brushSizeText = (TextView) findViewById(R.id.textViewBrushSize);
        brushOffsetText = (TextView) findViewById(R.id.textViewBrushOffset);
        offsetText = (TextView) findViewById(R.id.textViewOffset);
        extractOffsetText = (TextView) findViewById(R.id.textViewExtractOffset);

        //Set up click listeners
        backButton.setOnClickListener(this);
        //Undo redo button
        undoButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);
        // Undo and redo start disabled, and nothing in this class enables them again.
        undoButton.setEnabled(false);
        redoButton.setEnabled(false);

        saveButton.setOnClickListener(this);
        //Tab button
        backgroundLayout.setOnClickListener(this);
        eraserLayout.setOnClickListener(this);
        autoLayout.setOnClickListener(this);
        extractLayout.setOnClickListener(this);
        zoomLayout.setOnClickListener(this);
        restoreLayout.setOnClickListener(this);
        insideCutLayout.setOnClickListener(this);
        outsideCutLayout.setOnClickListener(this);

        //SeekBar
        brushOffsetSeekBar = (SeekBar) findViewById(R.id.seekBarBrushOffset);
        offsetSeekBar = (SeekBar) findViewById(R.id.seekBarOffset);
        extractOffsetSeekBar = (SeekBar) findViewById(R.id.seekBarExtractOffset);
        // Each seek bar listener is given the activity itself rather than single views.
        brushOffsetSeekBar.setOnSeekBarChangeListener(new BrushOffsetSeekBarListener(this));
        offsetSeekBar.setOnSeekBarChangeListener(new OffsetSeekBarListener(this));
        extractOffsetSeekBar.setOnSeekBarChangeListener(new ExtractOffsetSeekBarListener(this));
        sizeSeekBar = (SeekBar) findViewById(R.id.seekBarSize);
        sizeSeekBar.setOnSeekBarChangeListener(new SizeSeekBarListener(this));
        thresholdSeekBar = (SeekBar) findViewById(R.id.seekBarThreshold);
        thresholdSeekBar.setOnSeekBarChangeListener(new ThresholdSeekBarListener(this));
        // Cleared only after every seek bar has its listener.
        isLoading = false;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
        // Space left for the canvas below the bars. On a 2000 px tall screen where 120 dp come to
        // 360 px, the background is decoded 1640 px tall.
        canvasHeight = screenHeight - ImageUtils.dpToPx(this, 120.0F);
        // Reset here because the field is static and would otherwise keep the cycle position from
        // an earlier visit.
        backgroundIndex = 1;

        // The import is posted to mainLayout's queue with a one-second delay, so it runs on the
        // main thread after onCreate has returned.
        mainLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A screen left within that second starts no import.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // The screen starts on tbg2 while backgroundIndex is 1, which is why the first
                // background tap shows tbg1.
                backgroundCover.setImageBitmap(ImageUtils.decodeResource(StickerEraseActivity.this, R.drawable.tbg2, screenWidth, canvasHeight));
                ImageUtils.preloadResource(StickerEraseActivity.this, R.drawable.tbg2);

                importing = false;
                // A non-cancelable spinner covers the screen for the whole import; back cannot
                // close it.
                final ProgressDialog progressD = ProgressDialog.show(
                        StickerEraseActivity.this, "",
                        getResources().getString(
                                R.string.importing_image), true);
                progressD.setCancelable(false);
                // The import runs off the main thread and is handed both the activity and the
                // spinner.
                Thread importImage = new Thread(new ImportImageRunnable(StickerEraseActivity.this, progressD));
                importImage.start();
                progressD
                        .setOnDismissListener(new ImportDismissListener(StickerEraseActivity.this));
            }
        }, 1000);
    }

    /**
     * Highlights the chosen tab in mcolor1, returns the other five to mcolor and shows that tool's
     * option panel. Eraser and restore share eraserOptions with the brush offset bar, auto shows
     * autoOptions with the offset bar, extract shows the lasso panel with its own offset bar, and
     * zoom hides all three. An id matching none of the five changes nothing. Every case but zoom
     * reads editorView, so it must be set first.
     */
    @SuppressLint("WrongConstant")
    public final void selectTool(int viewID) {
        if (viewID == R.id.relativeLayoutEraser) {
            findViewById(R.id.relativeLayoutEraser).setBackgroundColor(getResources()
                    .getColor(R.color.mcolor1));
            findViewById(R.id.relativeLayoutAuto).setBackgroundColor(getResources()
                    .getColor(R.color.mcolor));
            findViewById(R.id.relativeLayoutExtract).setBackgroundColor(getResources()
                    .getColor(R.color.mcolor));
            findViewById(R.id.relativeLayoutZoom).setBackgroundColor(getResources()
                    .getColor(R.color.mcolor));
            findViewById(R.id.relativeLayoutRestore).setBackgroundColor(getResources()
                    .getColor(R.color.mcolor));
            findViewById(R.id.relativeLayoutBackground)
                    .setBackgroundColor(getResources().getColor(R.color.mcolor));
            // Seek bar progress is the editor offset shifted by 150, so progress 0 means offset
            // -150 and an offset of 0 puts the thumb at 150. All three offset bars show this one
            // editor offset.
            brushOffsetSeekBar.setProgress(editorView.getOffset() + 150);
            eraserOptions.setVisibility(View.VISIBLE);
            autoOptions.setVisibility(View.GONE);
            lassoLayout.setVisibility(View.GONE);
        }
        if (viewID == R.id.relativeLayoutAuto) {
            findViewById(R.id.relativeLayoutAuto).setBackgroundColor(getResources()
                    .getColor(R.color.mcolor1));
            findViewById(R.id.relativeLayoutEraser).setBackgroundColor(getResources()
                    .getColor(R.color.mcolor));
            findViewById(R.id.relativeLayoutExtract).setBackgroundColor(getResources()
                    .getColor(R.color.mcolor));
            findViewById(R.id.relativeLayoutZoom).setBackgroundColor(getResources()
                    .getColor(R.color.mcolor));
            findViewById(R.id.relativeLayoutRestore).setBackgroundColor(getResources()
                    .getColor(R.color.mcolor));
            findViewById(R.id.relativeLayoutBackground)
                    .setBackgroundColor(getResources().getColor(R.color.mcolor));
            // Auto puts the same shifted offset on its own bar.
            offsetSeekBar.setProgress(editorView.getOffset() + 150);
            eraserOptions.setVisibility(View.GONE);
            autoOptions.setVisibility(View.VISIBLE);
            lassoLayout.setVisibility(View.GONE);
        }
        if (viewID == R.id.relativeLayoutExtract) {
            findViewById(R.id.relativeLayoutExtract).setBackgroundColor(getResources()
                    .getColor(R.color.mcolor1));
            findViewById(R.id.relativeLayoutEraser).setBackgroundColor(getResources()
                    .getColor(R.color.mcolor));
            findViewById(R.id.relativeLayoutAuto).setBackgroundColor(getResources()
                    .getColor(R.color.mcolor));
            findViewById(R.id.relativeLayoutZoom).setBackgroundColor(getResources()
                    .getColor(R.color.mcolor));
            findViewById(R.id.relativeLayoutRestore).setBackgroundColor(getResources()
                    .getColor(R.color.mcolor));
            findViewById(R.id.relativeLayoutBackground)
                    .setBackgroundColor(getResources().getColor(R.color.mcolor));
            extractOffsetSeekBar.setProgress(editorView.getOffset() + 150);
            eraserOptions.setVisibility(View.GONE);
            autoOptions.setVisibility(View.GONE);
            lassoLayout.setVisibility(View.VISIBLE);
        }

        if (viewID == R.id.relativeLayoutRestore) {
            findViewById(R.id.relativeLayoutRestore).setBackgroundColor(getResources()
                    .getColor(R.color.mcolor1));
            findViewById(R.id.relativeLayoutEraser).setBackgroundColor(getResources()
                    .getColor(R.color.mcolor));
            findViewById(R.id.relativeLayoutAuto).setBackgroundColor(getResources()
                    .getColor(R.color.mcolor));
            findViewById(R.id.relativeLayoutZoom).setBackgroundColor(getResources()
                    .getColor(R.color.mcolor));
            findViewById(R.id.relativeLayoutExtract).setBackgroundColor(getResources()
                    .getColor(R.color.mcolor));
            findViewById(R.id.relativeLayoutBackground)
                    .setBackgroundColor(getResources().getColor(R.color.mcolor));
            // Restore reuses the eraser's panel and brush offset bar.
            brushOffsetSeekBar.setProgress(editorView.getOffset() + 150);
            eraserOptions.setVisibility(View.VISIBLE);
            autoOptions.setVisibility(View.GONE);
            lassoLayout.setVisibility(View.GONE);
        }

        // Zoom hides every option panel and leaves the seek bars as they were.
        if (viewID == R.id.relativeLayoutZoom) {
            findViewById(R.id.relativeLayoutZoom).setBackgroundColor(getResources()
                    .getColor(R.color.mcolor1));
            findViewById(R.id.relativeLayoutEraser).setBackgroundColor(getResources()
                    .getColor(R.color.mcolor));
            findViewById(R.id.relativeLayoutAuto).setBackgroundColor(getResources()
                    .getColor(R.color.mcolor));
            findViewById(R.id.relativeLayoutRestore).setBackgroundColor(getResources()
                    .getColor(R.color.mcolor));
            findViewById(R.id.relativeLayoutExtract).setBackgroundColor(getResources()
                    .getColor(R.color.mcolor));
            findViewById(R.id.relativeLayoutBackground)
                    .setBackgroundColor(getResources().getColor(R.color.mcolor));
            eraserOptions.setVisibility(View.GONE);
            autoOptions.setVisibility(View.GONE);
            lassoLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Releases the static preview bitmap and closes the editor's loading dialog before
     * super.onDestroy. The dialog is closed only when the activity is destroyed without finishing,
     * such as on a configuration change.
     */
    @Override
    public final void onDestroy() {
        // Recycling frees the pixels at once, and nulling the static field stops a later instance
        // from touching the recycled bitmap.
        if (previewBitmap != null) {
            previewBitmap.recycle();
            previewBitmap = null;
        }
        // A null editorView ends in the NullPointerException catch, so destroying the screen
        // before the editor exists still reaches super.onDestroy.
        try {
            if (!isFinishing()) {
                if (editorView.loadingDialog != null && editorView.loadingDialog.isShowing())
                    editorView.loadingDialog.dismiss();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
