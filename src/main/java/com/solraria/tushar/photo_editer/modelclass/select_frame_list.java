/*
 * Wraps one Integer named bitmap_mask, which may be null, behind a getter and a setter.
 */
package com.solraria.tushar.photo_editer.modelclass;

public class select_frame_list {

    Integer bitmap_mask;

    public select_frame_list(Integer bitmap_mask) {
        this.bitmap_mask = bitmap_mask;

    }

    public Integer getBitmap_mask() {
        return bitmap_mask;
    }

    public void setBitmap_mask(Integer bitmap_mask) {
        this.bitmap_mask = bitmap_mask;
    }
}
