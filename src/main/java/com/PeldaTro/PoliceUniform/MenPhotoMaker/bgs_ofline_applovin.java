/*
 * Shows one picture per entry in a list of suit_item views, casting each entry to newMovie for its
 * thumbnail. A tap passes the tapped view, the item's image and its id to the listener, if one is
 * set.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The suit grid's adapter: one picture per newMovie item; a tap reports the item's picture and
 * index.
 */
public class bgs_ofline_applovin extends RecyclerView.Adapter<bgs_ofline_applovin.ViewHolder> {
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int resId, int ids);
    }

    private final Context context;
    /**
     * Typed as Object, but every entry must be a newMovie, or binding and tapping throw
     * ClassCastException.
     */
    private final List<Object> items;
    private OnRecyclerViewItemClickListener listener;

    public bgs_ofline_applovin(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.suit_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.imageView.setImageResource(((newMovie) items.get(position)).thumbnail);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.suit_image);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition is read when the tap happens, so it follows the holder's current
            // item.
            newMovie item = (newMovie) items.get(getAdapterPosition());
            // With no listener set, taps do nothing.
            if (listener != null) {
                // Passes the item's image field, not the thumbnail shown in the list.
                listener.onItemClick(view, item.image, item.id);
            }
        }
    }
}
