/*
 * Frame picker screen. It reuses the my_bgphoto1 layout, retitles it, and turns each id in
 * frameIds into a StickerItem whose id is its index. A StickerAdapter shows those items in a
 * two-column staggered grid. The tap handler decodes the chosen drawable, writes it to the shared
 * AppState field, pushes it onto ColorsView1's static image view, and then finishes, so the user
 * lands back on that screen.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

import common.AppState;
import common.StickerItem;

/**
 * Lists the bundled frames in a two-column grid beside inneroffbgActivity's backgrounds. Picking one
 * stores it in AppState.effectBitmap, shows it on ColorsView1's frame view and closes this screen.
 */
public class inneroffframeActivity extends AppCompatActivity {
    /**
     * The order here fixes both the grid order and each item's id: R.drawable.f1 becomes item 0
     * and f2 becomes item 1.
     */
    final int[] frameIds = {R.drawable.f1, R.drawable.f2};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_bgphoto1);
        ((TextView) findViewById(R.id.txtTitle)).setText("Frames");
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ArrayList<StickerItem> frames = new ArrayList<>();
        for (int i = 0; i < frameIds.length; i++) {
            frames.add(new StickerItem(i, frameIds[i]));
        }
        StickerAdapter adapter = new StickerAdapter(frames);
        adapter.itemClickListener = new StickerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, StickerItem item) {
                // Decoded at full size on the main thread on every tap. ColorsView1.effectImage is
                // a static view that must already be set when the tap arrives.
                AppState.effectBitmap = BitmapFactory.decodeResource(getResources(), item.resId);
                ColorsView1.effectImage.setImageBitmap(AppState.effectBitmap);
                finish();
            }
        };
        RecyclerView recycler = findViewById(R.id.onrecycler_view1);
        recycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recycler.setAdapter(adapter);
    }
}
