package editoradapters;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

/**
 * The brush colours of the paint panel, as swatches; a tap picks that colour for the brush and
 * marks it as selectedPosition.
 */
public class ColorPickerAdapter extends RecyclerView.Adapter<ColorPickerAdapter.Holder> {
    public static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.RED, Color.GREEN, Color.BLUE,
            Color.YELLOW, Color.CYAN, Color.MAGENTA, 0xFFFF9800, 0xFF9C27B0};
    public int selectedPosition;
    private final PhotoEditorActivity activity;

    public ColorPickerAdapter(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int size = (int) (36 * parent.getResources().getDisplayMetrics().density);
        FrameLayout swatch = new FrameLayout(parent.getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(size / 6, size / 6, size / 6, size / 6);
        swatch.setLayoutParams(params);
        return new Holder(swatch);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        holder.itemView.setBackgroundColor(COLORS[position]);
        // The picked swatch is drawn smaller, so it stands out from the others.
        float scale = position == selectedPosition ? 0.7f : 1f;
        holder.itemView.setScaleX(scale);
        holder.itemView.setScaleY(scale);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPosition = position;
                activity.drawController.b.setBrushColor(COLORS[position]);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return COLORS.length;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
