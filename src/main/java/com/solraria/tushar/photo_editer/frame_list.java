/*
 * Shows a one-column list of 20 frame images and, when one is tapped, loads it as the frame for
 * the poster screen. Each entry holds only a drawable resource id; the full bitmap is decoded into
 * CommenUtil.frame inside the interstitial callback, just before create_poster starts, so that
 * screen reads the frame just chosen. When offline, a tap shows an alert and neither decodes a
 * frame nor opens the next screen. A banner ad is added in onCreate and destroyed in onDestroy.
 */
package com.solraria.tushar.photo_editer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.solraria.tushar.photo_editer.adapter.select_frame_adepter;
import com.solraria.tushar.photo_editer.modelclass.select_frame_list;
import com.solraria.tushar.photo_editer.util.CommenUtil;

import java.util.ArrayList;

public class frame_list extends AppCompatActivity {
    private RecyclerView rv_list_item;
    private ArrayList<select_frame_list> change_frame_list;
    private Bitmap first;
    private select_frame_adepter frame_adapter;
    private ImageButton btn_back;
    Button btn_photo;
    AdView mAdView;
    RelativeLayout bannerAdContainer;


    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_list);
        rv_list_item = (RecyclerView) findViewById(R.id.rv_list_item);
        btn_back = (ImageButton) findViewById(R.id.btn_back);
        // recycle_view_code needs rv_list_item found first, since it sets the layout manager and
        // adapter on it.
        recycle_view_code();

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // loadAd only needs the layout loaded by setContentView, so running it after the list is
        // set up is fine.
        loadAd();
    }


    @Override
    public void onDestroy() {
        // The null check covers an activity destroyed before loadAd assigned the banner.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }


    private void loadAd() {
        bannerAdContainer =(RelativeLayout)findViewById(R.id.Banner_ads);
        // Same banner setup as filter_activity: the fb_banner string resource is the ad unit id
        // and the banner is 50dp high.
        mAdView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        bannerAdContainer.addView(mAdView);
        mAdView.loadAd();
    }

    private void recycle_view_code() {
        // The order here is the order shown and the position the listener receives: frame01 is
        // position 0 and frame20 is position 19.
        change_frame_list = new ArrayList<>();
        change_frame_list.add(new select_frame_list(R.drawable.frame01));
        change_frame_list.add(new select_frame_list(R.drawable.frame02));
        change_frame_list.add(new select_frame_list(R.drawable.frame03));
        change_frame_list.add(new select_frame_list(R.drawable.frame04));
        change_frame_list.add(new select_frame_list(R.drawable.frame05));
        change_frame_list.add(new select_frame_list(R.drawable.frame06));
        change_frame_list.add(new select_frame_list(R.drawable.frame07));
        change_frame_list.add(new select_frame_list(R.drawable.frame08));
        change_frame_list.add(new select_frame_list(R.drawable.frame09));
        change_frame_list.add(new select_frame_list(R.drawable.frame10));
        change_frame_list.add(new select_frame_list(R.drawable.frame11));
        change_frame_list.add(new select_frame_list(R.drawable.frame12));
        change_frame_list.add(new select_frame_list(R.drawable.frame13));
        change_frame_list.add(new select_frame_list(R.drawable.frame14));
        change_frame_list.add(new select_frame_list(R.drawable.frame15));
        change_frame_list.add(new select_frame_list(R.drawable.frame16));
        change_frame_list.add(new select_frame_list(R.drawable.frame17));
        change_frame_list.add(new select_frame_list(R.drawable.frame18));
        change_frame_list.add(new select_frame_list(R.drawable.frame19));
        change_frame_list.add(new select_frame_list(R.drawable.frame20));

        frame_adapter = new select_frame_adepter(this, change_frame_list, new select_frame_adepter.OnItemListener() {
            @Override
            public void onItemListener(final int position) {
                if (!FbAd.getInstance().isInternetOn(frame_list.this)) {
                    FbAd.getInstance().alert(frame_list.this);
                } else {
                    FbAd.getInstance().displayInterstitial(frame_list.this, new FbAd.MyCallback() {
                        @Override
                        public void callbackCall() {
                            // decodeResource builds a new full bitmap from the drawable on each
                            // tap, replacing the earlier CommenUtil.frame; getBitmap_mask supplies
                            // the int resource id that decodeResource needs.
                            CommenUtil.frame=BitmapFactory.decodeResource(getResources(),change_frame_list.get(position).getBitmap_mask());
                            Intent i = new Intent(frame_list.this, create_poster.class);
                            startActivity(i);
                        }
                    });
                }
            }
        });
        // A span count of 1 makes the grid a single vertical column.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        rv_list_item.setLayoutManager(mLayoutManager);
        rv_list_item.setItemAnimator(new DefaultItemAnimator());
        rv_list_item.setAdapter(frame_adapter);
    }
}
