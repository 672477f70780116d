/*
 * Launches Main through Robolectric's full setup and checks its first screen: the 45-entry
 * template grid, which banner stays visible when no ad loads, and that no interstitial is left
 * loading. The decor view is then drawn into a bitmap and written as a PNG, so the rendered screen
 * can be looked at after the run.
 */
package com.minebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.kaya.love.photo.collage.maker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The start: the launcher takes Main through its launch; its screen is saved as target/main-screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainStartTest {
    @Test
    public void mainShowsTheTemplatesAndFallsBackThroughTheAds() throws Exception {
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
        Main main = controller.get();
        // Idling runs the posted ad callbacks, so the banner visibility checked below reflects the
        // failed loads.
        shadowOf(Looper.getMainLooper()).idle();

        GridView templates = main.findViewById(R.id.templateGrid);
        assertEquals(45, templates.getAdapter().getCount());
        // Each grid item is the template number, a line break and its photo count; position 44 is
        // template 45, with nine photos.
        assertEquals("45\n9 photos", templates.getAdapter().getItem(44));
        // No ad can be served: the Facebook banner gives way to the AdMob banner, whose load fails too.
        assertEquals(View.GONE, main.facebookBanner.getVisibility());
        assertEquals(View.VISIBLE, main.adMobBanner.getVisibility());
        assertTrue(!main.interstitialLoading);

        View screen = main.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and draw renders the current screen
        // into it.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory of the test run.
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main's screen: " + png.getAbsolutePath());
    }
}
