/*
 * A list adapter that shows each frame's drawable resource in an image item and reports taps by
 * position. sticker_adepter extends it, and passes a list of the same model type, to make the
 * sticker strip.
 */
package com.solraria.tushar.photo_editer.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.solraria.tushar.photo_editer.R;
import com.solraria.tushar.photo_editer.modelclass.select_frame_list;

import java.util.ArrayList;

/**
 * Shows each frame drawable of the list.
 */
public class select_frame_adepter extends item_adepter<select_frame_list> {

    /**
     * Its own listener subtype lets callers pass a listener typed to this adapter, while the base
     * adapter still accepts it.
     */
    public interface OnItemListener extends item_adepter.OnItemListener {
    }

    public select_frame_adepter(Context context, ArrayList<select_frame_list> list, OnItemListener onItemListener) {
        // item_image is shared with the effect list; its ImageView root is cast when an item is
        // bound.
        super(context, list, R.layout.item_image, onItemListener);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(list.get(position).getBitmap_mask());
    }
}
