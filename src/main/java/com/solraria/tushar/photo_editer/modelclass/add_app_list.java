/*
 * Pairs a Bitmap with a String name, each with a getter and a setter. The fields are
 * package-private, so classes in this package can also reach them directly.
 */
package com.solraria.tushar.photo_editer.modelclass;

import android.graphics.Bitmap;

public class add_app_list {

    Bitmap bitmap_mask;
    String name;

    public add_app_list(Bitmap bitmap_mask, String name) {
        this.bitmap_mask = bitmap_mask;
        this.name = name;
    }

    public Bitmap getBitmap_mask() {
        return bitmap_mask;
    }

    public void setBitmap_mask(Bitmap bitmap_mask) {
        this.bitmap_mask = bitmap_mask;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
