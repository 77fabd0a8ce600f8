package com.solraria.tushar.photo_editer.modelclass;

import android.graphics.Bitmap;

/**
 * Holds one effect preview bitmap by reference.
 */
public class effect_list {

    /**
     * The bitmap is held by reference, not copied.
     */
    Bitmap bitmap;

    public effect_list(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
