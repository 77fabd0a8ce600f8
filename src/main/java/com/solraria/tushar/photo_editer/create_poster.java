/*
 * Poster editor screen: it shows a frame image over a background picture drawn by the poster view
 * sod_shape, and lets the user add drawable stickers and text stickers on two separate StickerView
 * layers. onCreate reads the starting frame from the static CommenUtil.frame, binds the views,
 * then sets up the tab bar, the frame lists, the sticker icons and the sticker list, and finally
 * loads a banner ad. Picking a frame and saving are both gated by FbAd: offline it shows FbAd's
 * alert, and online the work runs in the interstitial's callback. Saving copies the drawing cache
 * of rl_amtem into CommenUtil.edited and then opens filter_activity. The add-text and edit-text
 * dialogs share font_text, color_lists and fonts_lists, and each dialog rebuilds the two lists
 * when it opens.
 */
package com.solraria.tushar.photo_editer;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.solraria.tushar.photo_editer.adapter.ImagePagerAdapter;
import com.solraria.tushar.photo_editer.adapter.color_adepter;
import com.solraria.tushar.photo_editer.adapter.fonts_adepter;
import com.solraria.tushar.photo_editer.adapter.select_frame_adepter;
import com.solraria.tushar.photo_editer.adapter.sticker_adepter;
import com.solraria.tushar.photo_editer.drawing.poster;
import com.solraria.tushar.photo_editer.modelclass.color_list;
import com.solraria.tushar.photo_editer.modelclass.fonts_list;
import com.solraria.tushar.photo_editer.modelclass.select_frame_list;
import com.solraria.tushar.photo_editer.util.CommenUtil;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Keeps all editor state in fields that onCreate fills and that the click, dialog and sticker
 * callbacks later read and overwrite.
 */
public class create_poster extends AppCompatActivity {

    /**
     * Built in frame_list_code; its tap callback decodes the chosen frame into iv_main_frames and
     * closes the frame list.
     */
    ImagePagerAdapter imagePagerAdapter;
    /**
     * Frame resources for the picker. Both recycle_view_code and frame_list_code assign it, and
     * the tap callbacks read the field at tap time, so they see whichever list was assigned last.
     */
    private ArrayList<select_frame_list> change_frame_list;
    private ArrayList<select_frame_list> change_sticker_list;
    /**
     * Rebuilt by color_rv each time a text dialog opens; the colour callbacks index into it by
     * adapter position.
     */
    private ArrayList<color_list> color_lists;
    /**
     * Rebuilt by fonts_rv each time a text dialog opens; the font callbacks take the asset path at
     * the tapped position.
     */
    private ArrayList<fonts_list> fonts_lists;
    /**
     * Tag used by the sticker listeners' debug logs.
     */
    private static String TAG = create_poster.class.getSimpleName();
    /**
     * Text sticker set up in sticker_view_coding with a transparent background and centred black
     * text.
     */
    private TextSticker sticker;

    private TextView tv_gallary, tv_frames, tv_sticer, tv_text;
    private LinearLayout lil_gallary, lil_frames, lil_sticer, lil_text;
    private RecyclerView rv_list_item, rv_list_item_edit, rv_list_item1, rv_list_stiker;
    private ImageView iv_gallary, iv_frames, iv_sticer, iv_text;
    private ImageView iv_main_frames;
    private ImageView btn_save;
    private ImageButton btn_back;
    private ImageView btn_lilstiker_close;
    /**
     * sticker_view receives the drawable stickers from the sticker panel, and text_ticker_view
     * receives the text stickers; only text_ticker_view's click listener opens the edit dialog.
     */
    private StickerView sticker_view, text_ticker_view;
    private RelativeLayout lil_stiker;
    private Drawable drawable;
    /**
     * Custom poster view that receives the background bitmap through setGallary: a default image
     * at start and later the picked gallery image.
     */
    private poster sod_shape;
    private Bitmap bm_gallary;
    private RelativeLayout rl_amtem;
    private RelativeLayout rl_frame_list;
    private select_frame_adepter frame_adapter;
    private Bitmap first;
    public sticker_adepter sticker_adapter;
    public fonts_adepter fonts_adepter;
    public color_adepter color_adepters;
    private int text_colot;
    private int text_style;
    /**
     * Both point into whichever dialog was inflated most recently, since each dialog opening
     * reassigns them.
     */
    private ImageView btn_ok, editebtn_ok;
    /**
     * Text of the open dialog, written by the TextWatcher of both dialogs. fonts_rv also copies
     * its value at call time into every fonts_list entry.
     */
    private String font_text = " ";
    /**
     * Starting frame copied from the static CommenUtil.frame. If that is null, the frame ImageView
     * starts with no image.
     */
    private Bitmap bitmap_ori;
    private EditText editText, editText_chnge;
    /**
     * Colour for a new text sticker. The add dialog resets it to black each time it opens, and a
     * colour tap in that dialog overwrites it.
     */
    private int add_color = Color.BLACK;
    /**
     * Colour for the text sticker being edited. It is seeded from that sticker's own colour when
     * the edit dialog opens.
     */
    private int replace_color = Color.BLACK;
    /**
     * add_typeface starts as fonts/ar.ttf in each add dialog; replace_typeface starts as the
     * clicked sticker's typeface.
     */
    private Typeface add_typeface, replace_typeface;
    private RecyclerView rv_list_font, rv_list_font_edit;
    /**
     * Banner created in loadAd and released in onDestroy.
     */
    AdView mAdView;
    RelativeLayout bannerAdContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before find_view, because every findViewById call reads from it.
        setContentView(R.layout.activity_create_poster);

        // Read here, but only applied in img_frameset_code once the views are bound.
        bitmap_ori = CommenUtil.frame;

        // Must come before every later step, since they all use the views bound here; it also
        // builds the frame picker through recycle_view_code.
        find_view();

        // Default background until the user picks a gallery image.
        sod_shape.setGallary(BitmapFactory.decodeResource(this.getResources(), R.drawable.img));

        img_frameset_code();

        // sticker_view_coding below configures both sticker views before stiker_rv fills the panel
        // whose taps add stickers.
        onClick_events();
        frame_list_code();
        sticker_view_coding();

        stiker_rv();
        // Runs last, so a slow or failing ad setup comes after the editor is usable.
        loadAd();

    }

    @Override
    protected void onResume() {
        // Unlocks both sticker layers that the save button locked, so stickers can be moved again
        // after returning from the interstitial or filter_activity. On the first start this does
        // nothing visible.
        sticker_view.setLocked(false);
        text_ticker_view.setLocked(false);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // mAdView is only assigned once loadAd has run, so the check covers an activity destroyed
        // before that point.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    private void loadAd() {

        bannerAdContainer = (RelativeLayout)findViewById(R.id.Banner_ads);
        // The placement id comes from the fb_banner string resource, and the size is the library's
        // 50dp-high banner.
        mAdView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        // The view is placed in the Banner_ads container before loading, so whatever the ad
        // library loads appears there.
        bannerAdContainer.addView(mAdView);
        mAdView.loadAd();
    }

    /**
     * Builds the 20-frame list and the picker in rv_list_item1. find_view calls it only after
     * rv_list_item1 is bound, so it cannot run any earlier.
     */
    private void recycle_view_code() {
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

                // Offline, the tap only shows FbAd's alert and the frame stays as it was. Online,
                // the frame changes only when FbAd calls callbackCall after the interstitial.
                if (!FbAd.getInstance().isInternetOn(create_poster.this)) {
                    FbAd.getInstance().alert(create_poster.this);
                } else {
                    FbAd.getInstance().displayInterstitial(create_poster.this, new FbAd.MyCallback() {
                        @Override
                        public void callbackCall() {

                            // position is final so that the later callback uses the tapped index.
                            // Glide loads the drawable resource into the frame view, and the
                            // picker is hidden once the load is queued.
                            Glide.with(create_poster.this).load(change_frame_list.get(position).getBitmap_mask()).into(iv_main_frames);
                            rl_frame_list.setVisibility(View.GONE);

                        }
                    });
                }


            }
        });
        // A GridLayoutManager with a span count of 1 lays the frames out in a single column.
        RecyclerView.LayoutManager mLayoutManager2 = new GridLayoutManager(this, 1);
        rv_list_item1.setLayoutManager(mLayoutManager2);
        rv_list_item1.setItemAnimator(new DefaultItemAnimator());
        rv_list_item1.setAdapter(frame_adapter);


    }

    /**
     * Binds views by id and casts them. An id missing from the layout gives null here, and a wrong
     * view type throws ClassCastException. The method ends by calling recycle_view_code, which
     * needs rv_list_item1.
     */
    public void find_view() {

        btn_back = (ImageButton) findViewById(R.id.btn_back);
        rl_amtem = (RelativeLayout) findViewById(R.id.rl_amtem);
        // The frame picker is stored in rv_list_item1 although its layout id is rv_list_item. The
        // field rv_list_item is reassigned per add dialog to that dialog's colour list.
        rv_list_item1 = (RecyclerView) findViewById(R.id.rv_list_item);
        iv_gallary = (ImageView) findViewById(R.id.iv_gallary);
        iv_frames = (ImageView) findViewById(R.id.iv_frames);
        iv_sticer = (ImageView) findViewById(R.id.iv_sticer);
        iv_text = (ImageView) findViewById(R.id.iv_text);
        // The poster view that draws the background picture.
        sod_shape = (poster) findViewById(R.id.sod_shape);


        rl_frame_list = (RelativeLayout) findViewById(R.id.rl_frame_list);
        btn_save = (ImageView) findViewById(R.id.btn_save);

        lil_stiker = (RelativeLayout) findViewById(R.id.lil_stiker);
        rv_list_stiker = (RecyclerView) findViewById(R.id.rv_list_stiker);
        btn_lilstiker_close = (ImageView) findViewById(R.id.btn_lilstiker_close);
        sticker_view = (StickerView) findViewById(R.id.sticker_view);

        text_ticker_view = (StickerView) findViewById(R.id.text_ticker_view);

        iv_main_frames = (ImageView) findViewById(R.id.iv_main_frames);
        tv_gallary = (TextView) findViewById(R.id.tv_gallary);
        tv_frames = (TextView) findViewById(R.id.tv_frames);
        tv_sticer = (TextView) findViewById(R.id.tv_sticer);
        tv_text = (TextView) findViewById(R.id.tv_text);
        lil_gallary = (LinearLayout) findViewById(R.id.lil_gallary);
        lil_frames = (LinearLayout) findViewById(R.id.lil_frames);
        lil_sticer = (LinearLayout) findViewById(R.id.lil_sticer);
        lil_text = (LinearLayout) findViewById(R.id.lil_text);
        recycle_view_code();


    }

    public void img_frameset_code() {
        // Shows the starting frame; a frame picked later replaces it.
        iv_main_frames.setImageBitmap(bitmap_ori);


    }

    /**
     * Wires the tab bar. Each tab first calls vissiblity_gone to turn every tab black and hide the
     * sticker panel, then tints itself #73C439 and opens its own panel, picker or dialog.
     */
    public void onClick_events() {

        lil_gallary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vissiblity_gone();
                iv_gallary.setColorFilter(Color.parseColor("#73C439"));
                tv_gallary.setTextColor(Color.parseColor("#73C439"));

                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select File"), 6);

            }
        });
        lil_frames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vissiblity_gone();
                iv_frames.setColorFilter(Color.parseColor("#73C439"));
                tv_frames.setTextColor(Color.parseColor("#73C439"));
                // The frame list stays open until a frame is picked or back is pressed;
                // vissiblity_gone does not hide it.
                rl_frame_list.setVisibility(View.VISIBLE);
            }
        });
        lil_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vissiblity_gone();
                iv_text.setColorFilter(Color.parseColor("#73C439"));
                tv_text.setTextColor(Color.parseColor("#73C439"));
                // Reset on each opening, so a new sticker starts black in fonts/ar.ttf whatever
                // the previous one used.
                add_color = Color.BLACK;
                add_typeface = Typeface.createFromAsset(getAssets(), "fonts/ar.ttf");

                AlertDialog.Builder builder = new AlertDialog.Builder(create_poster.this);
                LayoutInflater inflater1 = getLayoutInflater();
                // A fresh dialog layout each time, so editText, btn_ok and the two RecyclerViews
                // always refer to the dialog being opened.
                View dialogView = inflater1.inflate(R.layout.alert_edit_information1, null);
                builder.setView(dialogView);
                editText = (EditText) dialogView.findViewById(R.id.editTextInformationName);

                btn_ok = (ImageView) dialogView.findViewById(R.id.btn_ok);
                rv_list_font = (RecyclerView) dialogView.findViewById(R.id.rv_list_font);
                rv_list_item = (RecyclerView) dialogView.findViewById(R.id.rv_list_item);
                // Rebuilds color_lists and fonts_lists before the adapters below index into them.
                color_rv();
                fonts_rv();

                // A colour tap stores the colour for the new sticker and previews it on the typed
                // text.
                color_adepters = new color_adepter(create_poster.this, color_lists, new color_adepter.OnItemListener() {
                    @Override
                    public void onItemListener(int position) {
                        add_color = color_lists.get(position).getColor();
                        editText.setTextColor(add_color);
                    }
                });
                RecyclerView.LayoutManager mLayoutManager1 = new LinearLayoutManager(create_poster.this, LinearLayoutManager.HORIZONTAL, false);
                rv_list_item.setLayoutManager(mLayoutManager1);
                rv_list_item.setItemAnimator(new DefaultItemAnimator());
                rv_list_item.setAdapter(color_adepters);

                fonts_adepter = new fonts_adepter(create_poster.this, fonts_lists, new fonts_adepter.OnItemListener() {
                    @Override
                    public void onItemListener(int position) {

                        // Typeface.createFromAsset throws if the asset path does not exist. The
                        // chosen face is previewed in the EditText and kept for the new sticker.
                        add_typeface = Typeface.createFromAsset(getAssets(), fonts_lists.get(position).getFont());
                        editText.setTypeface(add_typeface);
                    }
                });
                RecyclerView.LayoutManager mLayoutManager11 = new LinearLayoutManager(create_poster.this, LinearLayoutManager.HORIZONTAL, false);
                rv_list_font.setLayoutManager(mLayoutManager11);
                rv_list_font.setItemAnimator(new DefaultItemAnimator());
                rv_list_font.setAdapter(fonts_adepter);
                editText.setHint("Enter Text");
                // Copies the whole field on every change, so font_text always holds the full
                // current text, not just the edited part.
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        font_text = editText.getText().toString();

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

                // The dialog is created before the OK listener is set, because the listener
                // dismisses this instance.
                final AlertDialog alertDialog = builder.create();
                // font_text is shared with the edit dialog, so it starts empty here, and OK
                // without typing adds nothing.
                font_text = "";
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With empty text the dialog stays open and no sticker is added.
                        if (!font_text.equals("")) {
                            // The text, colour and typeface come from this dialog's state. Setting
                            // a max size of 14f before resizeText sizes the text within the
                            // sticker.
                            text_ticker_view.addSticker(new TextSticker(getApplicationContext())
                                    .setText(font_text)
                                    .setMaxTextSize(14f)
                                    .setTextColor(add_color)
                                    .setTypeface(add_typeface)
                                    .resizeText(), 2);
                            alertDialog.dismiss();
                        }
                    }
                });
                // Shown only after every listener and adapter is attached.
                alertDialog.show();

            }

        });

        lil_sticer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vissiblity_gone();
                iv_sticer.setColorFilter(Color.parseColor("#73C439"));
                tv_sticer.setTextColor(Color.parseColor("#73C439"));
                lil_stiker.setVisibility(View.VISIBLE);
            }
        });

        btn_lilstiker_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vissiblity_gone();
            }
        });

        // The sticker views are locked before the snapshot is taken. Offline they are unlocked
        // straight after the alert, and otherwise by onResume when the user comes back.
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both layers are locked before the drawing cache is built.
                sticker_view.setLocked(true);
                text_ticker_view.setLocked(true);

                // The drawing cache of rl_amtem is the image that is saved.
                rl_amtem.setDrawingCacheEnabled(true);
                rl_amtem.buildDrawingCache();
                // The copy to an immutable ARGB_8888 bitmap makes CommenUtil.edited independent of
                // the view's cache bitmap, which the view may rebuild or free.
                CommenUtil.edited = rl_amtem.getDrawingCache().copy(Bitmap.Config.ARGB_8888, false);
                // The snapshot is stored even when offline; only opening filter_activity waits for
                // connectivity and the interstitial.
                if (!FbAd.getInstance().isInternetOn(create_poster.this)) {
                    FbAd.getInstance().alert(create_poster.this);
                    sticker_view.setLocked(false);
                    text_ticker_view.setLocked(false);
                } else {
                    FbAd.getInstance().displayInterstitial(create_poster.this, new FbAd.MyCallback() {

                        @Override
                        public void callbackCall() {

                            // No extras are passed; the snapshot travels through the static
                            // CommenUtil.edited.
                            startActivity(new Intent(create_poster.this, filter_activity.class));

                        }
                    });
                }


            }
        });
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the override below, so the back button in the toolbar also closes
                // an open frame list first.
                onBackPressed();
            }
        });


    }

    /**
     * Only a successful result with request code 6 from the gallery tab is handled. Cancelling the
     * picker leaves the background unchanged.
     */
    @Override
    public void onActivityResult(int requestcode, int resultcode, Intent data) {
        super.onActivityResult(requestcode, resultcode, data);
        if (resultcode == RESULT_OK) {
            if (requestcode == 6) {
                onSelectFromGalleryResult(data);
            }
        }
    }


    @SuppressWarnings("deprecation")
    private void onSelectFromGalleryResult(Intent data) {
        // A null Intent, which can come with an OK result, is ignored.
        if (data != null) {
            try {
                // getBitmap decodes the full image from the returned URI. If it throws
                // IOException, the stack trace is printed and the previous background stays.
                bm_gallary = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
                sod_shape.setGallary(bm_gallary);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Back closes an open frame list first, and finishes the activity only when the list is
     * hidden. The sticker panel is not checked here.
     */
    @Override
    public void onBackPressed() {


        if (rl_frame_list.getVisibility() == View.VISIBLE) {
            rl_frame_list.setVisibility(View.GONE);
        } else {
            finish();
        }

    }


    /**
     * Rebuilds change_frame_list with the same 20 frames in the same order and creates
     * imagePagerAdapter. Because the order matches, a position means the same frame in either
     * list.
     */
    private void frame_list_code() {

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

        imagePagerAdapter = new ImagePagerAdapter(this, change_frame_list, new ImagePagerAdapter.OnItemListener() {
            @Override
            public void onItemListener(int position) {
                // decodeResource decodes on the calling thread, unlike the Glide path in
                // recycle_view_code. The list is closed right after.
                iv_main_frames.setImageBitmap(BitmapFactory.decodeResource(getResources(),
                        change_frame_list.get(position).getBitmap_mask()));
                rl_frame_list.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Fills the sticker panel with 28 drawables, a1 to a29 without a20, in a horizontal list. Each
     * tap adds a new DrawableSticker, so one image can be added any number of times.
     */
    private void stiker_rv() {

        change_sticker_list = new ArrayList<>();
        change_sticker_list.add(new select_frame_list(R.drawable.a1));
        change_sticker_list.add(new select_frame_list(R.drawable.a2));
        change_sticker_list.add(new select_frame_list(R.drawable.a3));
        change_sticker_list.add(new select_frame_list(R.drawable.a4));
        change_sticker_list.add(new select_frame_list(R.drawable.a5));
        change_sticker_list.add(new select_frame_list(R.drawable.a6));
        change_sticker_list.add(new select_frame_list(R.drawable.a7));
        change_sticker_list.add(new select_frame_list(R.drawable.a8));
        change_sticker_list.add(new select_frame_list(R.drawable.a9));
        change_sticker_list.add(new select_frame_list(R.drawable.a10));
        change_sticker_list.add(new select_frame_list(R.drawable.a11));
        change_sticker_list.add(new select_frame_list(R.drawable.a12));
        change_sticker_list.add(new select_frame_list(R.drawable.a13));
        change_sticker_list.add(new select_frame_list(R.drawable.a14));
        change_sticker_list.add(new select_frame_list(R.drawable.a15));
        change_sticker_list.add(new select_frame_list(R.drawable.a16));
        change_sticker_list.add(new select_frame_list(R.drawable.a17));
        change_sticker_list.add(new select_frame_list(R.drawable.a18));
        change_sticker_list.add(new select_frame_list(R.drawable.a19));
        change_sticker_list.add(new select_frame_list(R.drawable.a21));
        change_sticker_list.add(new select_frame_list(R.drawable.a22));
        change_sticker_list.add(new select_frame_list(R.drawable.a23));
        change_sticker_list.add(new select_frame_list(R.drawable.a24));
        change_sticker_list.add(new select_frame_list(R.drawable.a25));
        change_sticker_list.add(new select_frame_list(R.drawable.a26));
        change_sticker_list.add(new select_frame_list(R.drawable.a27));
        change_sticker_list.add(new select_frame_list(R.drawable.a28));
        change_sticker_list.add(new select_frame_list(R.drawable.a29));

        sticker_adapter = new sticker_adepter(this, change_sticker_list, new sticker_adepter.OnItemListener() {
            @Override
            public void onItemListener(int position) {
                // The resource id of the tapped entry is turned into a drawable, which is wrapped
                // in a sticker on the drawable layer.
                sticker_view.addSticker(new DrawableSticker(ContextCompat.getDrawable(create_poster.this,
                        change_sticker_list.get(position).getBitmap_mask())));
            }
        });
        RecyclerView.LayoutManager mLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rv_list_stiker.setLayoutManager(mLayoutManager2);
        rv_list_stiker.setItemAnimator(new DefaultItemAnimator());
        rv_list_stiker.setAdapter(sticker_adapter);


    }

    /**
     * Parses each entry of R.array.colors with Color.parseColor, which accepts #RRGGBB or
     * #AARRGGBB or a colour name and throws IllegalArgumentException otherwise. For example
     * "#FF0000" becomes 0xFFFF0000 and is logged as -65536. The adapter made here sets only
     * add_color, and both dialogs replace color_adepters with their own right after calling this.
     */
    private void color_rv() {

        String[] colors = getApplicationContext().getResources().getStringArray(R.array.colors);
        color_lists = new ArrayList<>();
        for (int i = 0; i < colors.length; i++) {
            int newColor = Color.parseColor(colors[i]);
            color_lists.add(new color_list(newColor));
            Log.e("newColor", "" + newColor);

        }
        color_adepters = new color_adepter(this, color_lists, new color_adepter.OnItemListener() {
            @Override
            public void onItemListener(int position) {
                add_color = color_lists.get(position).getColor();

            }
        });

    }

    /**
     * Lists 47 font asset paths in display order. Each entry gets the value font_text holds at
     * this call as its text, and since strings are immutable, later typing does not change those
     * entries. The callers replace fonts_adepter right after.
     */
    private void fonts_rv() {
        fonts_lists = new ArrayList<fonts_list>();

        fonts_lists.add(new fonts_list(font_text, "fonts/ar.ttf"));
        fonts_lists.add(new fonts_list(font_text, "fonts/b2.ttf"));
        fonts_lists.add(new fonts_list(font_text, "fonts/b3.ttf"));
        fonts_lists.add(new fonts_list(font_text, "fonts/b4.ttf"));
        fonts_lists.add(new fonts_list(font_text, "fonts/b5.ttf"));
        fonts_lists.add(new fonts_list(font_text, "fonts/b6.ttf"));
        fonts_lists.add(new fonts_list(font_text, "fonts/b7.ttf"));
        fonts_lists.add(new fonts_list(font_text, "fonts/b8.ttf"));
        fonts_lists.add(new fonts_list(font_text, "fonts/b9.ttf"));
        fonts_lists.add(new fonts_list(font_text, "fonts/b10.ttf"));
        fonts_lists.add(new fonts_list(font_text, "fonts/b10.ttf"));
        fonts_lists.add(new fonts_list(font_text, "fonts/b11.ttf"));
        fonts_lists.add(new fonts_list(font_text, "fonts/b12.ttf"));
        fonts_lists.add(new fonts_list(font_text, "fonts/b13.ttf"));
        fonts_lists.add(new fonts_list(font_text, "fonts/b14.ttf"));
        fonts_lists.add(new fonts_list(font_text, "fonts/b15.ttf"));
        fonts_lists.add(new fonts_list(font_text, "fonts/b16.ttf"));
        fonts_lists.add(new fonts_list(font_text, "fonts/b17.ttf"));
        fonts_lists.add(new fonts_list(font_text, "fonts/b20.ttf"));
        fonts_lists.add(new fonts_list(font_text, "fonts/b21.ttf"));
        fonts_lists.add(new fonts_list(font_text, "fonts/b24.ttf"));
        fonts_lists.add(new fonts_list(font_text, "fonts/b25.ttf"));
        fonts_lists.add(new fonts_list(font_text, "fonts/b28.ttf"));
        fonts_lists.add(new fonts_list(font_text, "fonts/b29.ttf"));
        fonts_lists.add(new fonts_list(font_text, "fonts/b30.ttf"));
        fonts_lists.add(new fonts_list(font_text, "fonts/b33.ttf"));
        fonts_lists.add(new fonts_list(font_text, "fonts/b35.ttf"));
        fonts_lists.add(new fonts_list(font_text, "fonts/b37.ttf"));
        fonts_lists.add(new fonts_list(font_text, "fonts/b39.ttf"));
        fonts_lists.add(new fonts_list(font_text, "fonts/b40.ttf"));
        fonts_lists.add(new fonts_list(font_text, "fonts/b41.ttf"));
        fonts_lists.add(new fonts_list(font_text, "fonts/b42.ttf"));
        fonts_lists.add(new fonts_list(font_text, "fonts/b43.ttf"));
        fonts_lists.add(new fonts_list(font_text, "fonts/b44.ttf"));
        fonts_lists.add(new fonts_list(font_text, "fonts/b45.ttf"));
        fonts_lists.add(new fonts_list(font_text, "fonts/b47.ttf"));
        fonts_lists.add(new fonts_list(font_text, "fonts/b48.ttf"));
        fonts_lists.add(new fonts_list(font_text, "fonts/b50.ttf"));
        fonts_lists.add(new fonts_list(font_text, "fonts/b52.ttf"));
        fonts_lists.add(new fonts_list(font_text, "fonts/b53.ttf"));
        fonts_lists.add(new fonts_list(font_text, "fonts/b54.ttf"));
        fonts_lists.add(new fonts_list(font_text, "fonts/b55.ttf"));
        fonts_lists.add(new fonts_list(font_text, "fonts/b56.ttf"));
        fonts_lists.add(new fonts_list(font_text, "fonts/b57.ttf"));
        fonts_lists.add(new fonts_list(font_text, "fonts/b58.ttf"));
        fonts_lists.add(new fonts_list(font_text, "fonts/muli_bold.ttf"));
        fonts_lists.add(new fonts_list(font_text, "fonts/muli.ttf"));



        fonts_adepter = new fonts_adepter(this, fonts_lists, new fonts_adepter.OnItemListener() {

            @Override
            public void onItemListener(int position) {

                add_typeface = Typeface.createFromAsset(getAssets(), fonts_lists.get(position).getFont());


            }
        });


    }

    /**
     * Gives both sticker layers the same three corner icons: delete at top left, zoom at bottom
     * right and horizontal flip at top right. It also builds the sample text sticker and sets each
     * layer's operation listener.
     */
    private void sticker_view_coding() {


        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(
                ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp),
                BitmapStickerIcon.LEFT_TOP);
        deleteIcon.setIconEvent(new DeleteIconEvent());

        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(
                ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp),
                BitmapStickerIcon.RIGHT_BOTOM);
        zoomIcon.setIconEvent(new ZoomIconEvent());

        BitmapStickerIcon flipIcon = new BitmapStickerIcon(
                ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp),
                BitmapStickerIcon.RIGHT_TOP);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());

        // The same three icon objects are handed to both views.
        sticker_view.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipIcon));
        sticker_view.configDefaultIcons();

        text_ticker_view.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipIcon));
        text_ticker_view.configDefaultIcons();

        // The text is centred and fitted with resizeText after the text and colour are set.
        sticker = new TextSticker(this);
        sticker.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sticker_transparent_background));
        sticker.setText("Hello, world!");
        sticker.setTextColor(Color.BLACK);
        sticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        sticker.resizeText();

        // On the drawable layer, every operation is only logged under TAG, so clicking a drawable
        // sticker opens nothing.
        sticker_view.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerAdded");
            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerDeleted");
            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerDragFinished");
            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerZoomFinished");
            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerFlipped");
            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {
                Log.d(TAG, "onDoubleTapped: double tap will be with two click");
            }
        });


        // On the text layer, a click opens an edit dialog for that sticker, and the other
        // operations are only logged.
        text_ticker_view.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerAdded");
            }

            // sticker is final so that the OK listener can hand it back to text_ticker_view.
            @Override
            public void onStickerClicked(@NonNull final Sticker sticker) {


                AlertDialog.Builder builder = new AlertDialog.Builder(create_poster.this);
                LayoutInflater inflater1 = getLayoutInflater();
                View dialogView = inflater1.inflate(R.layout.alert_edit_information1, null);
                builder.setView(dialogView);
                // A fresh dialog layout, so these fields refer to the edit dialog now being
                // opened.
                editText_chnge = (EditText) dialogView.findViewById(R.id.editTextInformationName);
                editebtn_ok = (ImageView) dialogView.findViewById(R.id.btn_ok);
                rv_list_font_edit = (RecyclerView) dialogView.findViewById(R.id.rv_list_font);
                rv_list_item_edit = (RecyclerView) dialogView.findViewById(R.id.rv_list_item);

                // Rebuilds the lists the adapters below index into.
                color_rv();
                fonts_rv();

                // A colour tap stores the replacement colour and previews it on the text.
                color_adepters = new color_adepter(create_poster.this, color_lists, new color_adepter.OnItemListener() {
                    @Override
                    public void onItemListener(int position) {
                        replace_color = color_lists.get(position).getColor();
                        editText_chnge.setTextColor(replace_color);
                    }
                });
                RecyclerView.LayoutManager mLayoutManager1 = new LinearLayoutManager(create_poster.this, LinearLayoutManager.HORIZONTAL, false);
                rv_list_item_edit.setLayoutManager(mLayoutManager1);
                rv_list_item_edit.setItemAnimator(new DefaultItemAnimator());
                rv_list_item_edit.setAdapter(color_adepters);

                // A font tap loads the asset as the replacement typeface and previews it.
                fonts_adepter = new fonts_adepter(create_poster.this, fonts_lists, new fonts_adepter.OnItemListener() {
                    @Override
                    public void onItemListener(int position) {

                        replace_typeface = Typeface.createFromAsset(getAssets(), fonts_lists.get(position).getFont());
                        editText_chnge.setTypeface(replace_typeface);
                    }
                });
                RecyclerView.LayoutManager mLayoutManager11 = new LinearLayoutManager(create_poster.this, LinearLayoutManager.HORIZONTAL, false);
                rv_list_font_edit.setLayoutManager(mLayoutManager11);
                rv_list_font_edit.setItemAnimator(new DefaultItemAnimator());
                rv_list_font_edit.setAdapter(fonts_adepter);

                // The cast holds for every sticker added in this class, because the add dialog
                // only puts TextStickers on text_ticker_view.
                TextSticker textSticker = (TextSticker) sticker;
                // Seeded from the sticker's own colour and typeface.
                replace_color = textSticker.getTextColor();
                replace_typeface = textSticker.getTypeface();

                // The text watcher is attached before setText, so font_text starts as the
                // sticker's own text, and OK without typing keeps it.
                editText_chnge.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        font_text = editText_chnge.getText().toString();

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                // This setText triggers the watcher above, which copies the sticker's text into
                // font_text.
                editText_chnge.setText(textSticker.getText());

                // Created before the OK listener, because that listener dismisses it.
                final AlertDialog alertDialog = builder.create();
                // replace_color and replace_typeface start as the sticker's own, so OK keeps
                // whichever of them is not picked again.
                editebtn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Edits the clicked sticker object in place with the dialog's text, colour
                        // and typeface.
                        textSticker.setText(font_text)
                                .setTextColor(replace_color)
                                .setTypeface(replace_typeface);
                        // replace is called with the same sticker object, so text_ticker_view
                        // takes the edited sticker in place of its current one.
                        text_ticker_view.replace(sticker);
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();

            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerDeleted");
            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerDragFinished");
            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerZoomFinished");
            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {
                Log.d(TAG, "onStickerFlipped");
            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {
                Log.d(TAG, "onDoubleTapped: double tap will be with two click");
            }
        });

    }

    /**
     * Resets the tab bar by hiding the sticker panel and turning all four icons and labels black.
     * Tab handlers then tint the chosen tab, and the sticker panel's close button uses it alone.
     */
    private void vissiblity_gone() {

        lil_stiker.setVisibility(View.GONE);


        iv_gallary.setColorFilter(Color.parseColor("#000000"));
        iv_frames.setColorFilter(Color.parseColor("#000000"));
        iv_sticer.setColorFilter(Color.parseColor("#000000"));
        iv_text.setColorFilter(Color.parseColor("#000000"));

        tv_gallary.setTextColor(Color.parseColor("#000000"));
        tv_frames.setTextColor(Color.parseColor("#000000"));
        tv_sticer.setTextColor(Color.parseColor("#000000"));
        tv_text.setTextColor(Color.parseColor("#000000"));
    }
}
