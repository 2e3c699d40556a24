/*
 * Supplies offSuitActivity's pager with one SuitTabFragment per tab, the count given by the
 * caller.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * offSuitActivity's pages, one per tab: the national suits, then the international ones.
 */
public class Pager extends FragmentStatePagerAdapter {
    private final int tabCount;

    public Pager(FragmentManager fragmentManager, int tabCount) {
        // Only the visible page is resumed; the state adapter may drop and recreate pages off
        // screen.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        // The position becomes the tab index into SuitTabFragment.SUITS, which has two rows, so
        // tabCount must not exceed 2.
        return SuitTabFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
