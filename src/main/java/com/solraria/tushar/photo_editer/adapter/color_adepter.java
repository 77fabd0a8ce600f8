package com.solraria.tushar.photo_editer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solraria.tushar.photo_editer.R;
import com.solraria.tushar.photo_editer.modelclass.color_list;

import java.util.ArrayList;

/**
 * Shows a swatch of each colour. A tap reports the item's adapter position.
 */
public class color_adepter extends RecyclerView.Adapter<color_adepter.MyViewHolder> {

    private Context context;
    private ArrayList<color_list> list;
    private OnItemListener onItemListener;

    public interface OnItemListener {
        void onItemListener(int position);
    }

    public color_adepter(Context context, ArrayList<color_list> list, OnItemListener onItemListener) {
        this.context = context;
        this.list = list;
        this.onItemListener = onItemListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        View item;

        MyViewHolder(View view) {
            super(view);
            item = (View) view.findViewById(R.id.v_color);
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
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_color, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.item.setBackgroundColor(list.get(position).getColor());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
