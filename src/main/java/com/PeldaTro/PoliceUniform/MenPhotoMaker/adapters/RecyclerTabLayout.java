/*
 * Lays its tabs out in one horizontal row. Once set up, it follows the adapter's ViewPager: each
 * scroll or page change picks a tab index and stores it in the adapter's currentIndicatorPosition.
 * The row is rebound and scrolled only when that index changes. setUpWithAdapter needs an adapter
 * built on the pager.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker.adapters;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs for a ViewPager made from a RecyclerView: the adapter's tabs switch the pager's
 * page, and the tab of the page shown is marked (once the page is past positionThreshold of the
 * swipe).
 */
public class RecyclerTabLayout extends RecyclerView {
    public float positionThreshold = 0.6f;
    public Adapter<?> tabAdapter;

    public RecyclerTabLayout(Context context) {
        this(context, null);
    }

    public RecyclerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setPositionThreshold(float threshold) {
        positionThreshold = threshold;
    }

    public void setUpWithAdapter(final Adapter<?> adapter) {
        tabAdapter = adapter;
        setAdapter(adapter);
        adapter.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the page at the left of the swipe; past the threshold the next tab
                // is marked. Example: page 2 at offset 0.7 marks tab 3 with the default 0.6.
                select(positionOffset > positionThreshold ? position + 1 : position);
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    private void select(int position) {
        // Scroll callbacks come on every frame; this check limits notifyDataSetChanged to real
        // changes.
        if (tabAdapter.currentIndicatorPosition != position) {
            tabAdapter.currentIndicatorPosition = position;
            tabAdapter.notifyDataSetChanged();
            scrollToPosition(position);
        }
    }

    public abstract static class Adapter<T extends ViewHolder> extends RecyclerView.Adapter<T> {
        public final ViewPager viewPager;
        /**
         * The marked tab, which bound tabs compare against to draw themselves selected.
         */
        public int currentIndicatorPosition;

        public Adapter(ViewPager viewPager) {
            this.viewPager = viewPager;
        }
    }
}
