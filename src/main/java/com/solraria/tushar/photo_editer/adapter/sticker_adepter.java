package com.solraria.tushar.photo_editer.adapter;

import android.content.Context;

import com.solraria.tushar.photo_editer.modelclass.select_frame_list;

import java.util.ArrayList;

/**
 * The sticker strip: each sticker drawable of the list, shown and tapped as in the frame list.
 */
public class sticker_adepter extends select_frame_adepter {

    /**
     * Its own listener type; taps report the position just as in the frame list.
     */
    public interface OnItemListener extends select_frame_adepter.OnItemListener {
    }

    /**
     * Uses select_frame_adepter's item_image layout and binding without change.
     */
    public sticker_adepter(Context context, ArrayList<select_frame_list> list, OnItemListener onItemListener) {
        super(context, list, onItemListener);
    }
}
