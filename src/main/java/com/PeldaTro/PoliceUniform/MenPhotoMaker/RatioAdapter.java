/*
 * Lists every CropImageView.CropMode as a tappable label and keeps one index marked as selected. A
 * tap stores the index, rebinds the rows so the highlight moves, and passes the matching mode to
 * the listener.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.isseiaoki.simplecropview.CropImageView;

/**
 * The crop screen's row of ratios. A tap marks the ratio and hands it to the listener.
 */
public class RatioAdapter extends RecyclerView.Adapter<RatioAdapter.ViewHolder> {
    public interface RatioListener {
        void onRatioSelected(CropImageView.CropMode mode);
    }

    /**
     * Row i shows NAMES[i] and selects MODES[i]; the row count comes from MODES, so NAMES needs an
     * entry for each mode.
     */
    private static final CropImageView.CropMode[] MODES = CropImageView.CropMode.values();
    private static final String[] NAMES = {"Free", "1:1", "3:4", "4:3", "9:16", "16:9"};

    /**
     * Must be set before the first tap; onClick calls it without a null check.
     */
    public RatioListener listener;
    /**
     * Index of the highlighted row; starts at 0, the first row.
     */
    public int selected;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_crop_ratio, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(NAMES[position]);
        // The selected state lets the label's drawable or colour selector show the current ratio.
        holder.name.setSelected(position == selected);
    }

    @Override
    public int getItemCount() {
        return MODES.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView name;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.text_view_ratio);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The holder's current position, so the recorded index follows the row even after
            // rebinds.
            selected = getAdapterPosition();
            // Rebinds all rows so the previous highlight is cleared as well as the new one set.
            notifyDataSetChanged();
            listener.onRatioSelected(MODES[selected]);
        }
    }
}
