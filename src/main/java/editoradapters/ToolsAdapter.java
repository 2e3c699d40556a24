package editoradapters;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The editor's tools list. Each tool carries the tool number its home card records (the editor's
 * pending-tool numbers), or TEXT, STICKER and RATIO for the tools only the editor offers; tapping
 * one hands that number to the listener.
 */
public class ToolsAdapter extends RecyclerView.Adapter<ToolsAdapter.Holder> {
    public static final int TEXT = 101;
    public static final int STICKER = 102;
    public static final int RATIO = 103;

    public static final String[] NAMES = {
            "Filter", "Overlay", "Adjust", "Paint", "Text", "Sticker", "Ratio", "Mirror", "Quick edit",
            "Blur", "Splash", "Profile", "Neon", "Drip", "Pixlab", "Splash square", "Background",
            "Wings", "Art", "Saturation square bg", "Motion", "Sketch square", "Beauty", "Frame",
            "Mosaic", "Sketch square bg", "Saturation square"};
    public static final int[] TOOLS = {
            21, 18, 20, 23, TEXT, STICKER, RATIO, 1, 5,
            2, 3, 4, 6, 7, 8, 9, 10,
            11, 12, 13, 14, 15, 16, 17,
            24, 29, 30};

    public final OnToolSelectedListener listener;

    public interface OnToolSelectedListener {
        void onToolSelected(int tool);
    }

    public ToolsAdapter(OnToolSelectedListener listener) {
        this.listener = listener;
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
        holder.name.setText(NAMES[position]);
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onToolSelected(TOOLS[holder.getAdapterPosition()]);
            }
        });
    }

    @Override
    public int getItemCount() {
        return TOOLS.length;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(TextView name) {
            super(name);
            this.name = name;
        }
    }
}
