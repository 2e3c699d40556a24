/*
 * Shows a grid of bundled backgrounds and applies the one the user picks. onCreate builds one grid
 * item per drawable id and hands the items to the adapter. It also starts native, interstitial and
 * rewarded ad loads, which fill their fields asynchronously, so a click can arrive before any ad
 * is ready. initEvent routes each click by the item's ids to one of three paths: a rewarded-video
 * unlock, an interstitial after a fixed delay, or no ad at all. Each path that applies a
 * background ends in addBgItem, which publishes the bitmap through AppState and ColorsView and
 * then closes the screen.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import common.AppState;

/**
 * Lists 60 bundled backgrounds in a two-column grid. Picking one stores it in
 * AppState.backgroundBitmap, shows it on ColorsView.backgroundImage and closes this screen. Some picks
 * first require a rewarded video or an interstitial.
 */
public class inneroffbgActivity extends AppCompatActivity {
    /**
     * Holds the rewarded ad once loaded. It is set by the load callbacks in onCreate and after
     * each show, and it is null on failure or while a load is still pending, in which case the
     * unlock dialog's yes button does nothing.
     */
    private RewardedAd AdMobrewardedVideoAd;
    private String TAG;
    private bgs_ofline_applovinbg bg_ofline2;
    /**
     * The single pending ad delay. Each interstitial-gated click cancels the previous timer before
     * starting a new one, and onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;
    private LinearLayout imgBack;
    /**
     * Set asynchronously by loadinterstialad and reloaded after each interstitial outcome. When it
     * is null, the timer goes straight to applying the background.
     */
    private InterstitialAd mInterstitialAd;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView m_Recycler5;
    private newMovie menustckbg;
    private LinearLayout showmore;
    private TextView txtTitle;

    /**
     * Grid entries built by loadImages2, one per drawable in FileNameStrings2, in the same order.
     */
    private List<Object> mRecyclerViewItems2 = new ArrayList<>();
    /**
     * The order here fixes each item's index y, and so decides which backgrounds fall on the
     * ad-gated values checked in initEvent.
     */
    int[] FileNameStrings2 = {R.drawable.walls61, R.drawable.walls62, R.drawable.walls63, R.drawable.walls64, R.drawable.walls65,
            R.drawable.walls66, R.drawable.walls67, R.drawable.walls68, R.drawable.walls69, R.drawable.walls70, R.drawable.walls71,
            R.drawable.walls72, R.drawable.walls73, R.drawable.walls74, R.drawable.walls75, R.drawable.walls76, R.drawable.walls77,
            R.drawable.walls78, R.drawable.walls79, R.drawable.walls80, R.drawable.walls81, R.drawable.walls82, R.drawable.walls83,
            R.drawable.walls84, R.drawable.walls85, R.drawable.walls86, R.drawable.walls87, R.drawable.walls88, R.drawable.walls89,
            R.drawable.walls90, R.drawable.walls91, R.drawable.walls92, R.drawable.walls93, R.drawable.walls94, R.drawable.walls95,
            R.drawable.walls96, R.drawable.walls97, R.drawable.walls98, R.drawable.walls99, R.drawable.walls100, R.drawable.walls101,
            R.drawable.walls102, R.drawable.walls103, R.drawable.walls104, R.drawable.walls105, R.drawable.walls106, R.drawable.walls107,
            R.drawable.walls108, R.drawable.walls109, R.drawable.walls110, R.drawable.walls111, R.drawable.walls112, R.drawable.walls113,
            R.drawable.walls114, R.drawable.walls115, R.drawable.walls116, R.drawable.walls117, R.drawable.walls118, R.drawable.walls119,
            R.drawable.walls120};

    /**
     * Filled by loadNativeAds as ads arrive and passed to the adapter in offlinebg_gallery; each
     * entry is destroyed in onDestroy.
     */
    private List<NativeAd> mNativeAds = new ArrayList();
    /**
     * Delay in milliseconds, 3000, before an interstitial-gated pick goes on while the loading
     * dialog is shown.
     */
    private long timerMilliseconds1 = 3000;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // requestWindowFeature has to run before setContentView, because the platform rejects
        // window features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.my_bgphoto1);

        m_Recycler5 = (RecyclerView) findViewById(R.id.onrecycler_view1);
        imgBack = findViewById(R.id.imgBack);

        // Two spans laid out vertically; orientation 1 is StaggeredGridLayoutManager.VERTICAL.
        StaggeredGridLayoutManager staggeredGridLayoutManager2 = new StaggeredGridLayoutManager(2, 1);

        txtTitle = findViewById(R.id.txtTitle);
        txtTitle.setText("Backgrounds");
        m_Recycler5.setLayoutManager(staggeredGridLayoutManager2);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeToRefresh);

        // The three ad loads start here and finish asynchronously, so the grid can be shown and
        // clicked before any of them has filled its field.
        loadNativeAds();
        loadinterstialad();

        // The list must be filled before offlinebg_gallery hands it to the adapter.
        loadImages2();

        AdRequest rewardAdRequest = new AdRequest.Builder().build();

        RewardedAd.load(this, getString(R.string.reward_id), rewardAdRequest, new RewardedAdLoadCallback() {

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                AdMobrewardedVideoAd = null;
            }

            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                AdMobrewardedVideoAd = rewardedAd;
            }
        });


        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Creates bg_ofline2, which the refresh listener below dereferences, so this call must
        // come first.
        offlinebg_gallery();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only rebinds the existing items and stops the spinner at once; the item list
                // itself is not rebuilt.
                bg_ofline2.notifyDataSetChanged();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });


    }

    /**
     * Requests native ads with the native_id unit. Each loaded ad is appended to mNativeAds, and a
     * failure leaves the list as it is.
     */
    private void loadNativeAds() {

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_id));
        builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    // OnLoadedListener implementation.
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {

                        mNativeAds.add(nativeAd);
                    }
                });

        // Set an AdListener.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                String error =
                        String.format(
                                "domain: %s, code: %d, message: %s",
                                adError.getDomain(), adError.getCode(), adError.getMessage());
            }
        };
        AdLoader adLoader = builder.withAdListener(adListener).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads one interstitial into mInterstitialAd, replacing any previous value, or sets it to
     * null on failure. It runs at start and again after each interstitial outcome.
     */
    private void loadinterstialad() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.bginterstitial_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Rebuilds mRecyclerViewItems2 from FileNameStrings2. When the list already holds at least as
     * many entries as there are drawables, it is cleared first so a repeated call does not double
     * the grid; with 60 drawables, y runs from 0 to 59.
     */
    private void loadImages2() {
        {
            /*Load Images*/
            if (mRecyclerViewItems2.size() >= FileNameStrings2.length) {
                mRecyclerViewItems2.clear();
            }

            /**
             * Start loading images for the recyclerview
             */
            for (int y = 0; y < FileNameStrings2.length; ++y) {

                int k = FileNameStrings2[y];
                int f = FileNameStrings2[y];
                Log.d("contdada " + y, "k:asasas " + k);
                // Both image fields get the same drawable id k, and the item's id is its index y.
                menustckbg = new newMovie(y, "Suits", k, f);
                mRecyclerViewItems2.add(menustckbg);
            }


        }
    }

    /**
     * Binds the adapter to the shared item and native-ad lists, then attaches the click handling.
     */
    private void offlinebg_gallery() {
        bg_ofline2 = new bgs_ofline_applovinbg(this, mRecyclerViewItems2, mNativeAds);
        m_Recycler5.setAdapter(bg_ofline2);
        initEvent();
    }

    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * Clears the app's cache directory. Any exception is swallowed, so a failed clean never stops
     * a background from being applied.
     */
    public void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth-first, children before their directory, since a non-empty directory cannot be
     * deleted. It returns false at the first child that fails, leaving the rest in place, and also
     * for null or a path that is neither a file nor a directory.
     */
    public boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Routes each click by ids. For example, 12 or 30 (multiples of 6 above 0) need a rewarded
     * video unless already unlocked; 0, 5 or 25 go through the interstitial delay; and 7 applies
     * at once. An unlocked 30 falls through to the multiple-of-5 branch.
     */
    private void initEvent() {
        bg_ofline2.setOnItemClickListener(new bgs_ofline_applovinbg.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, final int resId, final int ids) {
                // The reward gate applies when Const.Rewardplayedbg lacks ids or holds a null
                // entry. ids 0 is excluded even though 0 % 6 is 0, so it reaches the multiple-of-5
                // branch.
                if (ids % 6 == 0 && ids != 0 && (Const.Rewardplayedbg.contains(null) || !Const.Rewardplayedbg.contains(ids))) {
                    if (Promational.InternetConnection.checkConnection(inneroffbgActivity.this)) {
                        final Dialog dialog = new Dialog(inneroffbgActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.exit2);
                        TextView c = dialog.findViewById(R.id.textView);
                        c.setText("Watch video to Unlock?");
                        c.setGravity(Gravity.CENTER);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        dialog.setCancelable(true);

                        Button dialogbutton_yes = (Button) dialog.findViewById(R.id.button);
                        Button dialogbutton_no = (Button) dialog.findViewById(R.id.button1);
                        dialogbutton_yes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // With no rewarded ad loaded, this tap does nothing and the dialog
                                // stays open.
                                if (AdMobrewardedVideoAd != null) {
                                    AdMobrewardedVideoAd.show(inneroffbgActivity.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                            // Only the earned-reward callback applies the
                                            // background and records ids as unlocked, so closing
                                            // the video early leaves the item locked.
                                            addBgItem(resId);
                                            Const.Rewardplayedbg.add(ids);
                                            bg_ofline2.notifyDataSetChanged();
                                            dialog.cancel();
                                        }
                                    });
                                    // A shown rewarded ad is single-use, so the next one is
                                    // requested right away into the same field.
                                    AdRequest rewardAdRequest = new AdRequest.Builder().build();

                                    RewardedAd.load(inneroffbgActivity.this, getString(R.string.reward_id), rewardAdRequest, new RewardedAdLoadCallback() {

                                        @Override
                                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                                            AdMobrewardedVideoAd = null;
                                        }

                                        @Override
                                        public void onAdLoaded(RewardedAd rewardedAd) {
                                            // Ad successfully loaded.
                                            AdMobrewardedVideoAd = rewardedAd;

                                        }
                                    });
                                }
                            }
                        });
                        dialogbutton_no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.cancel();
                            }
                        });
                        dialog.show();
                    } else {
                        // Without a connection, a locked item is not applied at all, unlike the
                        // interstitial branch below.
                        Toast.makeText(inneroffbgActivity.this, "No Connection", Toast.LENGTH_SHORT).show();
                    }


                } else if (ids % 5 == 0) {
                    // Items whose index is a multiple of 5 (and not gated above) wait for an
                    // interstitial.
                    if (Promational.InternetConnection.checkConnection(inneroffbgActivity.this)) {

                        final Dialog addialog = new Dialog(inneroffbgActivity.this);
                        addialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        addialog.setContentView(R.layout.adsloading);
                        addialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        // An outside tap cannot dismiss the loading dialog; only the timer path
                        // cancels it.
                        addialog.setCanceledOnTouchOutside(false);

                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        // Ticks every 50 ms, but only onFinish acts, after timerMilliseconds1 has
                        // passed.
                        countDownTimer = new CountDownTimer(timerMilliseconds1, 50) {
                            @Override
                            public void onTick(long millisUnitFinished) {
                            }

                            @Override
                            public void onFinish() {
                                if (mInterstitialAd != null) {
                                    mInterstitialAd.show(inneroffbgActivity.this);
                                    // Both the dismissed and the failed-to-show outcomes apply the
                                    // background, close the loading dialog and request a fresh
                                    // interstitial.
                                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            super.onAdFailedToShowFullScreenContent(adError);
                                            // The ad could not show: apply the background
                                            // as after a dismissed ad.
                                            addBgItem(resId);
                                            addialog.cancel();
                                            loadinterstialad();
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            super.onAdShowedFullScreenContent();
                                        }

                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            super.onAdDismissedFullScreenContent();
                                            addBgItem(resId);
                                            addialog.cancel();
                                            loadinterstialad();

                                        }

                                        @Override
                                        public void onAdImpression() {
                                            super.onAdImpression();


                                        }
                                    });
                                } else {
                                    // No interstitial was ready when the delay ended, so the pick
                                    // goes ahead without one.
                                    addBgItem(resId);
                                    addialog.cancel();
                                    loadinterstialad();

                                }
                            }
                        };
                        countDownTimer.start();
                        addialog.show();
                    } else {
                        // Offline, the pick is applied immediately with no delay or dialog.
                        addBgItem(resId);
                    }
                } else {
                    addBgItem(resId);
                }


            }
        });
    }

    @Override
    protected void onDestroy() {
        // A pending ad delay must not apply a background after this screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Native ads hold resources until destroyed, so each one loaded for this screen is
        // released here.
        for (NativeAd nativeAd : mNativeAds) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Each applied pick ends here. The cache is cleared and the drawable is decoded into
     * AppState.backgroundBitmap, then replaced by a full-size copy made with an identity Matrix,
     * so width and height are unchanged.
     */
    private void addBgItem(int resId) {
        deleteCache(inneroffbgActivity.this);
        AppState.backgroundBitmap = BitmapFactory.decodeResource(getResources(), resId);

        float density = inneroffbgActivity.this.getResources().getDisplayMetrics().density;
        Matrix matrix = new Matrix();

        AppState.backgroundBitmap = Bitmap.createBitmap(AppState.backgroundBitmap, 0, 0,
                AppState.backgroundBitmap.getWidth(), AppState.backgroundBitmap.getHeight(), matrix, true);
        // Writes to ColorsView's static background view, so that screen's view must already have
        // been created.
        ColorsView.backgroundImage.setImageBitmap(AppState.backgroundBitmap);
        // Marks the new background as not edited, then finish() returns to the previous screen.
        ColorsView.backgroundEdited = false;
        finish();
    }
}
