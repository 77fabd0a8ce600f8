/*
 * A list adapter that shows one preview bitmap per effect, each in an image item. Taps are
 * reported by position through the shared base adapter.
 */
package com.solraria.tushar.photo_editer.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.solraria.tushar.photo_editer.R;
import com.solraria.tushar.photo_editer.modelclass.effect_list;

import java.util.ArrayList;

/**
 * Shows each effect preview bitmap.
 */
public class effect_adepter extends item_adepter<effect_list> {

    public interface OnItemListener extends item_adepter.OnItemListener {
    }

    public effect_adepter(Context context, ArrayList<effect_list> list, OnItemListener onItemListener) {
        // The root of item_image is cast to ImageView when an item is bound, so that layout must
        // keep an ImageView as its root.
        super(context, list, R.layout.item_image, onItemListener);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageBitmap(list.get(position).getBitmap());
    }
}
