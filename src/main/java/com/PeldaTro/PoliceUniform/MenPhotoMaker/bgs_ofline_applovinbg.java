/*
 * Feeds a RecyclerView grid of background pictures. onCreateViewHolder builds each cell in code as
 * a fixed-height frame holding a cropped picture with a small lock icon over it. onBindViewHolder
 * fills a cell from the newMovie at that position, shows or hides the lock, and wires the tap. The
 * adapter reads straight from the items list it was given, so the owner must notify it after
 * changing that list. The callback stored by setOnItemClickListener serves every bound cell.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

/**
 * The backgrounds grid: one picture per newMovie entry; entries still behind a rewarded video
 * (every sixth, until Const.Rewardplayedbg holds them) carry a lock. A tap hands the entry's
 * drawable and index to the click listener. Native ads that arrive are kept in their list.
 */
public class bgs_ofline_applovinbg extends RecyclerView.Adapter<bgs_ofline_applovinbg.Holder> {
    private final Context context;
    private final List<Object> items;
    private final List<NativeAd> nativeAds;
    /**
     * Null until setOnItemClickListener is called, and taps are dropped while it is null. A later
     * set still reaches cells bound earlier, because each click reads this field at tap time.
     */
    private OnRecyclerViewItemClickListener onItemClickListener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int resId, int ids);
    }

    public bgs_ofline_applovinbg(Context context, List<Object> items, List<NativeAd> nativeAds) {
        this.context = context;
        this.items = items;
        this.nativeAds = nativeAds;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout cell = new FrameLayout(context);
        // 160dp converted to pixels: at density 2.0 a cell is 320 px tall, while its width fills
        // the grid column.
        int height = (int) (160 * context.getResources().getDisplayMetrics().density);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        ImageView picture = new ImageView(context);
        picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(picture, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView lock = new ImageView(context);
        lock.setImageResource(R.drawable.ic_lock_white_24dp);
        // The lock is 24dp square, 48 px at density 2.0, pinned to the top end corner over the
        // picture.
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        cell.addView(lock, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        return new Holder(cell, picture, lock);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Every entry in items must be a newMovie; anything else fails here with a
        // ClassCastException.
        final newMovie movie = (newMovie) items.get(position);
        holder.picture.setImageResource(movie.thumbnail);
        // For example, id 12 shows the lock until 12 is added to Const.Rewardplayedbg. Id 0 never
        // shows it, and neither does id 7.
        boolean gated = movie.id % 6 == 0 && movie.id != 0 && !Const.Rewardplayedbg.contains(movie.id);
        // Set in both directions because cells are recycled: a cell that showed a locked entry
        // must hide the lock when it is rebound to an open one.
        holder.lock.setVisibility(gated ? View.VISIBLE : View.GONE);
        // A fresh listener per bind captures this position's movie, so a recycled cell never
        // reports its previous entry. The lock is only drawn: locked entries still reach the
        // listener, which has to decide what to do with them.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, movie.image, movie.id);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView picture;
        public final ImageView lock;

        public Holder(View itemView, ImageView picture, ImageView lock) {
            super(itemView);
            this.picture = picture;
            this.lock = lock;
        }
    }
}
