// Stand-in for the photo-editor library's text sticker (the library has no class of this name;
// it is named for what it does): the text of a text style (TextStyleBuilder)
// laid out in its colour on a box of its own size (the photo view places that box with the sticker's
// matrix).
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.Editor.Sticker;

public class TextSticker extends Sticker {
    public final TextStyleBuilder textStyle;
    private final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final StaticLayout layout;

    public TextSticker(Context context, TextStyleBuilder textStyle) {
        this.textStyle = textStyle;
        textPaint.setColor(textStyle.textColor);
        textPaint.setTextSize(40 * context.getResources().getDisplayMetrics().scaledDensity);
        int width = 1;
        for (String line : textStyle.text.split("\n")) {
            width = Math.max(width, (int) Math.ceil(textPaint.measureText(line)));
        }
        layout = StaticLayout.Builder.obtain(textStyle.text, 0, textStyle.text.length(), textPaint, width)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .build();
    }

    @Override
    public void draw(Canvas canvas) {
        layout.draw(canvas);
    }

    @Override
    public int getWidth() {
        return layout.getWidth();
    }

    @Override
    public int getHeight() {
        return layout.getHeight();
    }

    @Override
    public Sticker setAlpha(int alpha) {
        textPaint.setAlpha(alpha);
        return this;
    }
}
