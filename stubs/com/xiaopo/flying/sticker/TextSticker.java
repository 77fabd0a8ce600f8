// Small replacement for the sticker library com.xiaopo.flying.sticker, written for this app.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

public class TextSticker extends Sticker {
    private final Context context;
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private Layout.Alignment align = Layout.Alignment.ALIGN_CENTER;
    private String text = "";
    private float maxTextSize;

    @SuppressWarnings("deprecation")
    public TextSticker(Context context) {
        this.context = context;
        drawable = context.getResources().getDrawable(R.drawable.sticker_transparent_background);
        setMaxTextSize(20f);
    }

    public TextSticker setDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    public TextSticker setText(String text) {
        this.text = text == null ? "" : text;
        return this;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return paint.getColor();
    }

    public TextSticker setTextColor(int color) {
        paint.setColor(color);
        return this;
    }

    public TextSticker setTextAlign(Layout.Alignment align) {
        this.align = align;
        return this;
    }

    public TextSticker setMaxTextSize(float sp) {
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
        paint.setTextSize(maxTextSize);
        return this;
    }

    public Typeface getTypeface() {
        return paint.getTypeface();
    }

    public TextSticker setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        return this;
    }

    /**
     * Steps down one pixel at a time to no less than 1; the library stops at its minimum text size
     * and then cuts the text with an ellipsis, which this stub does not.
     */
    public TextSticker resizeText() {
        float size = maxTextSize;
        paint.setTextSize(size);
        while (size > 1 && layout().getHeight() > height()) {
            paint.setTextSize(--size);
        }
        return this;
    }

    @SuppressWarnings("deprecation")
    private StaticLayout layout() {
        return new StaticLayout(text, paint, width(), align, 1f, 0f, false);
    }

    @Override
    void drawContent(Canvas canvas) {
        StaticLayout l = layout();
        canvas.translate(0, (height() - l.getHeight()) / 2f);
        l.draw(canvas);
    }
}
