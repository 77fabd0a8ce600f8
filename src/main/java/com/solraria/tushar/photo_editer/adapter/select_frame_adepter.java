package com.solraria.tushar.photo_editer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solraria.tushar.photo_editer.R;
import com.solraria.tushar.photo_editer.modelclass.select_frame_list;

import java.util.ArrayList;

/**
 * Shows each frame drawable of the list. A tap reports the item's adapter position.
 */
public class select_frame_adepter extends RecyclerView.Adapter<select_frame_adepter.MyViewHolder> {

    private Context context;
    private ArrayList<select_frame_list> list;
    private OnItemListener onItemListener;

    public interface OnItemListener {
        void onItemListener(int position);
    }

    public select_frame_adepter(Context context, ArrayList<select_frame_list> list, OnItemListener onItemListener) {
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
        holder.item.setImageResource(list.get(position).getBitmap_mask());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
