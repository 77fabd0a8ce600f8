/*
 * Drives the frame_list activity under Robolectric and checks it through the helpers in Screens.
 * Each test builds its own activity when the test class is created, taps a list row with tapItem,
 * and reads the activity that the tap started with next. The tests cover the list layout, the
 * banner and the back button. Picking a row either starts create_poster with the matching frame
 * bitmap in CommenUtil.frame, or, with no active network, only shows an alert.
 */
package com.solraria.tushar.photo_editer;

import static com.solraria.tushar.photo_editer.Screens.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.facebook.ads.AdView;
import com.solraria.tushar.photo_editer.util.CommenUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FrameListTest {

    /**
     * JUnit makes a new instance for each test method, so these fields give every test a fresh
     * activity that setup() has already taken to its resumed, visible state.
     */
    private final ActivityController<frame_list> controller = Robolectric.buildActivity(frame_list.class).setup();
    private final frame_list activity = controller.get();
    private final RecyclerView list = find(activity, R.id.rv_list_item);

    @Test
    public void launcherShowsTwentyFramesInOneColumnWithBannerAndBack() {
        assertEquals(20, list.getAdapter().getItemCount());
        // An equal left edge and a lower top for the second row mean the rows are stacked in one
        // column rather than placed side by side in a grid.
        assertEquals(list.getChildAt(0).getLeft(), list.getChildAt(1).getLeft());
        assertTrue(list.getChildAt(1).getTop() > list.getChildAt(0).getTop());
        ViewGroup banner = find(activity, R.id.Banner_ads);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // The stub AdView asks for 50 dp times the display density, so 50 pixels holds under
        // Robolectric's default density of 1.
        assertEquals(50, banner.getHeight());

        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        // The count reaches 0 only if destroying the activity destroys its AdView, because the
        // stub removes itself from its parent at that point.
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void pickingAFrameOnlineOpensThePosterWithIt() {
        // Position 3 is the fourth row, which is why frame04 is expected below.
        tapItem(list, 3);

        Intent started = next(activity);
        assertEquals(create_poster.class.getName(), started.getComponent().getClassName());
        // sameAs compares size, config and pixels, so this passes only if the decoded frame04
        // resource was stored.
        assertTrue(CommenUtil.frame.sameAs(BitmapFactory.decodeResource(activity.getResources(), R.drawable.frame04)));
    }

    @Test
    public void pickingAFrameOfflineOnlyAlerts() {
        offline();
        // CommenUtil.frame is static, so it is cleared here so that the null check below depends
        // on this tap alone.
        CommenUtil.frame = null;
        tapItem(list, 3);

        // next gives null when the click started no activity.
        assertNull(next(activity));
        assertNull(CommenUtil.frame);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("OK", alert.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }
}
