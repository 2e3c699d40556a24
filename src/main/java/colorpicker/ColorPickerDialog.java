/*
 * Builds an AlertDialog holding a swatch and one 0..255 SeekBar per colour channel. Each bar
 * rewrites its own byte of the shared color field and repaints the swatch. OK hands the current
 * color to the listener, and Cancel calls onCancel. Without alpha support the alpha byte is forced
 * to 0xff and gets no bar. Everything is built in the constructor, so show() only displays it.
 */
package colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Picks a colour with one bar per channel (alpha too when asked) over a swatch that shows it.
 */
public class ColorPickerDialog {
    public final AlertDialog alertDialog;
    public int color;

    public interface OnColorPickedListener {
        void onColorPicked(int color);

        void onCancel();
    }

    public ColorPickerDialog(Context context, int initialColor, boolean supportsAlpha,
                             final OnColorPickedListener listener) {
        // ORing 0xff000000 makes the colour fully opaque, e.g. 0x00123456 becomes 0xff123456, so
        // no alpha bar is needed.
        color = supportsAlpha ? initialColor : initialColor | 0xff000000;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final View swatch = new View(context);
        swatch.setBackgroundColor(color);
        // The swatch is 64 dp tall, turned into pixels by the screen density.
        layout.addView(swatch, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (64 * context.getResources().getDisplayMetrics().density)));
        // bit shift of each channel: alpha, red, green, blue
        int[] shifts = supportsAlpha ? new int[]{24, 16, 8, 0} : new int[]{16, 8, 0};
        for (final int shift : shifts) {
            SeekBar bar = new SeekBar(context);
            bar.setMax(255);
            // Each bar starts at its channel's byte, e.g. red of 0xff336699 with shift 16 gives
            // 0x33 = 51.
            bar.setProgress((color >>> shift) & 0xff);
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Clears this channel's byte and puts progress in its place: shift 8 and
                    // progress 255 on 0xff336699 give 0xff33ff99.
                    color = (color & ~(0xff << shift)) | (progress << shift);
                    swatch.setBackgroundColor(color);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            layout.addView(bar);
        }
        alertDialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reports color as it stands when OK is pressed, after every bar move so
                        // far.
                        listener.onColorPicked(color);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                    }
                })
                .create();
    }

    public void show() {
        alertDialog.show();
    }
}
