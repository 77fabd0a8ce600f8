// Small replacement for the sticker library com.xiaopo.flying.sticker, written for this app.
package com.xiaopo.flying.sticker;

import android.graphics.drawable.Drawable;

public class BitmapStickerIcon {
    // Also corner indexes into Sticker.corners().
    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    /**
     * 2 here, so it indexes the right-bottom corner; the library uses 3.
     */
    public static final int RIGHT_BOTOM = 2;

    final Drawable drawable;
    final int gravity;
    StickerIconEvent event;

    public BitmapStickerIcon(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
    }

    public void setIconEvent(StickerIconEvent event) {
        this.event = event;
    }
}
