/*
 * Shows the police suit catalogue as two tabs, National and International, backed by a ViewPager
 * whose Pager adapter gets the tab count, 2. Tab and page stay in step both ways: swiping a page
 * selects its tab through onPageSelected, and selecting a tab moves the pager through
 * onTabSelected. The back bar finishes the screen.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class offSuitActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener {

    private RewardedAd AdMobrewardedVideoAd;
    private AdLoader adLoader;
    private bgs_ofline_applovin bg_ofline2;
    private CountDownTimer countDownTimer;
    private LinearLayout imgBack;
    private InterstitialAd mInterstitialAd;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView m_Recycler5;
    private newMovie menustckbg;
    TabLayout tab1;
    private TextView txtTitle;
    private ViewPager viewPager;

    private List<Object> mRecyclerViewItems2 = new ArrayList<>();
    private long timerMilliseconds1 = 3000;
    private List<NativeAd> mNativeAds = new ArrayList();

    @SuppressLint("WrongConstant")
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.my_suititems);
        // initComponent must run after setContentView, since it looks up views, and before the
        // title is set, since it assigns txtTitle.
        initComponent();
        this.txtTitle.setText("Men Police Suit");
        this.tab1 = (TabLayout) findViewById(R.id.tabLayout);
        this.tab1.addTab(this.tab1.newTab().setText("National Suits"));
        this.tab1.addTab(this.tab1.newTab().setText("International Suits"));
        this.tab1.setSelectedTabIndicatorColor(Color.RED);
        this.tab1.setSelectedTabIndicatorHeight(8);
        // Unselected tabs use maincolor for their text and the selected tab uses red.
        this.tab1.setTabTextColors(getResources().getColor(R.color.maincolor), Color.RED);
        // Selected before this activity is registered as the tab listener, so this first selection
        // does not call onTabSelected.
        this.tab1.getTabAt(0).select();
        this.viewPager = (ViewPager) findViewById(R.id.pager);
        Pager pager = new Pager(getSupportFragmentManager(), this.tab1.getTabCount());
        this.viewPager.setAdapter(pager);
        // Swipes select the matching tab, and the tab listener then sets the pager to the page it
        // is already on.
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
                offSuitActivity.this.tab1.getTabAt(position).select();
            }
        });
        // Registered last, once viewPager exists, because onTabSelected uses it.
        this.tab1.setOnTabSelectedListener(this);
    }

    void initComponent() {
        this.txtTitle = (TextView) findViewById(R.id.txtTitle);
        this.imgBack = (LinearLayout) findViewById(R.id.imgBack);
        this.imgBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                offSuitActivity.this.finish();
            }
        });
    }

    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * Clears the app cache directory and ignores any exception.
     */
    public void deleteCache(Context context) {
        try {
            deleteDir(context.getCacheDir());
        } catch (Exception unused) {
        }
    }

    /**
     * Deletes depth-first and stops with false at the first failure. A null path, or one that is
     * neither a file nor a directory, also returns false.
     */
    public boolean deleteDir(File file) {
        if (file != null && file.isDirectory()) {
            String[] list = file.list();
            for (int i = 0; i < list.length; i++) {
                if (!deleteDir(new File(file, list[i]))) {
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
     * Maps tab position 0 or 1 directly to the page with the same index.
     */
    public void onTabSelected(TabLayout.Tab tab) {
        this.viewPager.setCurrentItem(tab.getPosition());
    }

    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Does nothing, so tapping the current tab leaves the pager where it is.
     */
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
