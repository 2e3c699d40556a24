/*
 * Draws one text line centred over the sticker's picture with its own white anti-aliased paint,
 * and grows the content box to fit the text; each setter calls invalidate so the change is
 * redrawn.
 */
package stickers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

/**
 * A sticker that writes its text over its picture; the box grows to fit the text.
 */
public class TextStickerView extends StickerView {
    public String text = "";
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextStickerView(Context context) {
        super(context);
        textPaint.setColor(Color.WHITE);
        // 32 dp in pixels: at density 2 the text is 64 px.
        textPaint.setTextSize(32 * getResources().getDisplayMetrics().density);
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        invalidate();
    }

    @Override
    public float contentWidth() {
        return Math.max(super.contentWidth(), textPaint.measureText(text));
    }

    @Override
    public float contentHeight() {
        return Math.max(super.contentHeight(), textPaint.getFontSpacing());
    }

    @Override
    protected void drawContent(Canvas canvas) {
        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        canvas.save();
        canvas.concat(matrix);
        // Baseline centring: with a box 100 high and text bounds from -30 to 10, y = (100 + 40) /
        // 2 - 10 = 60, so the glyphs span 30 to 70.
        canvas.drawText(text, (contentWidth() - textPaint.measureText(text)) / 2,
                (contentHeight() + bounds.height()) / 2 - bounds.bottom, textPaint);
        canvas.restore();
    }
}
