/*
 * A generic RecyclerView adapter that the item lists build on. It inflates one view of the given
 * layout per holder and gives each holder a single click listener. A tap hands the holder's
 * current position to the listener. Subclasses fill in only onBindViewHolder, reading the shared
 * context and list, and the item count follows the list's size.
 */
package com.solraria.tushar.photo_editer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * What the item lists share: each item is one view of the given layout, which the subclass fills
 * from its model, and a tap reports the item's adapter position.
 */
public abstract class item_adepter<T> extends RecyclerView.Adapter<item_adepter.MyViewHolder> {

    /**
     * Left package-private so that subclasses can read the context and the list while binding
     * items.
     */
    Context context;
    ArrayList<T> list;
    /**
     * The layout resource inflated for every holder; its root view is what subclasses cast and
     * fill.
     */
    private int layout;
    private OnItemListener onItemListener;

    public interface OnItemListener {
        void onItemListener(int position);
    }

    item_adepter(Context context, ArrayList<T> list, int layout, OnItemListener onItemListener) {
        this.context = context;
        this.list = list;
        this.layout = layout;
        this.onItemListener = onItemListener;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        MyViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches holder views itself.
        final MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, not when the holder is made, because
                // a holder is reused for other positions. It can be RecyclerView.NO_POSITION (-1)
                // while the item is being removed.
                onItemListener.onItemListener(holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public int getItemCount() {
        // The list is kept by reference, so a change made elsewhere shows up here only once the
        // adapter is notified.
        return list.size();
    }
}
