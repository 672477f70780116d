/*
 * Robolectric tests with native graphics, so real pixels are read back. Small solid bitmaps keep
 * each expected colour easy to work out by hand.
 */
package com.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.minebex.Editor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The effects' rules: which channel an argument names, clamping at the channel bounds, alpha kept. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEffectsTest {
    /**
     * A 4x4 bitmap of one colour: every pixel is equal, so reading (0, 0) checks the per-pixel
     * rule.
     */
    private static Bitmap solid(int color) {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    @Test
    public void everyFilterEntryGivesANewChangedPictureAndOthersNone() {
        Editor editor = Robolectric.buildActivity(Editor.class).get();
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // A gradient, so that the convolution entries have differing neighbours to act on; e.g.
        // pixel 10 is (60, 180, 110).
        for (int i = 0; i < 64; i++) {
            photo.setPixel(i % 8, i / 8, Color.rgb(40 + i * 2, 200 - i * 2, 100 + i));
        }
        assertSame(photo, editor.applyEffect(0, photo));
        for (int position = 1; position <= 35; position++) {
            Bitmap result = editor.applyEffect(position, photo);
            assertEquals("entry " + position, 8, result.getWidth());
            assertFalse("entry " + position, result.sameAs(photo));
        }
        assertNull(editor.applyEffect(36, photo));
    }

    @Test
    public void boostChannelRaisesOnlyTheNamedChannelUpTo255() {
        // Blue 200 × 1.5 = 300 clamps to 255; alpha 128 and the other two channels stay as they
        // were.
        int boosted = ImageEffects.boostChannel(solid(Color.argb(128, 100, 100, 200)), ImageEffects.BLUE, 0.5f).getPixel(0, 0);
        assertEquals(Color.argb(128, 100, 100, 255), boosted);
        assertEquals(Color.rgb(150, 100, 100), ImageEffects.boostChannel(solid(Color.rgb(100, 100, 100)), ImageEffects.RED, 0.5f).getPixel(0, 0));
    }

    @Test
    public void brightnessAndChannelScalingStayWithinBounds() {
        // 230 + 50 clamps to 255, while 10 + 50 = 60 and 0 + 50 = 50. In the next line, 30 − 50
        // and the rest clamp to 0.
        assertEquals(Color.rgb(255, 60, 50), ImageEffects.adjustBrightness(solid(Color.rgb(230, 10, 0)), 50).getPixel(0, 0));
        assertEquals(Color.rgb(0, 0, 0), ImageEffects.adjustBrightness(solid(Color.rgb(30, 10, 0)), -50).getPixel(0, 0));
        assertEquals(Color.rgb(255, 150, 0), ImageEffects.scaleColorChannels(solid(Color.rgb(200, 100, 0)), 1.5, 1.5, 1.5).getPixel(0, 0));
    }

    @Test
    public void toningModeZeroTonesTheGreyPictureOtherModesTheColours() {
        Bitmap red = solid(Color.rgb(200, 0, 0));
        // The grey of red 200 is 0.299 × 200 = 59.8, which rounds to 60. Mode 0 adds the tone to
        // the grey, giving (105, 130, 60); mode 1 adds it to the colour, giving (245, 70, 0).
        assertEquals(Color.rgb(105, 130, 60), ImageEffects.applyToning(red, 0, 45, 70, 0).getPixel(0, 0));
        assertEquals(Color.rgb(245, 70, 0), ImageEffects.applyToning(red, 1, 45, 70, 0).getPixel(0, 0));
    }

    @Test
    public void colorDepthRoundsToTheNearestStep() {
        // 63/128 ≈ 0.49 rounds to 0, and 64/128 = 0.5 rounds up to 1, giving 128. 200/128 ≈ 1.56
        // rounds to 2, giving 256, which clamps to 255.
        assertEquals(Color.rgb(0, 128, 255), ImageEffects.applyColorDepth(solid(Color.rgb(63, 64, 200)), 128).getPixel(0, 0));
    }
}
