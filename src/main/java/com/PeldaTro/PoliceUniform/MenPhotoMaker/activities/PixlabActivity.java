/*
 * Walks the photo in square blocks and averages each block's channels. It keeps the top three bits
 * of each colour channel and fills the block with that colour.
 */
package com.PeldaTro.PoliceUniform.MenPhotoMaker.activities;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Tool 8: a pixel-art look: the photo in square blocks of their mean colour, each colour cut to
 * eight steps; the bar sets the block size.
 */
public class PixlabActivity extends ToolActivity {
    public static Bitmap inputBitmap;

    @Override
    protected Bitmap input() {
        return inputBitmap;
    }

    @Override
    protected Bitmap effect(Bitmap photo, int level) {
        int w = photo.getWidth();
        int h = photo.getHeight();
        // The block side comes from the long side: 3000 px gives 10 at level 0 and 110 at level
        // 100, never under 2.
        int block = Math.max(2, Math.max(w, h) * (10 + level) / 3000);
        int[] p = pixels(photo);
        for (int by = 0; by < h; by += block) {
            for (int bx = 0; bx < w; bx += block) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The min cuts short the blocks on the right and bottom edges, and n counts only
                // the pixels they hold, so the mean stays right.
                for (int y = by; y < Math.min(h, by + block); y++) {
                    for (int x = bx; x < Math.min(w, bx + block); x++) {
                        int c = p[y * w + x];
                        a += Color.alpha(c);
                        r += Color.red(c);
                        g += Color.green(c);
                        b += Color.blue(c);
                        n++;
                    }
                }
                // The division binds before & 0xE0, which leaves eight levels: a mean of 200
                // becomes 192. Alpha is averaged but not stepped.
                int c = Color.argb(a / n, r / n & 0xE0, g / n & 0xE0, b / n & 0xE0);
                for (int y = by; y < Math.min(h, by + block); y++) {
                    for (int x = bx; x < Math.min(w, bx + block); x++) {
                        p[y * w + x] = c;
                    }
                }
            }
        }
        return bitmap(p, w, h);
    }
}
