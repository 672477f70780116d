/*
 * Drives Editor's toolbar submenus the way a user would. pickEntry clicks a toolbar button, then
 * one child of the HorizontalListView it fills. Each test checks the number of entries and what
 * the rendered collage shows. Filters finish asynchronously, so those tests wait on Editor.ready
 * through waitForFilter and set it back to false before picking again. Background choices are
 * reached by clicking backgroundsImageView first, then the palette, none or pattern button.
 */
package com.minebex;

import static com.minebex.CollageTestSupport.PHOTO_COLORS;
import static com.minebex.CollageTestSupport.cellCenterColor;
import static com.minebex.CollageTestSupport.pickEntry;
import static com.minebex.CollageTestSupport.sticker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.helper.HorizontalListView;
import com.kaya.love.photo.collage.maker.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Filters, frames, colours and patterns from Editor's menus. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorMenusTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Counts the entries in the current submenu: the list's first child is the row with one view
     * per entry, the same row pickEntry clicks into.
     */
    private static int listSize(Editor editor) {
        HorizontalListView list = editor.findViewById(R.id.FilterListView);
        return ((android.view.ViewGroup) list.getChildAt(0)).getChildCount();
    }

    @Test
    public void filterChangesOnlyTheSelectedPhotoAndFiltersDoNotStack() throws Exception {
        Editor editor = CollageTestSupport.startEditor(folder.getRoot(), 5);
        // Tapping inside the second cell selects it, so the filter below must reach sticker 1
        // only.
        CollageTestSupport.tap(sticker(1), 20, 20);
        pickEntry(editor, R.id.imagefiltersImageView, 4);
        assertEquals(36, listSize(editor));
        CollageTestSupport.waitForFilter();
        // Colour is sampled at the cell centre of the drawn mainPictureLayout, so it reflects what
        // the collage shows, not the sticker's own bitmap.
        assertEquals(0xFFBF5FAF, cellCenterColor(sticker(1)));
        assertEquals(PHOTO_COLORS[0], cellCenterColor(sticker(0)));

        // ready is still true from the first filter; without clearing it, waitForFilter would
        // return before entry 0 had run.
        Editor.ready = false;
        pickEntry(editor, R.id.imagefiltersImageView, 0);
        CollageTestSupport.waitForFilter();
        // Entry 0 brings back the untouched photo colour and a filter id of 0 rather than
        // filtering the already filtered result, which is what "do not stack" means here.
        assertEquals(PHOTO_COLORS[1], cellCenterColor(sticker(1)));
        assertEquals(0, sticker(1).get_FilterId());
    }

    @Test
    public void styleFilterEntriesGiveTwoDifferentLooks() throws Exception {
        Editor editor = CollageTestSupport.startEditor(folder.getRoot(), 0);
        // No cell is tapped, so this relies on the selection startEditor leaves in place, and the
        // result is sampled in sticker 0.
        pickEntry(editor, R.id.imagefiltersImageView, 3);
        CollageTestSupport.waitForFilter();
        int poster = cellCenterColor(sticker(0));
        Editor.ready = false;
        pickEntry(editor, R.id.imagefiltersImageView, 14);
        CollageTestSupport.waitForFilter();
        int sketch = cellCenterColor(sticker(0));
        // Only differences are asserted: each look must change the photo and the two looks must
        // differ, without pinning exact colours.
        assertNotEquals(PHOTO_COLORS[0], poster);
        assertNotEquals(PHOTO_COLORS[0], sketch);
        assertNotEquals(poster, sketch);
    }

    @Test
    public void frameEntryLaysItsFrameOverTheCollageAndEntryZeroHidesIt() throws Exception {
        Editor editor = CollageTestSupport.startEditor(folder.getRoot(), 0);
        ImageView frame = editor.findViewById(R.id.FrameImageView);
        pickEntry(editor, R.id.framesImageView, 2);
        assertEquals(5, listSize(editor));
        assertEquals(View.VISIBLE, frame.getVisibility());
        Bitmap frameBitmap = ((BitmapDrawable) frame.getDrawable()).getBitmap();
        // One pixel in from the left edge, halfway down the whole picture layout, must match the
        // frame bitmap's own pixel at x 1 and half its height, so the frame is drawn over the
        // collage there.
        int edge = CollageTestSupport.draw(Editor.mainPictureLayout).getPixel(1, Editor.mainPictureLayout.getHeight() / 2);
        assertEquals(frameBitmap.getPixel(1, frameBitmap.getHeight() / 2), edge);
        // Frame entry 0 removes the frame by setting the ImageView to GONE.
        pickEntry(editor, R.id.framesImageView, 0);
        assertEquals(View.GONE, frame.getVisibility());
    }

    @Test
    public void colourEntryRecoloursEveryCellsMask() throws Exception {
        Editor editor = CollageTestSupport.startEditor(folder.getRoot(), 5);
        editor.findViewById(R.id.backgroundsImageView).performClick();
        // Palette entry 1 recolours every cell's mask: one pixel in from each cell's corner takes
        // the palette colour, while the centre still shows that cell's photo.
        pickEntry(editor, R.id.paletteImageView, 1);
        assertEquals(6, listSize(editor));
        for (int i = 0; i < 2; i++) {
            assertEquals(Color.rgb(229, 57, 53), CollageTestSupport.cellColor(sticker(i), 1, 1));
            assertEquals(PHOTO_COLORS[i], cellCenterColor(sticker(i)));
        }
    }

    @Test
    public void noneThenColourSetsTheCollageBackground() throws Exception {
        Editor editor = CollageTestSupport.startEditor(folder.getRoot(), 5);
        editor.findViewById(R.id.backgroundsImageView).performClick();
        // Through the none button, entry 3 puts the color3 drawable behind collageLayout and sets
        // backgroundAsImage; the shadow reports which resource id the drawable was created from.
        pickEntry(editor, R.id.noneImageView, 3);
        assertTrue(Editor.backgroundAsImage);
        assertEquals(R.drawable.color3, shadowOf(Editor.collageLayout.getBackground()).getCreatedFromResId());
    }

    @Test
    public void patternEntryFillsTheTemplatesPatternShape() throws Exception {
        Editor editor = CollageTestSupport.startEditor(folder.getRoot(), 5);
        editor.findViewById(R.id.backgroundsImageView).performClick();
        // Pattern entry 2 is drawn into this template's pattern shape in
        // frameWithPatternImageView.
        pickEntry(editor, R.id.patternImageView, 2);
        assertEquals(5, listSize(editor));
        ImageView pattern = editor.findViewById(R.id.frameWithPatternImageView);
        assertEquals(View.VISIBLE, pattern.getVisibility());
        Bitmap shape = ((BitmapDrawable) pattern.getDrawable()).getBitmap();
        assertNotNull(shape);
        // The pattern fills the border of template_pattern6 and leaves its middle clear.
        assertEquals(255, Color.alpha(shape.getPixel(1, 1)));
        assertEquals(0, Color.alpha(shape.getPixel(shape.getWidth() / 2, shape.getHeight() / 2)));
        // A white corner would mean the border was filled flat rather than with the pattern image.
        assertNotEquals(Color.WHITE, shape.getPixel(1, 1));
    }
}
