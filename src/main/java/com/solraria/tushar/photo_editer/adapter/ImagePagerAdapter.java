/*
 * A ViewPager adapter with one ImageView page for each frame in the list, showing that frame's
 * drawable resource. The pager calls instantiateItem and destroyItem as pages come into and leave
 * its window, and the page view itself serves as the key object for each page. A tap on a page
 * reports that page's position to the listener.
 */
package com.solraria.tushar.photo_editer.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solraria.tushar.photo_editer.R;
import com.solraria.tushar.photo_editer.modelclass.select_frame_list;

import java.util.ArrayList;

/**
 * Pages over the frame drawables; a tap on a page reports its position.
 */
public class ImagePagerAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<select_frame_list> list;
    private OnItemListener onItemListener;

    public interface OnItemListener {
        void onItemListener(int position);
    }

    public ImagePagerAdapter(Context context, ArrayList<select_frame_list> list, OnItemListener onItemListener) {
        this.context = context;
        this.list = list;
        this.onItemListener = onItemListener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The page is inflated with attachToRoot false and added by hand below, so it lands in the
        // container exactly once.
        ImageView page = (ImageView) LayoutInflater.from(context).inflate(R.layout.item_image, container, false);
        page.setImageResource(list.get(position).getBitmap_mask());
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position was captured when the page was built; pages are made again for each
                // position, so it stays correct.
                onItemListener.onItemListener(position);
            }
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the very view that instantiateItem returned for this position.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Because the key object is the page view itself, identity is enough to match them.
        return view == object;
    }
}
