/*
 * Supplies one pager page per row of PAGES. Each page is a new RecyclerView in a four-column grid,
 * and its inner adapter binds that row's drawable ids to square image cells. A tap adds a sticker
 * built from a mutated copy of the drawable to the photo view, shows the sticker save panel and
 * sets the alpha bar to 255. Pages are added to and removed from the container directly, and the
 * grid view itself is the page key.
 */
package editing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.Editor.DrawableSticker;
import com.PeldaTro.PoliceUniform.MenPhotoMaker.R;
import com.PeldaTro.PoliceUniform.MenPhotoMaker.activities.PhotoEditorActivity;

/**
 * The sticker pages: a grid of stickers each. Picking one puts it on the photo at full alpha and
 * shows the save bar.
 */
public class StickerPagerAdapter extends PagerAdapter {
    /**
     * Each inner array is one page. The number of rows is the page count, and each row's length is
     * that page's cell count, so rows may differ in length.
     */
    public static final int[][] PAGES = {
            {R.drawable.editor_sticker_1, R.drawable.editor_sticker_2, R.drawable.editor_sticker_3, R.drawable.editor_sticker_4},
            {R.drawable.editor_sticker_5, R.drawable.editor_sticker_6, R.drawable.editor_sticker_7, R.drawable.editor_sticker_8},
    };
    public final PhotoEditorActivity activity;

    public StickerPagerAdapter(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return PAGES.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the grid view itself as the key, so a reference comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int page) {
        RecyclerView grid = new RecyclerView(activity);
        grid.setLayoutManager(new GridLayoutManager(activity, 4));
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                // Converts 64 dp to pixels: at density 2.0 a cell is 128 px square. The padding on
                // the next lines is in raw pixels and is not scaled.
                int size = (int) (64 * parent.getResources().getDisplayMetrics().density);
                image.setLayoutParams(new ViewGroup.LayoutParams(size, size));
                image.setPadding(8, 8, 8, 8);
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                final int drawableId = PAGES[page][position];
                ((ImageView) holder.itemView).setImageResource(drawableId);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mutate gives this sticker its own drawable state. Changing its alpha
                        // later then does not alter other drawables loaded from the same resource.
                        activity.photoEditorView.addSticker(new DrawableSticker(ContextCompat.getDrawable(activity, drawableId).mutate()));
                        activity.stickerSavePanel.setVisibility(View.VISIBLE);
                        // If the bar was at another value, this fires the alpha listener, which
                        // gives the handled sticker full alpha. If it was already at 255, no
                        // change is reported.
                        activity.stickerAlphaSeekBar.setProgress(255);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return PAGES[page].length;
            }
        });
        // The pager expects instantiateItem to attach the page itself. destroyItem removes the
        // same view.
        container.addView(grid);
        return grid;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
