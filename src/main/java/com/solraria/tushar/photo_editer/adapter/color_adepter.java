/*
 * A list adapter that turns each colour of the list into a swatch. Taps reach the listener through
 * the shared click handling of the base adapter.
 */
package com.solraria.tushar.photo_editer.adapter;

import android.content.Context;

import com.solraria.tushar.photo_editer.R;
import com.solraria.tushar.photo_editer.modelclass.color_list;

import java.util.ArrayList;

/**
 * Shows a swatch of each colour.
 */
public class color_adepter extends item_adepter<color_list> {

    public interface OnItemListener extends item_adepter.OnItemListener {
    }

    public color_adepter(Context context, ArrayList<color_list> list, OnItemListener onItemListener) {
        super(context, list, R.layout.item_color, onItemListener);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The whole item view is painted with the colour int, so the item itself serves as the
        // swatch with no inner image.
        holder.itemView.setBackgroundColor(list.get(position).getColor());
    }
}
