package com.solraria.tushar.photo_editer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solraria.tushar.photo_editer.R;
import com.solraria.tushar.photo_editer.modelclass.effect_list;

import java.util.ArrayList;

/**
 * Shows each effect preview bitmap. A tap reports the item's adapter position.
 */
public class effect_adepter extends RecyclerView.Adapter<effect_adepter.MyViewHolder> {

    private Context context;
    private ArrayList<effect_list> list;
    private OnItemListener onItemListener;

    public interface OnItemListener {
        void onItemListener(int position);
    }

    public effect_adepter(Context context, ArrayList<effect_list> list, OnItemListener onItemListener) {
        this.context = context;
        this.list = list;
        this.onItemListener = onItemListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView item;

        MyViewHolder(View view) {
            super(view);
            item = (ImageView) view.findViewById(R.id.iv_item);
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
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.item.setImageBitmap(list.get(position).getBitmap());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
