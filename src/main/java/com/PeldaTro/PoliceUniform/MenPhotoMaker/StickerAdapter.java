/*
 * Binds a list of StickerItem entries to square-ish image rows, each built in code as an 80dp-tall
 * ImageView. A click reports the bound item to an optional listener, which may be swapped at any
 * time since it is read only at tap time.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import common.StickerItem;

/**
 * Shows sticker picker entries as pictures; a tap hands the entry to itemClickListener.
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.Holder> {
    /**
     * The list is kept as given and read live, so changes to it show after a notify call.
     */
    public final List<StickerItem> items;
    /**
     * Optional; taps are ignored while it is null.
     */
    public ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onItemClick(View view, StickerItem item);
    }

    /**
     * Takes a raw List; its elements must be StickerItem or binding fails with a cast error.
     */
    public StickerAdapter(List items) {
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // 80dp in pixels, e.g. 160 px at density 2.0.
        int size = (int) (80 * parent.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new Holder(imageView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final StickerItem item = items.get(position);
        ((ImageView) holder.itemView).setImageResource(item.resId);
        // A new listener on every bind captures this row's item, so a recycled view always reports
        // the item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
