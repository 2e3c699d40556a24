/*
 * Shows the COLORS swatches followed by one extra eraser item at index COLORS.length. Binding
 * draws a rounded swatch for each item and outlines the one at selectedPosition. A click updates
 * selectedPosition, rebinds everything, and then either switches the brush to draw mode 2 with the
 * eraser panel, or sets the brush colour and leaves mode 2 through the paint button.
 */
package editoradapters;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.R;
import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

/**
 * The brush colours of the paint panel, then the eraser. A colour sets the brush colour (and leaves
 * the eraser for plain paint); the eraser makes the brush clear strokes and shows the eraser size bar
 * in place of the brush size bar. selectedPosition is the marked item.
 */
public class ColorPickerAdapter extends RecyclerView.Adapter<ColorPickerAdapter.ColorViewHolder> {
    /**
     * Array order is display order: position i binds COLORS[i], and the position one past the last
     * colour is the eraser.
     */
    public static final int[] COLORS = {
            Color.RED, Color.WHITE, Color.BLACK, 0xFFFF9800, Color.YELLOW, Color.GREEN, Color.CYAN,
            Color.BLUE, 0xFF9C27B0, Color.MAGENTA, 0xFF795548, Color.GRAY
    };
    public final PhotoEditorActivity activity;
    /**
     * Starts at 0, so the first colour is outlined, and pushed to the brush, on the first bind.
     */
    public int selectedPosition;

    public ColorPickerAdapter(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return COLORS.length + 1;
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Sizes are in dp converted with the density. At density 3 an item is 144 by 108 px with
        // 12 px margins on each side.
        float density = parent.getResources().getDisplayMetrics().density;
        TextView item = new TextView(parent.getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams((int) (48 * density), (int) (36 * density));
        params.setMargins((int) (4 * density), (int) (4 * density), (int) (4 * density), (int) (4 * density));
        item.setLayoutParams(params);
        item.setGravity(Gravity.CENTER);
        item.setTextSize(10);
        item.setTextColor(Color.BLACK);
        return new ColorViewHolder(item);
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        // The eraser is the last position. It is drawn as a light grey swatch with a text label
        // instead of a colour.
        boolean eraser = position == COLORS.length;
        GradientDrawable swatch = new GradientDrawable();
        swatch.setCornerRadius(8 * holder.itemView.getResources().getDisplayMetrics().density);
        swatch.setColor(eraser ? Color.LTGRAY : COLORS[position]);
        // A new swatch is made on every bind, so only the selected item has the blue outline and
        // recycled items never keep an old one.
        if (position == selectedPosition) {
            swatch.setStroke((int) (3 * holder.itemView.getResources().getDisplayMetrics().density), 0xFF2196F3);
            // The marked colour is the brush colour, also after the paint panel is reset to the first.
            if (!eraser) {
                activity.drawController.brushDrawingView.setBrushColor(COLORS[position]);
            }
        }
        holder.itemView.setBackground(swatch);
        ((TextView) holder.itemView).setText(eraser ? holder.itemView.getResources().getString(R.string.paint_eraser) : "");
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ColorViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // NO_POSITION is returned while the list is changing. Ignoring the click avoids
            // indexing COLORS with it.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = position;
            // Rebinding every item moves the outline. The bind of the newly marked colour also
            // sets the brush colour.
            notifyDataSetChanged();
            if (position == COLORS.length) {
                // The eraser item sets draw mode 2 and swaps the brush size panel for the eraser
                // panel. The colour branch below checks for the same 2 to leave that mode.
                activity.drawController.brushDrawingView.setDrawMode(2);
                activity.sizePanel.setVisibility(View.GONE);
                activity.eraserPanel.setVisibility(View.VISIBLE);
                return;
            }
            activity.drawController.brushDrawingView.setBrushColor(COLORS[position]);
            // Picking a colour while in mode 2 returns to painting by clicking the paint button,
            // so that button's own click handler runs in full.
            if (activity.drawController.brushDrawingView.getDrawMode() == 2) {
                activity.paintButton.performClick();
            }
        }
    }
}
