/*
 * A list adapter that draws the same sample word in each font of the list. The font is loaded from
 * the app's assets by its path, and taps are reported through the base adapter.
 */
package com.solraria.tushar.photo_editer.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.solraria.tushar.photo_editer.R;
import com.solraria.tushar.photo_editer.modelclass.fonts_list;

import java.util.ArrayList;

/**
 * Shows a sample word in each font.
 */
public class fonts_adepter extends item_adepter<fonts_list> {

    public interface OnItemListener extends item_adepter.OnItemListener {
    }

    public fonts_adepter(Context context, ArrayList<fonts_list> list, OnItemListener onItemListener) {
        // The root of item_font is cast to TextView when an item is bound.
        super(context, list, R.layout.item_font, onItemListener);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        TextView sample = (TextView) holder.itemView;
        // The sample is the fixed word "Abc", not the text stored in the model.
        sample.setText("Abc");
        // createFromAsset loads the typeface from its asset path on every bind, so scrolling loads
        // the same font again.
        sample.setTypeface(Typeface.createFromAsset(context.getAssets(), list.get(position).getFont()));
    }
}
