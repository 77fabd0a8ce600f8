package com.solraria.tushar.photo_editer.util;

import android.graphics.Bitmap;

/**
 * Bitmaps handed from one screen to the next: the frame picked on frame_list, and the poster
 * captured by create_poster (or saved by filter_activity) that filter_activity shows.
 */
public class CommenUtil {

    /**
     * Static fields, so these bitmaps outlive the activity that set them.
     */
    public static Bitmap frame;
    public static Bitmap edited;
}
