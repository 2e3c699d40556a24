/*
 * Holds three parallel lists (preview bitmaps, names, configs) indexed by position. Each row is a
 * vertical layout built in code: a square, centre-cropped preview above its name. Binding
 * highlights the row at selectedPosition. A tap moves the mark, rebinds only the old and new rows,
 * and passes the new row's config to the listener.
 */
package editoradapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A row of preview pictures with their names; tapping one marks it and hands its filter config to
 * the listener. The filter and overlay lists are made of it.
 */
public class SelectionAdapter extends RecyclerView.Adapter<SelectionAdapter.Holder> {
    /**
     * A raw list whose elements are cast to Bitmap when bound. It must line up index for index
     * with names and configs.
     */
    public final List bitmaps;
    public final SelectionListener listener;
    public final Context context;
    public final List<String> names;
    public final List<String> configs;
    /**
     * Starts at 0, so the first row is marked before any tap.
     */
    public int selectedPosition;

    public interface SelectionListener {
        void applyFilter(String filterConfig);
    }

    public SelectionAdapter(List bitmaps, SelectionListener listener, Context context, List<String> names, List<String> configs) {
        this.bitmaps = bitmaps;
        this.listener = listener;
        this.context = context;
        this.names = names;
        this.configs = configs;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout item = new LinearLayout(parent.getContext());
        item.setOrientation(LinearLayout.VERTICAL);
        item.setPadding(4, 4, 4, 4);
        // 64 dp in pixels, used both for the preview's side and for the name's width, so the label
        // sits exactly under its picture.
        int size = (int) (64 * parent.getResources().getDisplayMetrics().density);
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        item.addView(image, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(parent.getContext());
        name.setGravity(Gravity.CENTER);
        name.setTextColor(Color.WHITE);
        name.setTextSize(11);
        item.addView(name, new LinearLayout.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(item, image, name);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        holder.image.setImageBitmap((Bitmap) bitmaps.get(position));
        holder.name.setText(names.get(position));
        // Unmarked rows are set to transparent, because recycled rows keep the background they
        // were last given.
        holder.itemView.setBackgroundColor(position == selectedPosition ? 0xFFFFB300 : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old position is saved first so that both the row losing the mark and the row
                // gaining it are rebound. Tapping the marked row rebinds it twice and applies its
                // config again.
                int previous = selectedPosition;
                selectedPosition = holder.getAdapterPosition();
                notifyItemChanged(previous);
                notifyItemChanged(selectedPosition);
                listener.applyFilter(configs.get(selectedPosition));
            }
        });
    }

    @Override
    public int getItemCount() {
        // names is not counted here. It must be at least as long as the shorter of bitmaps and
        // configs, or binding a row throws.
        return Math.min(bitmaps.size(), configs.size());
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;

        public Holder(View itemView, ImageView image, TextView name) {
            super(itemView);
            this.image = image;
            this.name = name;
        }
    }
}
