// Small replacement for the sticker library com.xiaopo.flying.sticker, written for this app.
package com.xiaopo.flying.sticker;

import android.graphics.drawable.Drawable;

public class DrawableSticker extends Sticker {
    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
    }
}
