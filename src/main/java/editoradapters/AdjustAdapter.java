/*
 * Builds a fixed list of adjust items in the constructor; each maps an intensity in 0..1 onto its
 * own min..max range. A tap records selectedIndex, rebinds every row to move the highlight and
 * passes the item object itself to the listener, which can change its intensity. getFilterConfig
 * later reads every item's current intensity. Items sit in a raw list and are cast back on every
 * read.
 */
package editoradapters;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;

import callbacks.ToolResultListener;

/**
 * The adjust items (brightness, contrast, ...): each holds a level (intensity, 0..1, the middle
 * leaves the photo as it is). Tapping one selects it and shows its level through the listener;
 * getFilterConfig joins every changed level into one filter config.
 */
public class AdjustAdapter extends RecyclerView.Adapter<AdjustAdapter.Holder> {
    public final Context context;
    public final ToolResultListener listener;
    /**
     * Holds only AdjustItem objects, in constructor order, which is also the row order. Every
     * reader casts the elements.
     */
    public final ArrayList items = new ArrayList();
    public int selectedIndex;

    public static class AdjustItem {
        public final String name;
        public final String command;
        public final float minValue;
        public final float maxValue;
        /**
         * 0.5 maps to the middle of each range: brightness 0, contrast 1, saturation 1, exposure
         * 0, hue 0, warmth 0.
         */
        public float intensity = 0.5f;

        public AdjustItem(String name, String command, float minValue, float maxValue) {
            this.name = name;
            this.command = command;
            this.minValue = minValue;
            this.maxValue = maxValue;
        }

        public float value() {
            // Linear interpolation. Saturation at intensity 0.25 gives 0 + 2 * 0.25 = 0.5, and Hue
            // at intensity 1 gives -90 + 180 = 90.
            return minValue + (maxValue - minValue) * intensity;
        }
    }

    public AdjustAdapter(Context context, ToolResultListener listener) {
        this.context = context;
        this.listener = listener;
        items.add(new AdjustItem("Brightness", "@adjust brightness", -0.5f, 0.5f));
        items.add(new AdjustItem("Contrast", "@adjust contrast", 0.5f, 1.5f));
        items.add(new AdjustItem("Saturation", "@adjust saturation", 0f, 2f));
        items.add(new AdjustItem("Exposure", "@adjust exposure", -1f, 1f));
        items.add(new AdjustItem("Hue", "@adjust hue", -90f, 90f));
        items.add(new AdjustItem("Warmth", "@adjust whitebalance", -1f, 1f));
    }

    public String getFilterConfig() {
        StringBuilder config = new StringBuilder();
        for (Object o : items) {
            AdjustItem item = (AdjustItem) o;
            // This is an exact float comparison. Only items at exactly 0.5 are left out, so an
            // item moved back near the middle but not onto it still emits a near-neutral command.
            if (item.intensity != 0.5f) {
                // Locale.US keeps a dot as the decimal mark whatever the device locale. Example:
                // Contrast at intensity 0.75 appends "@adjust contrast 1.250 ".
                config.append(String.format(Locale.US, "%s %.3f ", item.command, item.value()));
            }
        }
        // trim drops the trailing space. When every item is at 0.5, the result has no commands at
        // all.
        return config.toString().trim();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView name = new TextView(parent.getContext());
        name.setGravity(Gravity.CENTER);
        name.setTextColor(Color.WHITE);
        name.setPadding(24, 8, 24, 8);
        name.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(name);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        holder.name.setText(((AdjustItem) items.get(position)).name);
        // Rows other than the selected one are set to transparent, because recycled views keep
        // whatever background they last had.
        holder.name.setBackgroundColor(position == selectedIndex ? 0xFFFFB300 : Color.TRANSPARENT);
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's position at click time rather than the position captured when
                // the row was bound.
                selectedIndex = holder.getAdapterPosition();
                // Rebinding every row is what clears the old highlight and paints the new one.
                notifyDataSetChanged();
                listener.updateAdjustProgress((AdjustItem) items.get(selectedIndex));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(TextView name) {
            super(name);
            this.name = name;
        }
    }
}
