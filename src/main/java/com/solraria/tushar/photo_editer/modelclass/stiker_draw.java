/*
 * Pairs a Bitmap with a Drawable named sticker, both stored as given and exposed through getters
 * and setters. The package-private fields can also be reached from other classes in this package.
 */
package com.solraria.tushar.photo_editer.modelclass;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class stiker_draw {

    Bitmap bitmap_mask;
    Drawable sticker;

    public stiker_draw(Bitmap bitmap_mask, Drawable sticker) {
        this.bitmap_mask = bitmap_mask;
        this.sticker = sticker;
    }

    public Bitmap getBitmap_mask() {
        return bitmap_mask;
    }

    public void setBitmap_mask(Bitmap bitmap_mask) {
        this.bitmap_mask = bitmap_mask;
    }

    public Drawable getSticker() {
        return sticker;
    }

    public void setSticker(Drawable sticker) {
        this.sticker = sticker;
    }
}
