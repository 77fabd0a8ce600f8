/*
 * Robolectric tests for the effects screen. The constructor puts a 40×30 bitmap filled with
 * rgb(200,100,50) in CommenUtil.edited and drives filter_activity to resumed. The tests check the
 * preview list, the effect shown after a tap, the JPEG that save writes, the share screen started
 * next, what happens offline, and the banner's lifetime.
 */
package com.solraria.tushar.photo_editer;

import static com.solraria.tushar.photo_editer.Screens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solraria.tushar.photo_editer.util.CommenUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {

    private final ActivityController<filter_activity> controller;
    private final filter_activity activity;
    private final ImageView shown;
    private final RecyclerView previews;

    public FilterActivityTest() {
        // Set before setup() runs onCreate, so the screen has a base image to show and build
        // previews from.
        CommenUtil.edited = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        CommenUtil.edited.eraseColor(Color.rgb(200, 100, 50));
        controller = Robolectric.buildActivity(filter_activity.class).setup();
        activity = controller.get();
        shown = find(activity, R.id.iv_img);
        previews = find(activity, R.id.effect_recycler_view);
    }

    private Bitmap shownBitmap() {
        return ((BitmapDrawable) shown.getDrawable()).getBitmap();
    }

    private File saved() {
        // Exactly one file is expected in the app-named folder of external storage, with its name
        // matching the given pattern.
        File[] files = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name)).listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().matches("IMG \\d{8}_\\d{6}_photo_\\d{7}\\.jpg"));
        return files[0];
    }

    @Test
    public void showsThePosterAndTappingAPreviewShowsThatEffect() {
        assertSame(CommenUtil.edited, shownBitmap());
        assertEquals(27, previews.getAdapter().getItemCount());

        tapItem(previews, 20);
        // Effect 20 turns each channel c into 255 - c: (200,100,50) becomes (55,155,205).
        assertEquals(Color.rgb(55, 155, 205), shownBitmap().getPixel(20, 15));
        tapItem(previews, 4);
        // Effect 4 keeps only red: (200,100,50) becomes (200,0,0).
        assertEquals(Color.rgb(200, 0, 0), shownBitmap().getPixel(20, 15));
    }

    @Test
    public void saveWritesAJpegThenSharesItAndComingBackRebuildsFromIt() throws Exception {
        tapItem(previews, 20);
        activity.findViewById(R.id.btn_save).performClick();
        // The shown image, whole, becomes the new base image.
        assertEquals(40, CommenUtil.edited.getWidth());
        assertEquals(Color.rgb(55, 155, 205), CommenUtil.edited.getPixel(20, 15));

        File file = saved();
        try (FileInputStream in = new FileInputStream(file)) {
            // 0xFF 0xD8 is the JPEG start-of-image marker.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getAbsolutePath()));
        Intent share = next(activity);
        assertEquals(Share_Image.class.getName(), share.getComponent().getClassName());
        // FinalURI carries the saved file's path.
        assertEquals(file.getPath(), share.getStringExtra("FinalURI"));

        controller.pause().resume();
        assertSame(CommenUtil.edited, shownBitmap());
        tapItem(previews, 20);
        // Effect 20 applied to the saved base gives 255 - 55 = 200, 255 - 155 = 100 and 255 - 205
        // = 50, the starting colour.
        assertEquals(Color.rgb(200, 100, 50), shownBitmap().getPixel(20, 15));
    }

    @Test
    public void saveOfflineWritesTheFileButOnlyAlerts() {
        offline();
        activity.findViewById(R.id.btn_save).performClick();
        // Even offline the file is written, but no screen starts and the alert shows.
        saved();
        assertNull(next(activity));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void backLeavesAndTheBannerGoesWithTheScreen() {
        ViewGroup banner = find(activity, R.id.Banner_ads);
        assertEquals(1, banner.getChildCount());
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        assertEquals(0, banner.getChildCount());
    }
}
