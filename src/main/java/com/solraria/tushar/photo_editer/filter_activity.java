/*
 * Lets the user try colour effects on the current working image, save the result and move on to
 * sharing. onResume shows CommenUtil.edited and renders 27 GPUImage previews of it into a
 * horizontal list, and tapping a preview only swaps the bitmap shown in iv_img. The save button
 * copies what iv_img shows back into CommenUtil.edited, writes it as a JPEG to external storage
 * and records the path in value. When online, an interstitial runs first and its callback opens
 * Share_Image with that path; offline, an alert is shown after the file is written. A banner ad is
 * loaded in onCreate and destroyed in onDestroy.
 */
package com.solraria.tushar.photo_editer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.solraria.tushar.photo_editer.adapter.effect_adepter;
import com.solraria.tushar.photo_editer.modelclass.effect_list;
import com.solraria.tushar.photo_editer.util.CommenUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCGAColorspaceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBurnBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDirectionalSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageNonMaximumSuppressionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationBlendFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWeakPixelInclusionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

public class filter_activity extends AppCompatActivity {
    ImageView iv_img;
    AdView mAdView;
    RelativeLayout bannerAdContainer;
    /**
     * Shared by all five white-balance previews in effect_img and kept across resumes; each
     * preview is rendered before the next setter call, so later changes do not alter bitmaps
     * already made.
     */
    GPUImageWhiteBalanceFilter whiteBalanceFilter = new GPUImageWhiteBalanceFilter();
    private RecyclerView effect_recycler_view;
    /**
     * A new GPUImage is assigned for each effect, so each preview gets its own instance and only
     * the last one stays referenced after effect_img returns.
     */
    private GPUImage mGpuImage_list;
    ImageButton btn_back, btn_save;
    public effect_adepter effect_adapter;
    private ArrayList<effect_list> change_effect_list;
    /**
     * Path of the last JPEG written by saveImageToExternal; null until the first save gets that
     * far, and passed to Share_Image under the key FinalURI.
     */
    String value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before the findViewById calls and before loadAd, which looks up
        // the banner container in this layout.
        setContentView(R.layout.activity_filter_activity);
        iv_img = (ImageView) findViewById(R.id.iv_img);
        loadAd();
        effect_recycler_view = (RecyclerView) findViewById(R.id.effect_recycler_view);
        btn_back = (ImageButton) findViewById(R.id.btn_back);
        btn_save = (ImageButton) findViewById(R.id.btn_save);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The saved bitmap is the one the ImageView shows, at its own size: the base image
                // or whichever effect preview was last tapped. Storing it in CommenUtil.edited
                // makes it the new base image. onResume() shows it and builds the effect previews
                // from it, so effects stack when the user comes back here.
                CommenUtil.edited = ((BitmapDrawable) iv_img.getDrawable()).getBitmap();
                try {
                    // With min 1000000 and max 5000000 the suffix is a whole number in that range,
                    // for example photo_3141592.
                    saveImageToExternal("photo_" + generateRandomName(1000000,5000000), CommenUtil.edited);
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                // The save above runs whether or not the device is online, and a failed save goes
                // no further. The share screen opens only when online, and only from the
                // interstitial callback.
                if (!FbAd.getInstance().isInternetOn(filter_activity.this)) {
                    FbAd.getInstance().alert(filter_activity.this);
                } else {
                    // Share_Image is started only inside this callback, so the file is already on
                    // disk and value already set when the share screen opens.
                    FbAd.getInstance().displayInterstitial(filter_activity.this, new FbAd.MyCallback() {
                        @Override
                        public void callbackCall() {
                            Intent i = new Intent(filter_activity.this, Share_Image.class);
                            Bundle bundle = new Bundle();
                            // value is set only after a successful write, so this is the file
                            // just saved.
                            bundle.putString("FinalURI", value);
                            bundle.putBoolean("fromCreation", false);
                            i.putExtras(bundle);
                            startActivity(i);
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Runs on first show and on every return, so after a save the newly stored
        // CommenUtil.edited becomes the base that is shown and filtered; a preview that was tapped
        // but not saved is replaced here.
        iv_img.setImageBitmap(CommenUtil.edited);
        // All 27 previews are rebuilt on the main thread on every resume, so the time spent grows
        // with the image size and the number of effects.
        effect_img();
        super.onResume();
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
        bannerAdContainer = (RelativeLayout) findViewById(R.id.Banner_ads);
        // The ad unit id comes from the fb_banner string resource; AdSize.BANNER_HEIGHT_50 gives a
        // banner 50dp high.
        mAdView = new AdView(this, getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        bannerAdContainer.addView(mAdView);
        mAdView.loadAd();
    }

    private void effect_img() {
        // A fresh list on each call, so the adapter built below holds exactly these 27 entries in
        // this order, and the list index is the position the click listener receives.
        change_effect_list = new ArrayList<>();
        mGpuImage_list = new GPUImage(getApplicationContext());
        // Three saturation strengths come first, 1.3, 1.6 and 1.8, where 1.0 would leave colours
        // unchanged.
        mGpuImage_list.setFilter(new GPUImageSaturationFilter(1.3f));
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));
        mGpuImage_list = new GPUImage(getApplicationContext());
        mGpuImage_list.setFilter(new GPUImageSaturationFilter(1.6f));
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));
        mGpuImage_list = new GPUImage(getApplicationContext());
        mGpuImage_list.setFilter(new GPUImageSaturationFilter(1.8f));
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));
        mGpuImage_list = new GPUImage(getApplicationContext());
        mGpuImage_list.setFilter(new GPUImageSepiaToneFilter());
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));
        mGpuImage_list = new GPUImage(getApplicationContext());
        // GPUImageRGBFilter multiplies each channel: (1, 0, 0) keeps red and zeroes green and
        // blue, and (1, 1, 0.8) below keeps red and green and scales blue to 80 percent.
        mGpuImage_list.setFilter(new GPUImageRGBFilter(1.0f, 0.0f, 0.0f));
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));
        mGpuImage_list = new GPUImage(getApplicationContext());
        mGpuImage_list.setFilter(new GPUImageRGBFilter(1.0f, 1.0f, 0.8f));
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));
        mGpuImage_list = new GPUImage(getApplicationContext());
        mGpuImage_list.setFilter(new GPUImageSaturationBlendFilter());
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));
        mGpuImage_list = new GPUImage(getApplicationContext());
        // Both temperature and tint are set here, so each run of effect_img starts from the same
        // white balance even though the shared filter still holds 2000 and 100 from the end of the
        // previous run.
        whiteBalanceFilter.setTemperature(3500.0f);
        whiteBalanceFilter.setTint(100.0f);
        mGpuImage_list.setFilter(whiteBalanceFilter);
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));
        mGpuImage_list = new GPUImage(getApplicationContext());
        // Only the tint is set, so this render uses the temperature of 3500 left from the step
        // above.
        whiteBalanceFilter.setTint(100.0f);
        mGpuImage_list.setFilter(whiteBalanceFilter);
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));
        mGpuImage_list = new GPUImage(getApplicationContext());
        whiteBalanceFilter.setTemperature(4300.0f);
        whiteBalanceFilter.setTint(200.0f);
        mGpuImage_list.setFilter(whiteBalanceFilter);
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));
        mGpuImage_list = new GPUImage(getApplicationContext());
        // This render uses 2000 with tint -100; the next one changes only the tint, giving 2000
        // with tint 100.
        whiteBalanceFilter.setTemperature(2000.0f);
        whiteBalanceFilter.setTint(-100.0f);
        mGpuImage_list.setFilter(whiteBalanceFilter);
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));
        mGpuImage_list = new GPUImage(getApplicationContext());
        whiteBalanceFilter.setTint(100.0f);
        mGpuImage_list.setFilter(whiteBalanceFilter);
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));
        mGpuImage_list = new GPUImage(getApplicationContext());
        mGpuImage_list.setFilter(new GPUImageRGBFilter(0.875f, 1.0f, 1.0f));
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));
        mGpuImage_list = new GPUImage(getApplicationContext());
        // Each factor is the share of that channel kept, so (0.76, 0.89, 0.93) keeps 76 percent of
        // red, 89 percent of green and 93 percent of blue.
        mGpuImage_list.setFilter(new GPUImageRGBFilter(0.76f, 0.89f, 0.93f));
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));
        mGpuImage_list = new GPUImage(getApplicationContext());
        mGpuImage_list.setFilter(new GPUImageRGBFilter(0.875f, 1.0f, 1.0f));
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));
        mGpuImage_list = new GPUImage(getApplicationContext());
        mGpuImage_list.setFilter(new GPUImageRGBFilter(0.95f, 0.85f, 0.8f));
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));
        mGpuImage_list = new GPUImage(getApplicationContext());
        mGpuImage_list.setFilter(new GPUImageRGBFilter(0.95f, 0.85f, 0.8f));
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));
        mGpuImage_list = new GPUImage(getApplicationContext());
        mGpuImage_list.setFilter(new GPUImageRGBFilter(0.96f, 0.94f, 0.73f));
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));
        mGpuImage_list = new GPUImage(getApplicationContext());
        // The filters from here on are built with their no-argument constructors, each rendered
        // once from the same base image.
        mGpuImage_list.setFilter(new GPUImageCGAColorspaceFilter());
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));
        mGpuImage_list = new GPUImage(getApplicationContext());
        mGpuImage_list.setFilter(new GPUImageColorBurnBlendFilter());
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));
        mGpuImage_list = new GPUImage(getApplicationContext());
        mGpuImage_list.setFilter(new GPUImageColorInvertFilter());
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));
        mGpuImage_list = new GPUImage(getApplicationContext());
        mGpuImage_list.setFilter(new GPUImageDirectionalSobelEdgeDetectionFilter());
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));
        mGpuImage_list = new GPUImage(getApplicationContext());
        mGpuImage_list.setFilter(new GPUImageGrayscaleFilter());
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));
        mGpuImage_list = new GPUImage(getApplicationContext());
        mGpuImage_list.setFilter(new GPUImageLuminanceFilter());
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));
        mGpuImage_list = new GPUImage(getApplicationContext());
        mGpuImage_list.setFilter(new GPUImageNonMaximumSuppressionFilter());
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));
        mGpuImage_list = new GPUImage(getApplicationContext());
        mGpuImage_list.setFilter(new GPUImageSketchFilter());
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));
        mGpuImage_list = new GPUImage(getApplicationContext());
        mGpuImage_list.setFilter(new GPUImageWeakPixelInclusionFilter());
        change_effect_list.add(new effect_list(mGpuImage_list.getBitmapWithFilterApplied(CommenUtil.edited)));

        // The adapter is kept in a field and replaced on each resume.
        effect_adapter = new effect_adepter(this, change_effect_list, new effect_adepter.OnItemListener() {
            @Override
            public void onItemListener(int position) {
                // change_effect_list is read at click time; because effect_img reassigns it before
                // replacing the adapter, the list read is the one the current adapter shows.
                iv_img.setImageBitmap(change_effect_list.get(position).getBitmap());
            }
        });
        // Horizontal and not reversed, so previews run left to right in list order.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        effect_recycler_view.setLayoutManager(mLayoutManager);
        effect_recycler_view.setItemAnimator(new DefaultItemAnimator());
        effect_recycler_view.setAdapter(effect_adapter);
    }

    /**
     * Returns a value in [min, max] inclusive from a newly created Random; max - min + 1 must be
     * positive, or nextInt throws IllegalArgumentException.
     */
    private int generateRandomName(int min, int max) {

        Random rand = new Random();

        // nextInt excludes the top value so we have to add 1 to include the top value
        int randomNum = rand.nextInt((max - min) + 1) + min;

        return randomNum;
    }

    /**
     * Writes the bitmap into the app-named folder on external storage, records its path in value,
     * then asks the media scanner to index it. Any failure after the stream opens is rethrown as
     * an IOException, and the stream is closed either way.
     */
    public void saveImageToExternal(String imgName, Bitmap bm) throws IOException {
        // Folder named after the app in the root of external storage
        File dir = new File(Environment.getExternalStorageDirectory() +
                File.separator + getString(R.string.app_name) + File.separator);

        // mkdirs returns false when the folder already exists and the code goes on either way; if
        // the folder is missing, the FileOutputStream below throws FileNotFoundException, an
        // IOException, before value is set.
        dir.mkdirs();
        // The timestamp only goes down to the second, so imgName keeps two saves in the same
        // second apart.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // Produces names of the form IMG yyyyMMdd_HHmmss_photo_2500000.jpg, with a space after
        // IMG.
        File file = new File(dir, "IMG " + timeStamp + "_" + imgName + ".jpg");

        FileOutputStream fOut = new FileOutputStream(file);
        try {
            // Quality 100 is the highest JPEG setting, applied to the bitmap at its own width and
            // height.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            // Closing inside the try means a failing close is wrapped and rethrown; the close in
            // finally then has no effect, as closing a FileOutputStream that is already closed
            // does nothing.
            fOut.close();

            // Set only once compress, flush and close have returned without throwing.
            value = file.getPath();
            Log.e("ExternalStorage", "Scanned " + value);
            // scanFile returns at once and indexes the file in the background; the listener below
            // only logs the path and the content Uri it received.
            MediaScannerConnection.scanFile(getApplicationContext(),
                    new String[]{file.getAbsolutePath()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            Log.i("ExternalStorage", "Scanned " + path + ":");
                            Log.i("ExternalStorage", "-> uri=" + uri);
                        }
                    });
        } catch (Exception e) {
            // Wraps any exception, an IOException included, as the cause of a new IOException, so
            // the caller needs a single catch.
            throw new IOException(e);
        } finally {
            // Runs on every path out of the try, closing the stream when compress or flush threw.
            fOut.close();
        }
    }
}
