/*
 * Checks the collage Editor builds after going through Main's real template and picker flow. Each
 * template must make one StickerView per photo Main asks for, and each cell must show its own
 * photo. A swap must rebuild the grid instead of adding to it. Every run starts through
 * CollageTestSupport.startEditor, which empties Editor's static collage first. The tests then read
 * Editor's static views, image paths and collageLayout. Colours are compared against PHOTO_COLORS,
 * where index i is the colour of the i-th picked photo.
 */
package com.minebex;

import static com.minebex.CollageTestSupport.PHOTO_COLORS;
import static com.minebex.CollageTestSupport.cellCenterColor;
import static com.minebex.CollageTestSupport.sticker;
import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Each template builds its cells, each a StickerView with one photo under its mask. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorCollageTest {
    /**
     * Holds the generated PNG photos for one test; JUnit deletes the folder afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void twoPhotoTemplateShowsEachPhotoInItsCell() throws Exception {
        CollageTestSupport.startEditor(folder.getRoot(), 5);
        assertEquals(2, Editor.getViews().size());
        assertEquals(PHOTO_COLORS[0], cellCenterColor(sticker(0)));
        assertEquals(PHOTO_COLORS[1], cellCenterColor(sticker(1)));
    }

    @Test
    public void everyTemplateBuildsAsManyCellsAsMainAsksPhotosFor() throws Exception {
        // Template 44 takes nine photos (its grid label in MainStartTest reads "9 photos"), the
        // full PHOTO_COLORS set, so Editor starts with the largest set of paths before each
        // template is rebuilt in turn.
        CollageTestSupport.startEditor(folder.getRoot(), 44);
        for (int template = 0; template < 45; template++) {
            // The layout and the static views list are both emptied first, because the assertions
            // count only what runAction(template) adds.
            Editor.collageLayout.removeAllViews();
            Editor.getViews().clear();
            Editor.runAction(template);
            assertEquals("template " + template, Main.PHOTO_COUNTS[template], Editor.getViews().size());
            // Each cell is its sticker and its mask container.
            assertEquals("template " + template, 2 * Main.PHOTO_COUNTS[template], Editor.collageLayout.getChildCount());
        }
    }

    @Test
    public void swapRebuildsTheGridWithoutStackingAndReachesTheLastCell() throws Exception {
        // Templates 13 and 43 are run one after the other; startEditor resets the statics, so the
        // second run does not see the first run's cells.
        for (int template : new int[] {13, 43}) {
            CollageTestSupport.startEditor(folder.getRoot(), template);
            int cells = Main.PHOTO_COUNTS[template];
            Object lastPath = Editor.getImagePaths().get(cells - 1);
            Editor.swapMode = true;
            // With swapMode on, swapViews(cells - 1, 0) exchanges the last and first cells; for n
            // cells, the path at index n-1 must end up at index 0.
            sticker(0).swapViews(cells - 1, 0);
            assertEquals(cells, Editor.getViews().size());
            // Twice the cell count proves the rebuild replaced the old sticker and mask pairs
            // rather than stacking new ones on top of them.
            assertEquals(2 * cells, Editor.collageLayout.getChildCount());
            assertEquals(lastPath, Editor.getImagePaths().get(0));
            assertEquals(PHOTO_COLORS[cells - 1], cellCenterColor(sticker(0)));
        }
    }
}
