package com.solraria.tushar.photo_editer.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solraria.tushar.photo_editer.R;
import com.solraria.tushar.photo_editer.modelclass.fonts_list;

import java.util.ArrayList;

/**
 * Shows a sample word in each font. A tap reports the item's adapter position.
 */
public class fonts_adepter extends RecyclerView.Adapter<fonts_adepter.MyViewHolder> {

    private Context context;
    private ArrayList<fonts_list> list;
    private OnItemListener onItemListener;

    public interface OnItemListener {
        void onItemListener(int position);
    }

    public fonts_adepter(Context context, ArrayList<fonts_list> list, OnItemListener onItemListener) {
        this.context = context;
        this.list = list;
        this.onItemListener = onItemListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView item;

        MyViewHolder(View view) {
            super(view);
            item = (TextView) view.findViewById(R.id.tv_font);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemListener.onItemListener(getAdapterPosition());
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_font, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.item.setText("Abc");
        holder.item.setTypeface(Typeface.createFromAsset(context.getAssets(), list.get(position).getFont()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
