// Stand-in for the sticker library's bitmap sticker icon (BitmapStickerIcon): a drawable drawn at
// one corner of the selected sticker (gravity 0 top left, 1 top right, 2 bottom left, 3 bottom
// right) with the event iconEvent it runs when touched.
package stickericons;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class BitmapStickerIcon {
    public static final float RADIUS = 30f;
    public final Drawable drawable;
    public final int gravity;
    public final String name;
    public StickerIconEvent iconEvent;
    public float x;
    public float y;

    public BitmapStickerIcon(Drawable drawable, int gravity, String name) {
        this.drawable = drawable;
        this.gravity = gravity;
        this.name = name;
    }

    public void draw(Canvas canvas) {
        drawable.setBounds((int) (x - RADIUS), (int) (y - RADIUS), (int) (x + RADIUS), (int) (y + RADIUS));
        drawable.draw(canvas);
    }

    public boolean contains(float px, float py) {
        return Math.hypot(px - x, py - y) <= RADIUS;
    }
}
