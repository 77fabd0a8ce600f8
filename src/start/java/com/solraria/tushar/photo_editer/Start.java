package com.solraria.tushar.photo_editer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

/**
 * Starts the app in its host, Robolectric: the manifest's launcher activity, brought to resumed,
 * with a picture of its window written to target/start.png. Run it with `mvn test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The intent of the manifest's launcher activity. It is null when the manifest declares
        // none.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The named class must extend Activity, or asSubclass throws ClassCastException.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, resume and visible, so the window is laid out before it is
        // measured.
        View window = Robolectric.buildActivity(launcher, launch).setup().get().getWindow().getDecorView();
        // Uses the window's laid-out size. A zero width or height would make createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The path is relative to the working directory, which is the project root under Maven.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + launcher.getName() + "; its window is in target/start.png");
    }
}
