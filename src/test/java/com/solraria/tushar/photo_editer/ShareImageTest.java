/*
 * Writes a 60 by 40 picture to external storage, then starts Share_Image with its path in the
 * "FinalURI" extra. It checks that the image view shows the picture, that the share button starts
 * a chooser wrapping an ACTION_SEND of that file, and that back finishes the activity.
 */
package com.solraria.tushar.photo_editer;

import static com.solraria.tushar.photo_editer.Screens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ShareImageTest {

    @Test
    public void showsTheSavedImageSharesItAndBackLeaves() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "IMG 20261212_090000.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Only the width of the decoded picture is checked later, so the format written here
            // does not affect the test.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        Intent start = new Intent().putExtra("FinalURI", file.getPath()).putExtra("fromCreation", false);
        Share_Image activity = Robolectric.buildActivity(Share_Image.class, start).setup().get();
        // 60 is the width the bitmap was created with above, so this shows the activity decoded
        // the file the extra named.
        assertEquals(60, ((BitmapDrawable) ((ImageView) find(activity, R.id.iv_image)).getDrawable()).getBitmap().getWidth());

        activity.findViewById(R.id.btn_share).performClick();
        Intent chooser = next(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the wrapped intent under EXTRA_INTENT, as Intent.createChooser
        // builds it.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // Uri.fromFile gives a file: URI, so this requires the shared stream to point at the file
        // itself.
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));

        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
