/*
 * Row i shows NAMES[i] and sends TOOLS[i], so the two arrays must keep the same length and order.
 * A tap looks up the tool for the holder's current position and checks it against the LOCKED
 * pairs. It then either shows a toast or calls the listener with the tool number.
 */
package editoradapters;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import common.AppState;

/**
 * The editor's tools list. Each tool carries its number in the editor's pending-tool switch (the
 * one its home card records; 25-28, the background and frame screens, have no card), or TEXT,
 * STICKER and RATIO for the panels only the editor offers; tapping one hands that number to the
 * listener. A tool whose home card is behind a reward lock opens only once that lock is open (its
 * id in AppState.unlockedIds).
 */
public class ToolsAdapter extends RecyclerView.Adapter<ToolsAdapter.Holder> {
    /**
     * These codes are above every number in TOOLS' pending-tool range of 1 to 30, so the listener
     * can always tell a panel code from a tool number.
     */
    public static final int TEXT = 101;
    public static final int STICKER = 102;
    public static final int RATIO = 103;

    /**
     * 31 names, matching the 31 entries of TOOLS. Array order is the row order.
     */
    public static final String[] NAMES = {
            "Filter", "Overlay", "Adjust", "Paint", "Text", "Sticker", "Ratio", "Mirror", "Quick edit",
            "Blur", "Splash", "Profile", "Neon", "Drip", "Pixlab", "Splash square", "Background",
            "Wings", "Art", "Saturation square bg", "Motion", "Sketch square", "Beauty", "Frame",
            "Mosaic", "Sketch square bg", "Saturation square", "Photo on background",
            "Landscape background", "Framed photo", "Landscape frame"};
    public static final int[] TOOLS = {
            21, 18, 20, 23, TEXT, STICKER, RATIO, 1, 5,
            2, 3, 4, 6, 7, 8, 9, 10,
            11, 12, 13, 14, 15, 16, 17,
            24, 29, 30, 25,
            26, 27, 28};

    // Pairs of (tool, lock id) for the home cards behind a reward lock.
    public static final int[] LOCKED = {4, 1, 16, 6, 21, 12, 8, 18, 10, 24, 13, 31};

    public final OnToolSelectedListener listener;

    public interface OnToolSelectedListener {
        void onToolSelected(int tool);
    }

    public ToolsAdapter(OnToolSelectedListener listener) {
        this.listener = listener;
    }

    static boolean unlocked(int tool) {
        // Steps by two over the (tool, lock id) pairs. For example, tool 16 finds lock id 6, so it
        // opens only when 6 is in unlockedIds. The first matching pair decides.
        for (int i = 0; i < LOCKED.length; i += 2) {
            if (LOCKED[i] == tool) {
                return AppState.unlockedIds.contains(LOCKED[i + 1]);
            }
        }
        // Tools with no pair, such as 1 or TEXT, are always open.
        return true;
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
                // Reads the position when the click happens, since rows bound earlier can have
                // moved since.
                int tool = TOOLS[holder.getAdapterPosition()];
                if (!unlocked(tool)) {
                    Toast.makeText(v.getContext(), "Unlock this tool on the home screen", Toast.LENGTH_SHORT).show();
                    return;
                }
                listener.onToolSelected(tool);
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
