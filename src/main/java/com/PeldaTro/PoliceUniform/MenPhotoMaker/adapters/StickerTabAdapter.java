/*
 * Makes one image tab per page of the pager's adapter. Each tab shows the first entry of its row
 * in StickerPagerAdapter.PAGES, and the tab at currentIndicatorPosition gets the selected
 * background. A tap moves the pager to that tab.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.R;

import editing.StickerPagerAdapter;

/** One tab per sticker page, showing the page's first sticker; tapping it opens that page. */
public class StickerTabAdapter extends RecyclerTabLayout.Adapter<StickerTabAdapter.Holder> {
    public final Context context;

    public StickerTabAdapter(ViewPager viewPager, Context context) {
        super(viewPager);
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView icon = new ImageView(parent.getContext());
        // 40 dp converted to pixels by the screen density; the padding below is in raw pixels.
        int size = (int) (40 * parent.getResources().getDisplayMetrics().density);
        icon.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        icon.setPadding(6, 6, 6, 6);
        return new Holder(icon);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        holder.icon.setImageDrawable(ContextCompat.getDrawable(context, StickerPagerAdapter.PAGES[position][0]));
        // RecyclerTabLayout rebinds every tab when the marked page changes, which refreshes these
        // backgrounds.
        holder.icon.setBackgroundResource(position == currentIndicatorPosition
                ? R.drawable.background_selected_color : R.drawable.background_unslelected);
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so a holder rebound to another tab opens the
                // right page.
                viewPager.setCurrentItem(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // No pager adapter yet means no tabs.
        return viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;

        public Holder(ImageView icon) {
            super(icon);
            this.icon = icon;
        }
    }
}
