/*
 * addSticker stores the target sticker, and show opens an alert with one text field. On OK with
 * non-empty text the words go to callbacks, whose default method renders them into a bitmap and
 * sets it on the sticker. Empty text, Cancel or a null callbacks leave the sticker unchanged.
 * addSticker must come before show, or the callback receives a null sticker.
 */
package sticker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.EditText;

import stickers.StickerView;

/**
 * Asks for the words of the sticker that ColorsView1's text button adds, and writes them on it.
 */
public class StickerOptionsDialog {
    public Callbacks callbacks;
    private final Activity activity;
    private StickerView sticker;

    public interface Callbacks {
        /**
         * Called with the words typed for the sticker; by default they are drawn as its picture.
         */
        default void onTextEntered(StickerView sticker, String text) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setTextSize(64);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // The width is the measured text width, kept at least 1 px because createBitmap
            // rejects a zero size. The height spans the 64 px font's ascent to descent, so no
            // glyph is clipped at the top or bottom.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) Math.ceil(paint.measureText(text))),
                    (int) Math.ceil(metrics.descent - metrics.ascent), Bitmap.Config.ARGB_8888);
            // ascent is negative, so -ascent puts the baseline low enough that the tallest glyphs
            // start at row 0.
            new Canvas(bitmap).drawText(text, 0, -metrics.ascent, paint);
            sticker.setBitmap(bitmap);
        }
    }

    public StickerOptionsDialog(Activity activity) {
        this.activity = activity;
    }

    public void addSticker(StickerView sticker) {
        this.sticker = sticker;
    }

    public void show() {
        final EditText input = new EditText(activity);
        new AlertDialog.Builder(activity)
                .setTitle("Text")
                .setView(input)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callbacks != null && input.getText().length() > 0) {
                            callbacks.onTextEntered(sticker, input.getText().toString());
                        }
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
