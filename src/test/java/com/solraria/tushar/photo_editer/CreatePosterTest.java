/*
 * Robolectric tests for the poster screen. The constructor puts a frame bitmap in CommenUtil.frame
 * and drives create_poster to resumed. The tests then act through clicks, touch events and list
 * taps, and check the result in three ways: pixels drawn by the views, private poster fields read
 * by reflection, and log lines tagged "create_poster". They cover picking a gallery image, fitting
 * it to the screen, drag, pinch and twist gestures, the frame list online and offline, sticker
 * handles, the text dialog, saving, and the banner's lifetime.
 */
package com.solraria.tushar.photo_editer;

import static com.solraria.tushar.photo_editer.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.solraria.tushar.photo_editer.drawing.poster;
import com.solraria.tushar.photo_editer.util.CommenUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

/**
 * JUnit makes a new instance for each test, so every test gets a freshly built activity and its
 * own view lookups.
 */
@RunWith(RobolectricTestRunner.class)
public class CreatePosterTest {

    private final ActivityController<create_poster> controller;
    private final create_poster activity;
    private final View area, stickers, texts;
    private final poster photo;

    public CreatePosterTest() {
        // Put in place before setup() runs the screen's onCreate, so the screen starts with a
        // frame bitmap already in the shared holder.
        CommenUtil.frame = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), R.drawable.frame01);
        // setup() drives the activity through create, start and resume, so it is visible and laid
        // out before any test step.
        controller = Robolectric.buildActivity(create_poster.class).setup();
        activity = controller.get();
        area = find(activity, R.id.rl_amtem);
        stickers = find(activity, R.id.sticker_view);
        texts = find(activity, R.id.text_ticker_view);
        photo = find(activity, R.id.sod_shape);
    }

    /**
     * Decodes the drawable afresh and reads a single pixel, giving the colour that drawn views are
     * compared with.
     */
    private static int color(int drawable, int x, int y) {
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable).getPixel(x, y);
    }

    /**
     * Reads a private float field of poster by name, such as "dx", "scale" or "angle". A renamed
     * field throws, and the test fails.
     */
    private static float state(poster view, String name) throws Exception {
        Field field = poster.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.getFloat(view);
    }

    /**
     * Counts log items whose message matches exactly; the tests expect 1, so a callback that fires
     * twice would show up.
     */
    private int logged(String message) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("create_poster")) {
            count += item.msg.equals(message) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void galleryPickShowsTheImageScaledAndACancelKeepsThePhoto() {
        Bitmap before = photo.getGallary();
        find(activity, R.id.lil_gallary).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The started intent is a chooser, so the GET_CONTENT action is read from the intent
        // wrapped inside EXTRA_INTENT.
        assertEquals(6, request.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) request.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // A canceled result with no data must leave the very same bitmap object in place.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertSame(before, photo.getGallary());

        // Robolectric's MediaStore gives a blank 100 x 100 picture for any picked image: a square,
        // which the poster stretches to the whole usable screen.
        Uri uri = Uri.parse("content://media/external/images/1");
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
        Bitmap shown = photo.getGallary();
        assertNotSame(before, shown);
        // A square picture stretched to the whole usable area takes the display's width and the
        // height of the earlier full-area image.
        assertEquals(activity.getWindowManager().getDefaultDisplay().getWidth(), shown.getWidth());
        assertEquals(before.getHeight(), shown.getHeight());
    }

    @Test
    public void aPhotoTallerOrWiderThanTheScreenFitsItAndKeepsItsShape() {
        // A 4:5 photo on a tall phone: fitting its height would make it wider than the screen.
        RuntimeEnvironment.setQualifiers("w360dp-h740dp");
        photo.setGallary(Bitmap.createBitmap(400, 500, Bitmap.Config.ARGB_8888));
        assertTrue(photo.getGallary().getWidth() <= activity.getWindowManager().getDefaultDisplay().getWidth());
        // The ratio is width over height: 400 / 500 = 0.8, which must hold to within 0.01 after
        // fitting.
        assertEquals(0.8, photo.getGallary().getWidth() / (double) photo.getGallary().getHeight(), 0.01);

        RuntimeEnvironment.setQualifiers("w740dp-h360dp");
        photo.setGallary(Bitmap.createBitmap(500, 400, Bitmap.Config.ARGB_8888));
        // The fitted height must not exceed the display height minus 120 px, and the 500 / 400 =
        // 1.25 shape is checked again.
        assertTrue(photo.getGallary().getHeight() <= activity.getWindowManager().getDefaultDisplay().getHeight() - 120);
        assertEquals(1.25, photo.getGallary().getWidth() / (double) photo.getGallary().getHeight(), 0.01);
    }

    @Test
    public void oneFingerDragsAndTwoFingersPinchAndTwistThePhoto() throws Exception {
        // Starting offsets, so the drags below are checked as changes from these values.
        float dx = state(photo, "dx"), dy = state(photo, "dy");
        touch(area, MotionEvent.ACTION_DOWN, 100, 100);
        // A move from (100,100) to (130,120) shifts the photo by +30 in x and +20 in y.
        touch(area, MotionEvent.ACTION_MOVE, 130, 120);
        assertEquals(dx + 30, state(photo, "dx"), 0.01);
        assertEquals(dy + 20, state(photo, "dy"), 0.01);

        // A second pointer goes down at index 1, 100 px to the right of the first, so the fingers
        // start 100 apart.
        touch(area, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 130, 120, 230, 120);
        // The gap grows from 100 to 200, which gives a scale of 2.
        touch(area, MotionEvent.ACTION_MOVE, 130, 120, 330, 120);
        assertEquals(2f, state(photo, "scale"), 0.001);
        // The second finger goes to 200 px straight below the first: the gap stays 200, so the
        // scale stays 2, and the direction turns from along x to along y, which is π/2.
        touch(area, MotionEvent.ACTION_MOVE, 130, 120, 130, 320);
        assertEquals(Math.PI / 2, state(photo, "angle"), 0.001);
        assertEquals(2f, state(photo, "scale"), 0.001);
        // A gap of 1000 would mean a scale of 10, but the scale stops at 5, the upper limit being
        // checked.
        touch(area, MotionEvent.ACTION_MOVE, 130, 120, 130, 1120);
        assertEquals(5f, state(photo, "scale"), 0.001);
        // A gap of 1 px would shrink the scale far down, but it stops at the 0.1 lower limit.
        touch(area, MotionEvent.ACTION_MOVE, 130, 120, 130, 121);
        assertEquals(0.1f, state(photo, "scale"), 0.001);

        // The finger left down after the pinch does not drag the photo.
        touch(area, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 130, 120, 130, 121);
        // A move of the remaining finger to (180,180) leaves dx at +30 and the scale at 0.1.
        touch(area, MotionEvent.ACTION_MOVE, 180, 180);
        assertEquals(dx + 30, state(photo, "dx"), 0.01);
        assertEquals(0.1f, state(photo, "scale"), 0.001);
        // Once every finger is up, a new touch drags again.
        touch(area, MotionEvent.ACTION_UP, 180, 180);
        // A new drag from (100,100) to (90,100) moves the photo -10 in x, so the total becomes dx
        // + 30 - 10 = dx + 20.
        touch(area, MotionEvent.ACTION_DOWN, 100, 100);
        touch(area, MotionEvent.ACTION_MOVE, 90, 100);
        assertEquals(dx + 20, state(photo, "dx"), 0.01);
    }

    @Test
    public void framesTabLoadsThePickedFrameOnlineAndBackClosesTheListFirst() throws Exception {
        View frames = find(activity, R.id.rl_frame_list);
        ImageView frame = find(activity, R.id.iv_main_frames);
        // The frames tab opens the frame list.
        find(activity, R.id.lil_frames).performClick();
        assertEquals(View.VISIBLE, frames.getVisibility());

        // Item 4 is the fifth frame in the list, so frame05 is the reference drawable below.
        tapItem((RecyclerView) find(activity, R.id.rv_list_item), 4);
        // Polls for up to 200 × 50 ms = 10 s, running the main looper each time, because the Glide
        // load finishes off the main thread.
        for (int i = 0; i < 200 && !(frame.getDrawable() instanceof GlideDrawable); i++) {
            Thread.sleep(50);
            idle();
        }
        // Compares frame05's pixel at (100,10) with the pixel drawn at the top centre of the frame
        // view.
        assertEquals(color(R.drawable.frame05, 100, 10), drawing(frame).getPixel(frame.getWidth() / 2, frame.getHeight() / 20));
        assertEquals(View.GONE, frames.getVisibility());

        find(activity, R.id.lil_frames).performClick();
        // While the list is open, back only closes it, and the screen stays.
        activity.onBackPressed();
        assertEquals(View.GONE, frames.getVisibility());
        assertFalse(activity.isFinishing());
        // The toolbar back button is what finishes the screen.
        find(activity, R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void framesTabOfflineAlertsAndKeepsTheFrame() {
        // With offline() in effect, tapping a frame must show the alert, leave the list open and
        // keep the first frame.
        offline();
        ImageView frame = find(activity, R.id.iv_main_frames);
        find(activity, R.id.lil_frames).performClick();
        tapItem((RecyclerView) find(activity, R.id.rv_list_item), 4);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(View.VISIBLE, find(activity, R.id.rl_frame_list).getVisibility());
        // The starting drawable is still there, and it is not a Glide result.
        assertTrue(frame.getDrawable() != null && !(frame.getDrawable() instanceof GlideDrawable));
    }

    @Test
    public void stickerTabAddsEachTappedStickerAndCloses() {
        View strip = find(activity, R.id.lil_stiker);
        find(activity, R.id.lil_sticer).performClick();
        assertEquals(View.VISIBLE, strip.getVisibility());
        RecyclerView list = find(activity, R.id.rv_list_stiker);
        // The strip holds 28 stickers.
        assertEquals(28, list.getAdapter().getItemCount());

        tapItem(list, 1);
        // Tapping item 1 puts drawable a2 at the centre of the sticker view.
        assertEquals(color(R.drawable.a2, 32, 32), drawing(stickers).getPixel(stickers.getWidth() / 2, stickers.getHeight() / 2));

        find(activity, R.id.btn_lilstiker_close).performClick();
        assertEquals(View.GONE, strip.getVisibility());
    }

    @Test
    public void stickerIsDraggedAndItsHandlesZoomFlipAndDeleteIt() {
        find(activity, R.id.lil_sticer).performClick();
        tapItem((RecyclerView) find(activity, R.id.rv_list_stiker), 0);
        int sticker = color(R.drawable.a1, 32, 32);
        // A new sticker sits at the centre of the sticker view, so the drags start there.
        float x = stickers.getWidth() / 2f, y = stickers.getHeight() / 2f;

        touch(area, MotionEvent.ACTION_DOWN, x, y);
        // The sticker body is dragged by (60,40); the next checks find the sticker at the new spot
        // and not at the old one.
        touch(area, MotionEvent.ACTION_MOVE, x + 60, y + 40);
        touch(area, MotionEvent.ACTION_UP, x + 60, y + 40);
        assertEquals(1, logged("onStickerDragFinished"));
        x += 60;
        y += 40;
        assertEquals(sticker, drawing(stickers).getPixel((int) x, (int) y));
        assertNotEquals(sticker, drawing(stickers).getPixel((int) x - 60, (int) y - 40));

        // (x+32, y+32) is the sticker's bottom-right corner, half-size 32, where a handle sits.
        // Dragging it to (x+64, y+64) doubles the distance from the centre and so doubles the
        // size.
        touch(area, MotionEvent.ACTION_DOWN, x + 32, y + 32);
        touch(area, MotionEvent.ACTION_MOVE, x + 64, y + 64);
        touch(area, MotionEvent.ACTION_UP, x + 64, y + 64);
        assertEquals(1, logged("onStickerZoomFinished"));
        // At half-size 64, a point 40 px right of the centre is now inside the sticker.
        assertEquals(sticker, drawing(stickers).getPixel((int) x + 40, (int) y));

        // After the zoom the top-right corner is at (x+64, y-64); a tap there logs a flip.
        tap(area, x + 64, y - 64);
        assertEquals(1, logged("onStickerFlipped"));

        // A press and release on the top-left corner (x-64, y-64) deletes the sticker, and its
        // colour leaves the centre.
        touch(area, MotionEvent.ACTION_DOWN, x - 64, y - 64);
        touch(area, MotionEvent.ACTION_UP, x - 64, y - 64);
        assertEquals(1, logged("onStickerDeleted"));
        assertNotEquals(sticker, drawing(stickers).getPixel((int) x, (int) y));
    }

    /**
     * Types the text and taps the colour and the font in the open text dialog, each only when
     * given (not null, not -1), then taps OK.
     */
    private AlertDialog textDialog(String text, int colour, int font) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (text != null) {
            ((EditText) dialog.findViewById(R.id.editTextInformationName)).setText(text);
        }
        // A negative index skips that list, so -1 leaves the colour or font unpicked.
        if (colour >= 0) {
            tapItem((RecyclerView) dialog.findViewById(R.id.rv_list_item), colour);
        }
        if (font >= 0) {
            tapItem((RecyclerView) dialog.findViewById(R.id.rv_list_font), font);
        }
        // OK is pressed every time, and callers check whether the dialog then closed.
        dialog.findViewById(R.id.btn_ok).performClick();
        return dialog;
    }

    private boolean topShows(int colour) {
        Bitmap drawn = drawing(texts);
        // Only the top 60 rows are searched, since the added text is drawn there.
        for (int y = 0; y < 60; y++) {
            for (int x = 0; x < drawn.getWidth(); x++) {
                // Text edges are part transparent: their colour shows without the alpha.
                if ((drawn.getPixel(x, y) | 0xFF000000) == colour) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Alpha values of the top 60 rows in row order, where index i is (i % width, i / width); with
     * a width of 480, i = 500 is pixel (20,1).
     */
    private int[] topAlpha() {
        Bitmap drawn = drawing(texts);
        int[] alpha = new int[drawn.getWidth() * 60];
        for (int i = 0; i < alpha.length; i++) {
            alpha[i] = Color.alpha(drawn.getPixel(i % drawn.getWidth(), i / drawn.getWidth()));
        }
        return alpha;
    }

    @Test
    public void textTabAddsTypedTextAtTheTopAndTappingItEditsIt() {
        find(activity, R.id.lil_text).performClick();
        // With text typed, OK closes the dialog and adds one sticker in colour 5, #43A047.
        assertFalse(textDialog("Hello", 5, 3).isShowing());
        assertEquals(1, logged("onStickerAdded"));
        assertTrue(topShows(Color.parseColor("#43A047")));

        // With nothing typed in a new dialog, OK adds nothing.
        find(activity, R.id.lil_text).performClick();
        // With nothing typed, the dialog stays open and the count of added stickers stays at 1.
        assertTrue(textDialog(null, 5, 3).isShowing());
        assertEquals(1, logged("onStickerAdded"));

        // OK without typing keeps the sticker's own text and font, in the newly picked colour.
        int[] shape = topAlpha();
        // A tap at the top centre, y = 30, lands on the text sticker and opens it for editing.
        tap(area, texts.getWidth() / 2f, 30);
        // Only colour 8, #8E24AA, is picked and no font, so the dialog closes with the text kept.
        assertFalse(textDialog(null, 8, -1).isShowing());
        assertTrue(topShows(Color.parseColor("#8E24AA")));
        assertFalse(topShows(Color.parseColor("#43A047")));
        // The same glyphs: only the edges' coverage may shift a little with the colour.
        int[] now = topAlpha();
        for (int i = 0; i < shape.length; i++) {
            // A tolerance of 64 out of 255 lets edge coverage change while the glyph shapes stay
            // the same.
            assertEquals(shape[i], now[i], 64);
        }

        tap(area, texts.getWidth() / 2f, 30);
        textDialog("Bye", 8, 3);
        tap(area, texts.getWidth() / 2f, 30);
        // Opening the sticker again fills the field with the text saved by the last edit.
        assertEquals("Bye", ((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.editTextInformationName)).getText().toString());

        // A new text with only a font picked takes the default colour, not the last one added.
        find(activity, R.id.lil_text).performClick();
        textDialog("Hi", -1, 3);
        // The new text, with only a font picked, must not appear in #43A047, the colour of the
        // first text.
        assertFalse(topShows(Color.parseColor("#43A047")));
    }

    @Test
    public void saveLocksAndCapturesThePosterThenOpensEffectsAndReturnUnlocks() {
        find(activity, R.id.lil_sticer).performClick();
        tapItem((RecyclerView) find(activity, R.id.rv_list_stiker), 0);
        // The close handle's reference colour is read at (18,18) of its drawable.
        int handle = color(R.drawable.sticker_ic_close_white_18dp, 18, 18);
        // A fresh sticker has half-size 32, so its top-left handle sits 32 px left of and above
        // the centre.
        int corner = stickers.getWidth() / 2 - 32;
        assertEquals(handle, drawing(stickers).getPixel(corner, stickers.getHeight() / 2 - 32));

        find(activity, R.id.btn_save).performClick();
        // The capture has the width of the editing area, with the sticker at its centre and no
        // handle at that corner.
        assertEquals(area.getWidth(), CommenUtil.edited.getWidth());
        assertEquals(color(R.drawable.a1, 32, 32), CommenUtil.edited.getPixel(area.getWidth() / 2, area.getHeight() / 2));
        assertNotEquals(handle, CommenUtil.edited.getPixel(corner, area.getHeight() / 2 - 32));
        // next reports the activity that was started, here the effects screen.
        assertEquals(filter_activity.class.getName(), next(activity).getComponent().getClassName());

        // When the screen comes back, the sticker shows its handles again.
        controller.pause().resume();
        assertEquals(handle, drawing(stickers).getPixel(corner, stickers.getHeight() / 2 - 32));
    }

    @Test
    public void saveOfflineCapturesButOnlyAlertsAndTheStickersStayEditable() {
        find(activity, R.id.lil_sticer).performClick();
        tapItem((RecyclerView) find(activity, R.id.rv_list_stiker), 0);
        // Cleared first, so the non-null check below proves that the save made a new capture.
        CommenUtil.edited = null;
        offline();
        find(activity, R.id.btn_save).performClick();
        assertNotNull(CommenUtil.edited);
        // Offline, no activity starts, and the alert shows instead.
        assertNull(next(activity));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        int corner = stickers.getWidth() / 2 - 32;
        assertEquals(color(R.drawable.sticker_ic_close_white_18dp, 18, 18), drawing(stickers).getPixel(corner, stickers.getHeight() / 2 - 32));
        // The capture outlives this screen, for the effects screen to use.
        controller.pause().stop().destroy();
        // The captured bitmap is not recycled when the screen is destroyed.
        assertFalse(CommenUtil.edited.isRecycled());
    }

    @Test
    public void bannerLoadsAndGoesWithTheScreen() {
        ViewGroup banner = find(activity, R.id.Banner_ads);
        // The banner container holds one child while the screen is up, and none after destroy.
        assertEquals(1, banner.getChildCount());
        controller.pause().stop().destroy();
        assertEquals(0, banner.getChildCount());
    }
}
