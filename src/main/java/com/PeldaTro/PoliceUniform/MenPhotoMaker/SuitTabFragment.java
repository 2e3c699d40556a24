/*
 * One tab of the suit picker, shown as a three-column grid. Its tab index comes from the fragment
 * arguments and selects a row of SUITS; each drawable in that row is wrapped in a newMovie item
 * for the bgs_ofline_applovin adapter. A tap decodes the tapped resource into
 * AppState.backgroundBitmap and finishes the hosting activity, leaving the bitmap for the next
 * screen to read. Because the index lives in the arguments, a page the pager recreates shows the
 * same row.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import common.AppState;

/**
 * One tab of offSuitActivity: a grid of suits. Tab 0 holds the national suits, tab 1 the
 * international ones; a tap makes the suit the background picture and closes the screen.
 */
public class SuitTabFragment extends Fragment implements bgs_ofline_applovin.OnRecyclerViewItemClickListener {
    /**
     * Row 0 is tab 0 and row 1 is tab 1, each with 30 drawables, so each tab shows 10 rows of 3.
     */
    static final int[][] SUITS = {
            {R.drawable.walls61, R.drawable.walls62, R.drawable.walls63, R.drawable.walls64, R.drawable.walls65,
                    R.drawable.walls66, R.drawable.walls67, R.drawable.walls68, R.drawable.walls69, R.drawable.walls70,
                    R.drawable.walls71, R.drawable.walls72, R.drawable.walls73, R.drawable.walls74, R.drawable.walls75,
                    R.drawable.walls76, R.drawable.walls77, R.drawable.walls78, R.drawable.walls79, R.drawable.walls80,
                    R.drawable.walls81, R.drawable.walls82, R.drawable.walls83, R.drawable.walls84, R.drawable.walls85,
                    R.drawable.walls86, R.drawable.walls87, R.drawable.walls88, R.drawable.walls89, R.drawable.walls90},
            {R.drawable.walls91, R.drawable.walls92, R.drawable.walls93, R.drawable.walls94, R.drawable.walls95,
                    R.drawable.walls96, R.drawable.walls97, R.drawable.walls98, R.drawable.walls99, R.drawable.walls100,
                    R.drawable.walls101, R.drawable.walls102, R.drawable.walls103, R.drawable.walls104, R.drawable.walls105,
                    R.drawable.walls106, R.drawable.walls107, R.drawable.walls108, R.drawable.walls109, R.drawable.walls110,
                    R.drawable.walls111, R.drawable.walls112, R.drawable.walls113, R.drawable.walls114, R.drawable.walls115,
                    R.drawable.walls116, R.drawable.walls117, R.drawable.walls118, R.drawable.walls119, R.drawable.walls120}};

    /**
     * Arguments survive recreation of the fragment, unlike constructor fields.
     */
    public static SuitTabFragment newInstance(int tab) {
        SuitTabFragment fragment = new SuitTabFragment();
        Bundle args = new Bundle();
        args.putInt("tab", tab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.suit_tab, container, false);
        // Any tab value other than 0 or 1 is out of range here.
        int[] suits = SUITS[requireArguments().getInt("tab")];
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < suits.length; i++) {
            // The position becomes the item's first value and the drawable id is passed twice.
            items.add(new newMovie(i, "Suits", suits[i], suits[i]));
        }
        bgs_ofline_applovin adapter = new bgs_ofline_applovin(requireContext(), items);
        adapter.setOnItemClickListener(this);
        // Three columns: 30 suits fill 10 rows.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onItemClick(View view, int resId, int ids) {
        AppState.backgroundBitmap = BitmapFactory.decodeResource(getResources(), resId);
        // Finishing the activity returns to the caller; the bitmap stays in AppState.
        requireActivity().finish();
    }
}
