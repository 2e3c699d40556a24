/*
 * Builds a StickerView from sourceBitmap with a StickerViewOperationHandler tied to the
 * ColorsView, then adds it full size to that screen's canvasLayout and registers it in
 * ColorsView's static sticker list. refresh must run before show, since show adds whatever view
 * the last refresh made, and each refresh replaces that view.
 */
package stickers;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.ColorsView;
import com.PeldaTro.PoliceUniform.MenPhotoMaker.StickerViewOperationHandler;

/**
 * Turns a picked picture (sourceBitmap) into a sticker on ColorsView: refresh() makes the
 * sticker, show() lays it over the photo as the current sticker.
 */
public class ToolController {
    public Bitmap sourceBitmap;
    public ToolListener toolListener;
    private final ColorsView activity;
    private StickerView stickerView;

    public interface ToolListener {
    }

    public ToolController(ColorsView activity) {
        this.activity = activity;
    }

    public void refresh() {
        stickerView = new StickerView(activity);
        stickerView.setBitmap(sourceBitmap);
        stickerView.setOperationListener(new StickerViewOperationHandler(activity, stickerView));
    }

    public void show() {
        activity.canvasLayout.addView(stickerView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ColorsView.stickerViews.add(stickerView);
        ColorsView.showStickerControls(stickerView);
    }
}
