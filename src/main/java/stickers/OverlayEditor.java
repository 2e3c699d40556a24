/*
 * Works like StickerOptionsDialog but for a TextStickerView. The field starts with the sticker's
 * current text, and OK hands over whatever is typed, even empty text. addTextSticker must come
 * before show, which reads the sticker's text at once.
 */
package stickers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Asks for the words of a text sticker and hands them to its listener.
 */
public class OverlayEditor {
    public OverlayListener overlayListener;
    private final Activity activity;
    private TextStickerView textSticker;

    public interface OverlayListener {
        /**
         * Called with the words typed for the sticker; by default they are written on it.
         */
        default void onTextEntered(TextStickerView textSticker, String text) {
            textSticker.setText(text);
        }
    }

    public OverlayEditor(Activity activity) {
        this.activity = activity;
    }

    public void addTextSticker(TextStickerView textSticker) {
        this.textSticker = textSticker;
    }

    public void show() {
        final EditText input = new EditText(activity);
        input.setText(textSticker.text);
        new AlertDialog.Builder(activity)
                .setTitle("Text")
                .setView(input)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (overlayListener != null) {
                            // Cancel and a null listener both leave the sticker untouched.
                            overlayListener.onTextEntered(textSticker, input.getText().toString());
                        }
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
