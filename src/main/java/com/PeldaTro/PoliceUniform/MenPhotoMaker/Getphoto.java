/*
 * Builds the app's home screen as the launcher-style hub, from which photo editing and feature
 * screens are opened. onCreate requests media and camera permissions, starts banner, rewarded and
 * interstitial ads, and indexes the device's images into folders (buckets) when read permission is
 * already held. It then applies the saved language, clears the cache directory, may jump straight
 * to the editor or gallery, and wires each feature card to its own click listener class. It also
 * fills five tab-and-pager pairs with one fragment each through small FragmentPagerAdapter
 * subclasses. The back key opens a confirm dialog that ends the process.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import gallery.GalleryImage;
import common.AppState;
import main.OnPager1Fragment;
import main.OnPagerFragment;
import main.Pager1Fragment;
import main.PagerFragment;
import main.UpdateInfoListener;
import prefs.SharedPrefs;
import storage.AppFolders;

public class Getphoto extends AppCompatActivity {
    /**
     * Static so the click listener classes can reach the preview image without holding the
     * activity; reassigned on each onCreate, so it points at the newest instance's view.
     */
    public static ImageView mainImage;
    /**
     * Set to this in onCreate before any listener is created, so code run from those listeners can
     * call back into the live home screen.
     */
    public static Getphoto instance = null;
    /**
     * Feature tiles, all looked up in onCreate after setContentView; each gets a distinct listener
     * class near the end of onCreate.
     */
    public static CardView squareCard, artCard, splashBgCard, profileCard, splashPicCard, neonCard, dripCard, bgChangeCard, motionCard, blurCard, mirrorCard, beautyCard, frameCard, sketchBgCard, splashSquareCard, pixlabCard, squareBgCard, wingsCard, bodyCard, adjustCard, filterCard, overlayCard, paintCard, mosaicCard;

    public AppUpdateManager uiManager;
    /**
     * Null until the rewarded load callback fires, and set back to null when a load fails, so any
     * reader must check for null first.
     */
    public RewardedAd rewardedAd;
    /**
     * Same lifecycle as rewardedAd: filled by the interstitial load callback, cleared to null on a
     * failed load.
     */
    public InterstitialAd interstitialAd;
    public AdView adView;
    public RelativeLayout adContainer;
    public CountDownTimer timer;
    /**
     * Bucket ids in the order first met while walking the image cursor; no id appears twice.
     */
    public ArrayList<String> bucketIds;
    /**
     * Maps each bucket id to its non-GIF images, in the same order the cursor returned them.
     */
    public HashMap<String, ArrayList<GalleryImage>> imagesByBucket;
    public final long delayMillis = 700;
    public LinearLayout overMenuLayout;
    /**
     * Passed to requestPermissions; both the API 33+ and older permission branches use this same
     * code.
     */
    public final int requestCode = 1003;

    public CustomTabLayout tabLayout, tabLayout1;
    public ViewPager pager, pager1;
    /**
     * Each title list gets two entries in onCreate, but only index 0 turns into a tab (see the
     * loops below).
     */
    public final ArrayList<String> pagerTitles = new ArrayList<>();
    public final ArrayList<String> onPager1Titles = new ArrayList<>();

    public CustomTabLayout suitTabLayout, onTabLayout, onTabLayout1;
    public ViewPager suitPager, pager3, onPager, onPager1;

    public final ArrayList<String> onPagerTitles = new ArrayList<>();
    public final ArrayList<String> suitTitles = new ArrayList<>();
    public final ArrayList<String> pager1Titles = new ArrayList<>();

    /**
     * Starts an asynchronous rewarded ad load with the unit id from resources; the result reaches
     * the field only through the callback, so right after this call rewardedAd still holds its old
     * value.
     */
    public final void loadRewardedAd() {

        String adUnitId = this.getString(R.string.rewardin);

        // Create an ad request.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();
        RewardedAd.load(
                this,
                adUnitId,
                adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public final void onAdLoaded(RewardedAd loadedAd) {
                        // Writes through Getphoto.this because the callback is an anonymous inner
                        // class; this runs later on the main thread when loading completes.
                        Getphoto.this.rewardedAd = loadedAd;
                    }

                    @Override
                    public final void onAdFailedToLoad(LoadAdError loadAdError) {
                        Getphoto.this.rewardedAd = null;
                    }
                });
    }

    /**
     * Asynchronous interstitial load mirroring loadRewardedAd; onCreate calls both back to back,
     * so the two loads run at the same time.
     */
    public final void loadInterstitialAd() {

        String interstitialAdUnitId = this.getString(R.string.inter_id);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();

        InterstitialAd.load(this, interstitialAdUnitId, adRequest,
                new InterstitialAdLoadCallback() {

                    @Override
                    public final void onAdLoaded(InterstitialAd interstitial) {
                        Getphoto.this.interstitialAd = interstitial;
                    }

                    @Override
                    public final void onAdFailedToLoad(LoadAdError adError) {
                        Getphoto.this.interstitialAd = null;
                    }
                }
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getpic);

        // API 33 split storage access into per-media permissions, so the set requested depends on
        // the OS level; all of that set plus CAMERA must be granted or the whole set is asked for
        // again.
        if (Build.VERSION.SDK_INT >= 33) {
            boolean granted = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                // requestPermissions returns at once and the answer arrives later, so the code
                // below still sees the permission state from before the dialog.
                ActivityCompat.requestPermissions(this, new String[]{
                        android.Manifest.permission.READ_MEDIA_IMAGES,
                        android.Manifest.permission.READ_MEDIA_VIDEO,
                        android.Manifest.permission.READ_MEDIA_AUDIO,
                        android.Manifest.permission.CAMERA
                }, requestCode);
            }
        } else {
            boolean granted = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                }, requestCode);
            }
        }

        // Initialises the Mobile Ads SDK before the banner is built and loaded below.
        MobileAds.initialize(this);

        instance = this;
        adContainer = findViewById(R.id.bads);
        adView = new AdView(this);
        adContainer.addView(adView);
        adView.setAdUnitId(getString(R.string.banner_id));
        // Step 2 - Get ad size.
        Rect bounds = new Rect();
        // getCurrentWindowMetrics exists from API 30; older versions read the display's size.
        if (Build.VERSION.SDK_INT >= 30) {
            bounds = getWindowManager().getCurrentWindowMetrics().getBounds();
        } else {
            getWindowManager().getDefaultDisplay().getRectSize(bounds);
        }
        // Before the first layout pass the container width is 0, so the window width is used
        // instead; e.g. a 1080 px wide window stays 1080 px here.
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0f) {
            adWidthPixels = bounds.width();
        }
        float density = getResources().getDisplayMetrics().density;
        // Adaptive banner sizes take dp, so pixels are divided by density; 1080 px at density 2.75
        // gives 392 dp after truncation.
        int adWidth = (int) (adWidthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        // Step 3 - Set the ad size on the AdView.
        adView.setAdSize(adSize);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();
        adView.loadAd(adRequest);
        // Shared by other classes through the static field; it is only created once per process
        // and later activities reuse it.
        if (SharedPrefs.preferences == null) {
            SharedPrefs.preferences = getSharedPreferences("shared_file", MODE_PRIVATE);
        }
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        boolean check;
        // check is false (go ahead) below API 23, where permissions are granted at install, or
        // when the read permission for this OS level is already granted.
        if (Build.VERSION.SDK_INT < 23 || checkSelfPermission(Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            check = false;
        } else {
            check = true;
        }

        if (!check) {
            bucketIds = new ArrayList<>();
            imagesByBucket = new HashMap<>();

            // Reads every external image, ordered by file path descending, so images in the same
            // folder come out grouped and reverse-alphabetical.
            Cursor imagecursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATA + " DESC");

            // An empty result skips the loop entirely, leaving both bucket structures empty but
            // not null.
            if (imagecursor.moveToFirst()) {
                int bucketColumn = imagecursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                int bucketidColumn = imagecursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
                String s2 = imagecursor.getString(bucketidColumn);
                do {
                    GalleryImage image = new GalleryImage();
                    image.path = imagecursor.getString(imagecursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    String temp = imagecursor.getString(imagecursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    // GIFs are left out by path suffix, so a bucket holding only GIFs never enters
                    // bucketIds; e.g. /a/x.jpg, /a/y.gif, /b/z.png gives buckets a and b, with a
                    // holding one image.
                    if (!image.path.endsWith(".gif")) {
                        String bucketName = imagecursor.getString(bucketColumn);
                        String bucketId = imagecursor.getString(bucketidColumn);

                        // contains is a linear scan, so indexing costs grow with the number of
                        // distinct buckets times images.
                        if (!bucketIds.contains(bucketId)) {
                            bucketIds.add(bucketId);
                        }

                        // Lists are created lazily the first time a bucket id appears; put on
                        // every pass is harmless because it stores the same list object again.
                        ArrayList<GalleryImage> bucketImages = imagesByBucket.get(bucketId);
                        if (bucketImages == null) {
                            bucketImages = new ArrayList<>();
                        }

                        image.bucketName = bucketName;
                        bucketImages.add(image);
                        imagesByBucket.put(bucketId, bucketImages);
                    }
                } while (imagecursor.moveToNext());
            }
            imagecursor.close();
            // Makes sure the app's output folder exists once images are readable; mkdirs also
            // creates missing parents.
            File tempDirectory = AppFolders.directory;
            if (!tempDirectory.exists()) {
                tempDirectory.mkdirs();
            }
        }

        // Both ad loads are fired here so the ads may be ready by the time a card is tapped.
        loadRewardedAd();
        loadInterstitialAd();

        uiManager = AppUpdateManagerFactory.create(this);
        // Asks Play for update availability; UpdateInfoListener receives the result asynchronously
        // with this activity.
        uiManager.getAppUpdateInfo().addOnSuccessListener(new UpdateInfoListener(this));

        SharedPreferences prefs = getApplicationContext().getSharedPreferences("AppLangPref", MODE_PRIVATE);
        SharedPreferences.Editor editor3 = prefs.edit();
        // The saved language is stored under the key "en"; when nothing is saved the empty default
        // falls back to English.
        String language = prefs.getString("en", "");
        if (language.equals("")) {
            language = "en";
        }
        Log.d("Support", language + "");
        Locale myLocale = new Locale(language);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration conf = resources.getConfiguration();
        conf.locale = myLocale;
        // Changes this activity's Resources in place, so strings resolved after this point use the
        // chosen locale while the layout inflated above keeps its earlier text.
        resources.updateConfiguration(conf, displayMetrics);

        overMenuLayout = findViewById(R.id.overmenu);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int ver = Veev1.version;

        // Replaces the VM StrictMode policy with one built with no detections enabled, so no
        // VM-level StrictMode checks remain active for the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        try {
            // Clears the cache folder on every launch; the folder itself is deleted too, and any
            // error is ignored so startup goes on.
            deleteRecursively(getCacheDir());
        } catch (Exception ignored) {
        }
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
        // A non-zero editorState reopens the editor when a bitmap is waiting, otherwise the
        // gallery; this activity still finishes its setup below and stays under the new one.
        if (AppState.editorState != 0) {
            if (AppState.pendingBitmap != null) {
                startActivity(new Intent(getApplicationContext(),
                        PhotoEditorActivity.class));
            } else {
                startActivity(new Intent(this, GalleryActivity.class));
            }
        }
        // Tapping the main preview goes to ChangePhotoClickListener, which is given this activity.
        mainImage = findViewById(R.id.img);
        mainImage.setOnClickListener(new ChangePhotoClickListener(this));
        profileCard = findViewById(R.id.profile);
        beautyCard = findViewById(R.id.beauty);
        neonCard = findViewById(R.id.neon);
        dripCard = findViewById(R.id.drip);
        pixlabCard = findViewById(R.id.pixlab);
        squareBgCard = findViewById(R.id.squarebg);
        bgChangeCard = findViewById(R.id.bgchange);
        wingsCard = findViewById(R.id.wings);
        artCard = findViewById(R.id.art);
        splashBgCard = findViewById(R.id.splashbg);
        motionCard = findViewById(R.id.motion);
        squareCard = findViewById(R.id.ssq);
        frameCard = findViewById(R.id.fram);
        bodyCard = findViewById(R.id.body);
        adjustCard = findViewById(R.id.adjust);
        filterCard = findViewById(R.id.filter);
        overlayCard = findViewById(R.id.overlay);
        paintCard = findViewById(R.id.paint);
        mosaicCard = findViewById(R.id.mosaic);
        sketchBgCard = findViewById(R.id.sketchbg);
        splashSquareCard = findViewById(R.id.splashsq);
        splashPicCard = findViewById(R.id.splashpic);
        mirrorCard = findViewById(R.id.mirr);
        blurCard = findViewById(R.id.blur1);


        // Each id in unlockedIds hides its matching lock badge (1 profile, 6 beauty, 12 filter, 18
        // pix, 24 bg change, 31 square bg); other ids change nothing and duplicates just hide the
        // same view again.
        for (int un : AppState.unlockedIds) {
            if (un == 1) {
                findViewById(R.id.proflock).setVisibility(View.GONE);
            }
            if (un == 6) {
                findViewById(R.id.beautylock).setVisibility(View.GONE);
            }
            if (un == 12) {
                findViewById(R.id.filterlock).setVisibility(View.GONE);
            }
            if (un == 18) {
                findViewById(R.id.pixlock).setVisibility(View.GONE);
            }
            if (un == 24) {
                findViewById(R.id.bgclock).setVisibility(View.GONE);
            }
            if (un == 31) {
                findViewById(R.id.sbglock).setVisibility(View.GONE);
            }
        }

        tabLayout = findViewById(R.id.tabLayout);
        pager = findViewById(R.id.pager);
        tabLayout1 = findViewById(R.id.tabLayout1);
        pager1 = findViewById(R.id.pager1);

        suitTabLayout = findViewById(R.id.suittabLayout);
        suitPager = findViewById(R.id.suitpager);
        pager3 = findViewById(R.id.pager3);

        onTabLayout = findViewById(R.id.ontabLayout);
        onPager = findViewById(R.id.onpager);
        onTabLayout1 = findViewById(R.id.ontabLayout1);
        onPager1 = findViewById(R.id.onpager1);

        // Titles are runs of spaces, so the tabs show no text but keep the width set by the string
        // length.
        suitTitles.add("                            ");


        suitTitles.add("                             ");

        pagerTitles.add("                          ");

        pagerTitles.add("                          ");

        pager1Titles.add("                      ");

        pager1Titles.add("                     ");


        onPagerTitles.add("              ");


        onPagerTitles.add("             ");

        onPager1Titles.add("       ");

        onPager1Titles.add("       ");


        final SuitPagerAdapter suitAdapter = new SuitPagerAdapter(getSupportFragmentManager());
        // Only index 0 becomes a page, so with two titles the adapter still holds one fragment and
        // one title; getCount returns 1.
        for (int i = 0; i < suitTitles.size(); i++) {
            if (i == 0) {
                SuitFragment fragment = new SuitFragment();
                String title = suitTitles.get(i);
                suitAdapter.fragments.add(fragment);
                suitAdapter.titles.add(title);
            }
        }
        // The first limit is overwritten two lines later by the list size, 2, which is more than
        // the single page needs.
        suitPager.setOffscreenPageLimit(2);
        suitPager.setAdapter(suitAdapter);
        suitPager.setOffscreenPageLimit(suitTitles.size());
        suitTabLayout.post(new Runnable() { // Post a Runnable to set up TabLayout after fragments are added
            @Override
            public void run() {
                suitTabLayout.setupWithViewPager(suitPager);
            }
        });


        // Same one-page setup as the suit pager; adapter titles and fragments are added together
        // so their indexes stay in step.
        final PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < pagerTitles.size(); i++) {
            if (i == 0) {
                PagerFragment fragment = new PagerFragment();
                String title = pagerTitles.get(i);
                adapter.fragments.add(fragment);
                adapter.titles.add(title);
            }

        }
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(adapter);
        pager.setOffscreenPageLimit(pagerTitles.size());
        tabLayout.post(new Runnable() { // Post a Runnable to set up TabLayout after fragments are added
            @Override
            public void run() {
                tabLayout.setupWithViewPager(pager);
            }
        });


        // Third pair, again one Pager1Fragment from the first of two titles.
        final Pager1Adapter adapter1 = new Pager1Adapter(getSupportFragmentManager());
        for (int i = 0; i < pager1Titles.size(); i++) {
            if (i == 0) {
                Pager1Fragment fragment1 = new Pager1Fragment();
                String title1 = pager1Titles.get(i);
                adapter1.fragments.add(fragment1);
                adapter1.titles.add(title1);
            }

        }
        pager1.setOffscreenPageLimit(2);
        pager1.setAdapter(adapter1);
        pager1.setOffscreenPageLimit(pager1Titles.size());
        tabLayout1.post(new Runnable() { // Post a Runnable to set up TabLayout after fragments are added
            @Override
            public void run() {
                tabLayout1.setupWithViewPager(pager1);
            }
        });

        // Holds one page built by ImagesPagerAdapter; no tab layout is linked to this pager.
        ImagesPagerAdapter Imageadapter = new ImagesPagerAdapter(getSupportFragmentManager());
        pager3.setAdapter(Imageadapter);


        // Fourth pair, one OnPagerFragment, set up exactly like the pagers above.
        final OnPagerAdapter onPagerAdapter = new OnPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < onPagerTitles.size(); i++) {
            if (i == 0) {
                OnPagerFragment fragment = new OnPagerFragment();
                String title = onPagerTitles.get(i);
                onPagerAdapter.fragments.add(fragment);
                onPagerAdapter.titles.add(title);
            }
        }
        onPager.setOffscreenPageLimit(2);
        onPager.setAdapter(onPagerAdapter);
        onPager.setOffscreenPageLimit(onPagerTitles.size());
        onTabLayout.post(new Runnable() { // Post a Runnable to set up TabLayout after fragments are added
            @Override
            public void run() {
                onTabLayout.setupWithViewPager(onPager);
            }
        });


        // Fifth pair, one OnPager1Fragment; the adapter is the only one not kept in a final local,
        // which the posted Runnable does not need.
        OnPager1Adapter onPager1Adapter = new OnPager1Adapter(getSupportFragmentManager());
        for (int i = 0; i < onPager1Titles.size(); i++) {
            if (i == 0) {
                OnPager1Fragment fragment1 = new OnPager1Fragment();
                String title1 = onPager1Titles.get(i);
                onPager1Adapter.fragments.add(fragment1);
                onPager1Adapter.titles.add(title1);
            }

        }
        onPager1.setOffscreenPageLimit(2);
        onPager1.setAdapter(onPager1Adapter);
        onPager1.setOffscreenPageLimit(onPager1Titles.size());
        onTabLayout1.post(new Runnable() { // Post a Runnable to set up TabLayout after fragments are added
            @Override
            public void run() {
                onTabLayout1.setupWithViewPager(onPager1);
            }
        });


        // Shows the drawer menu as a popup anchored to the overflow area; every item click is
        // consumed by returning true and triggers nothing else.
        overMenuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popup = new PopupMenu(Getphoto.this,
                        overMenuLayout);
                popup.getMenuInflater().inflate(R.menu.activity_main_drawer, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        return true;
                    }
                });
                // Throws IllegalStateException when the popup has no anchor view.
                popup.show();
            }
        });

        // Each card is handed a new listener that receives this activity, so the listeners can use
        // its ad fields and views.
        findViewById(R.id.editphoto).setOnClickListener(new EditPhotoClickListener(this));
        mirrorCard.setOnClickListener(new MirrorClickListener(this));
        bodyCard.setOnClickListener(new AdCounterClickListener(this));
        adjustCard.setOnClickListener(new InterstitialClickListener(this));
        filterCard.setOnClickListener(new FilterLockClickListener(this));
        overlayCard.setOnClickListener(new AltAdGateClickListener(this));
        paintCard.setOnClickListener(new FourthAdGateClickListener(this));
        mosaicCard.setOnClickListener(new BannerAdClickListener(this));
        sketchBgCard.setOnClickListener(new ThirdAdClickListener(this));
        splashSquareCard.setOnClickListener(new AdGateClickListener(this));
        blurCard.setOnClickListener(new ThirdAdGateClickListener(this));
        splashPicCard.setOnClickListener(new FirstAdGateClickListener(this));
        profileCard.setOnClickListener(new ProfLockClickListener(this));
        neonCard.setOnClickListener(new SecondAdGateClickListener(this));
        dripCard.setOnClickListener(new ThirdAdGateClickListener2(this));
        pixlabCard.setOnClickListener(new PixLockClickListener(this));
        squareBgCard.setOnClickListener(new GetphotoCounterAdClick(this));
        bgChangeCard.setOnClickListener(new GetphotoRewardClick(this));
        wingsCard.setOnClickListener(new GetphotoCounterAdClickB(this));
        artCard.setOnClickListener(new GetphotoCounterAdClickC(this));
        splashBgCard.setOnClickListener(new RewardLockClickListener(this));
        motionCard.setOnClickListener(new AdGatedClickListener(this));
        squareCard.setOnClickListener(new AdGatedRetryClickListener(this));
        beautyCard.setOnClickListener(new BeautyLockClickListener(this));
        frameCard.setOnClickListener(new AdGatedTabClickListener(this));
    }

    /**
     * Deletes depth-first: children go before their directory, because File.delete fails on a
     * non-empty directory. Returns false for null or a missing path.
     */
    public final boolean deleteRecursively(File file) {
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            // Stops at the first child that cannot be deleted and returns false, leaving the rest
            // and the directory itself in place.
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(file, children[i]));
                if (!success) {
                    return false;
                }
            }
            // Reached only when every child was removed, so the now empty directory can be
            // deleted.
            return file.delete();
        } else return file != null && file.isFile() && file.delete();

    }

    @Override
    public final void onActivityResult(int request,  int result, Intent data) {
        super.onActivityResult(request, result, data);
        if (request == 17326) {
            if (result == RESULT_OK) {
                Toast.makeText(this, "Update Success", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public final void onBackPressed() {

        final Dialog exiteditor;
        exiteditor = new Dialog(this);
        exiteditor.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the rounded layout of appclose show without the
        // default dialog frame.
        exiteditor.getWindow().
                setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        exiteditor.setContentView(R.layout.appclose);
        TextView textView2 = exiteditor.findViewById(R.id.textView);
        textView2.setText("Do you want to exit this app?");
        textView2.setGravity(Gravity.CENTER);
        // Touching outside or pressing back again dismisses the dialog and keeps the app open.
        exiteditor.setCancelable(true);
        TextView yes = exiteditor.findViewById(R.id.button);
        TextView no = exiteditor.findViewById(R.id.button1);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the task and activity, moves it to the back, then kills the process and
                // exits; code after killProcess normally never runs.
                Activity a = Getphoto.this;
                a.finishAndRemoveTask();
                a.finish();
                exiteditor.cancel();
                a.moveTaskToBack(true);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
                exiteditor.cancel();
            }
        });
        // The "no" button only closes the dialog through DialogCancelListener.
        no.setOnClickListener(new DialogCancelListener(exiteditor));
        exiteditor.show();
    }

    /**
     * Pages come from two parallel raw lists filled by onCreate; titles must hold at least as many
     * entries as fragments or getPageTitle fails with IndexOutOfBoundsException.
     */
    public static final class SuitPagerAdapter extends FragmentPagerAdapter {
        public final ArrayList fragments = new ArrayList();
        public final ArrayList titles = new ArrayList();

        public SuitPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public final int getCount() {
            // The page count is the fragment list size, so only the fragments list decides how
            // many tabs appear.
            return this.fragments.size();
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            // The raw list returns Object, so the cast fails at runtime if anything other than a
            // CharSequence was added.
            Object var2 = this.titles.get(position);
            return (CharSequence)var2;
        }

        @Override
        public final Fragment getItem(int position) {
            Object var2 = this.fragments.get(position);
            return (Fragment) var2;
        }
    }

    /**
     * Same structure and rules as SuitPagerAdapter, used for the main pager.
     */
    public static final class PagerAdapter extends FragmentPagerAdapter {
        public final ArrayList fragments = new ArrayList();
        public final ArrayList titles = new ArrayList();

        public PagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public final int getCount() {
            return this.fragments.size();
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            Object var2 = this.titles.get(position);
            return (CharSequence)var2;
        }

        @Override
        public final Fragment getItem(int position) {
            Object var2 = this.fragments.get(position);
            return (Fragment) var2;
        }
    }

    /**
     * Same structure and rules as SuitPagerAdapter, used for pager1.
     */
    public static final class Pager1Adapter extends FragmentPagerAdapter {
        public final ArrayList fragments = new ArrayList();
        public final ArrayList titles = new ArrayList();

        public Pager1Adapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public final int getCount() {
            return this.fragments.size();
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            Object var2 = this.titles.get(position);
            return (CharSequence)var2;
        }

        @Override
        public final Fragment getItem(int position) {
            Object var2 = this.fragments.get(position);
            return (Fragment) var2;
        }
    }

    /**
     * Inner (non-static) class holding a fixed count of one page titled "Images".
     */
    public final class ImagesPagerAdapter extends FragmentPagerAdapter {
        public final int pageCount;

        @SuppressLint("WrongConstant")
        public ImagesPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            this.pageCount = 1;
        }

        @Override
        public final Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when no fragment for the position exists in
            // the manager yet, so a new Creations is built only on first show or after recreation.
            return new Creations();
        }

        @Override
        public final int getCount() {
            return this.pageCount;
        }


        @Override
        public final CharSequence getPageTitle(int position) {
            return "Images";
        }
    }

    /**
     * Same structure and rules as SuitPagerAdapter, used for onPager.
     */
    public static final class OnPagerAdapter extends FragmentPagerAdapter {
        public final ArrayList fragments = new ArrayList();
        public final ArrayList titles = new ArrayList();

        public OnPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public final int getCount() {
            return this.fragments.size();
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            Object var2 = this.titles.get(position);
            return (CharSequence)var2;
        }

        @Override
        public final Fragment getItem(int position) {
            Object var2 = this.fragments.get(position);
            return (Fragment) var2;
        }
    }

    /**
     * Same structure and rules as SuitPagerAdapter, used for onPager1.
     */
    public static final class OnPager1Adapter extends FragmentPagerAdapter {
        public final ArrayList fragments = new ArrayList();
        public final ArrayList titles = new ArrayList();

        public OnPager1Adapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public final int getCount() {
            return this.fragments.size();
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            Object var2 = this.titles.get(position);
            return (CharSequence)var2;
        }

        @Override
        public final Fragment getItem(int position) {
            Object var2 = this.fragments.get(position);
            return (Fragment) var2;
        }
    }
}
