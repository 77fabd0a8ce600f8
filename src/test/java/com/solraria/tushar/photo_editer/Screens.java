/*
 * Static helpers shared by the screen tests, built on Robolectric's shadows and its paused main
 * looper. tapItem and tap drain pending main-thread work around their clicks, so layout and click
 * handlers have run before a test reads results. next then reports the activity that was started.
 * offline changes the application's connectivity shadow, so it must run before the tap it should
 * affect.
 */
package com.solraria.tushar.photo_editer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

/**
 * What the screen tests share: going offline, tapping a list item, the next screen, a drawing.
 */
class Screens {

    @SuppressWarnings("unchecked")
    static <T extends View> T find(Activity activity, int id) {
        // The cast is unchecked, so a wrong target type fails with a ClassCastException at the
        // caller's assignment, not here.
        return (T) activity.findViewById(id);
    }

    static void offline() {
        Context context = RuntimeEnvironment.getApplication();
        // After this, getActiveNetworkInfo returns null, as it does on a device with no
        // connection.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static void idle() {
        // Runs every task queued on the main looper that is due now; posted layout and click work
        // waits until this is called.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tapItem(RecyclerView list, int position) {
        // The first idle lets the pending layout create rows. scrollToPosition only requests a
        // layout, so the second idle binds the target row; without it
        // findViewHolderForAdapterPosition can return null. The last idle runs work the click
        // posts.
        idle();
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Sends one touch event with a pointer (ids 0, 1, ...) at each x, y pair.
     */
    static void touch(View view, int action, float... xy) {
        // An odd count of values drops the last one: five values give two pointers.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] pointers = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            pointers[i] = new MotionEvent.PointerProperties();
            pointers[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both the current uptime. The precisions are 1, and the meta
        // state, button state, device, edge flags, source and flags are all 0.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, pointers, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    static void tap(View view, float x, float y) {
        // Down and up at the same point mean no movement, so slop checks see a tap rather than a
        // drag.
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
        idle();
    }

    static Bitmap drawing(View view) {
        // createBitmap throws for a zero width or height, so the view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
