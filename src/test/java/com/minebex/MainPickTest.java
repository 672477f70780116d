/*
 * Checks Main's template grid as the way into editing. A tap launches the photo picker, and
 * pickInMain answers it with PNG uris to see what Main starts next. A matching photo count yields
 * an Editor intent carrying the uris and the template index. A wrong count yields a toast and no
 * activity. The static clickCount drives an interstitial load on every fifth tap, and only when a
 * network is active.
 */
package com.minebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.GridView;

import com.kaya.love.photo.collage.maker.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Main: a template and its photos open Editor; every fifth action tries an interstitial. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainPickTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Main main;

    /**
     * Statics are cleared before Main is built, because Main and Editor keep clickCount and the
     * collage in static fields.
     */
    @Before
    public void startMain() {
        CollageTestSupport.resetStatics();
        main = Robolectric.buildActivity(Main.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void templateWithItsPhotosOpensEditorWithThem() throws Exception {
        ArrayList<String> photos = CollageTestSupport.photos(folder.getRoot(), 3);
        // Template 7 takes three photos, so the three uris reach Editor in the arrayOfStrings
        // extra in picked order, with collageTemplate 7.
        Intent editor = CollageTestSupport.pickInMain(main, 7, photos);
        assertEquals(Editor.class.getName(), editor.getComponent().getClassName());
        assertEquals(photos, editor.getStringArrayListExtra("arrayOfStrings"));
        assertEquals(7, editor.getIntExtra("collageTemplate", -1));
    }

    @Test
    public void wrongPhotoCountOpensNothingAndSaysHowManyItTakes() throws Exception {
        // Two photos for template 7 is one too few, so pickInMain returns null: Main starts
        // nothing after the picker result.
        Intent started = CollageTestSupport.pickInMain(main, 7, CollageTestSupport.photos(folder.getRoot(), 2));
        assertNull(started);
        assertEquals("This template takes 3 photos.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void everyFifthTapLoadsTheInterstitialOnlyWithANetwork() {
        GridView grid = main.findViewById(R.id.templateGrid);
        // Four earlier actions make this tap the fifth, which resets clickCount and starts an
        // interstitial load.
        Main.clickCount = 4;
        grid.performItemClick(null, 0, 0);
        assertEquals(0, Main.clickCount);
        assertTrue(main.interstitialLoading);
        // No ad comes: the Facebook load fails, falls back to AdMob, and clears the flag.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.interstitialLoading);

        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the fifth tap still resets the counter but never starts a load.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Main.clickCount = 4;
        grid.performItemClick(null, 0, 0);
        assertEquals(0, Main.clickCount);
        assertFalse(main.interstitialLoading);
    }
}
