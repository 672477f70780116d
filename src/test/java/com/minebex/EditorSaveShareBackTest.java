/*
 * Checks the actions that end or leave editing. Saving writes an image file to the album folder
 * under the public Pictures directory. Sharing goes through a dialog whose first two items lead to
 * different outcomes. Back either closes at once or asks first, and ads fall back when none can be
 * served. Robolectric shadows record the toasts, dialogs, package lookups and started activities,
 * so each result is read back from them. Every test starts Editor on template 5 with its two
 * photos.
 */
package com.minebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.kaya.love.photo.collage.maker.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

/** Save, share, back, and Editor's ads. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorSaveShareBackTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The folder Editor saves into: the app's albumName string under the public Pictures
     * directory; the save and share tests both look here.
     */
    private static File album(Editor editor) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), editor.getString(R.string.albumName));
    }

    private static String messageOf(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void saveWritesTheCollageAsAnImageInTheAlbum() throws Exception {
        Editor editor = CollageTestSupport.startEditor(folder.getRoot(), 5);
        // settle lays the collage out first, because the saved image takes its size from
        // collageLayout's width and height.
        CollageTestSupport.settle();
        editor.findViewById(R.id.saveImageView).performClick();
        File[] saved = album(editor).listFiles();
        // Exactly one file is expected, so a single save writes a single image.
        assertEquals(1, saved.length);
        Bitmap image;
        try (FileInputStream in = new FileInputStream(saved[0])) {
            image = BitmapFactory.decodeStream(in);
        }
        assertEquals(Editor.collageLayout.getWidth(), image.getWidth());
        assertEquals(Editor.collageLayout.getHeight(), image.getHeight());
        // The centre of the first cell, offset by collageLayout's position, must still show the
        // first photo in the saved file.
        assertEquals(CollageTestSupport.PHOTO_COLORS[0], image.getPixel(
                Editor.collageLayout.getLeft() + CollageTestSupport.sticker(0).getWidth() / 2,
                Editor.collageLayout.getTop() + CollageTestSupport.sticker(0).getHeight() / 2));
        assertEquals(editor.getString(R.string.messageSaved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareWithoutTheAppSaysItIsNotInstalled() throws Exception {
        Editor editor = CollageTestSupport.startEditor(folder.getRoot(), 5);
        editor.findViewById(R.id.sahreImageView).performClick();
        // Item 0 needs an app the shadow package manager has not been told about, so Editor shows
        // a message dialog with fb_not_installed and starts no activity.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(editor.getString(R.string.fb_not_installed), messageOf(ShadowAlertDialog.getLatestAlertDialog()));
        assertEquals(null, shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void shareWithTheAppOffersTheSavedCollage() throws Exception {
        Editor editor = CollageTestSupport.startEditor(folder.getRoot(), 5);
        ResolveInfo twitter = new ResolveInfo();
        twitter.activityInfo = new ActivityInfo();
        twitter.activityInfo.packageName = "com.twitter.android";
        twitter.activityInfo.name = "com.twitter.composer.ComposerActivity";
        shadowOf(editor.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/*"), twitter);
        CollageTestSupport.settle();
        editor.findViewById(R.id.sahreImageView).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);

        // Editor wraps the send intent in a chooser. The inner intent is pinned to the registered
        // package, and its stream URI names an existing file in the album, so the collage is saved
        // before it is offered.
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.twitter.android", send.getPackage());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(new File(stream.getPath()).isFile());
        assertEquals(album(editor), new File(stream.getPath()).getParentFile());
    }

    @Test
    public void backWithoutEditsClearsTheCollageAndCloses() throws Exception {
        Editor editor = CollageTestSupport.startEditor(folder.getRoot(), 5);
        // With no edits, back finishes at once and empties both the static views list and
        // collageLayout, so a later Editor does not inherit these cells.
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
        assertEquals(0, Editor.getViews().size());
        assertEquals(0, Editor.collageLayout.getChildCount());
    }

    @Test
    public void backWithEditsAsksAndYesCloses() throws Exception {
        Editor editor = CollageTestSupport.startEditor(folder.getRoot(), 5);
        // Picking frame entry 1 counts as an edit, so back now shows the confirmExit dialog
        // instead of finishing.
        CollageTestSupport.pickEntry(editor, R.id.framesImageView, 1);
        editor.onBackPressed();
        assertFalse(editor.isFinishing());
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(editor.getString(R.string.confirmExit), messageOf(confirm));

        // The negative button keeps Editor open; a second back brings the dialog up again, and its
        // positive button is the one that closes.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the positive button before the finish and the cleared
        // views are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());
        assertEquals(0, Editor.getViews().size());
    }

    @Test
    public void bannerFallsBackToAdMobAndInterstitialsCanBeAskedForAgain() throws Exception {
        Editor editor = CollageTestSupport.startEditor(folder.getRoot(), 5);
        // With no ad served in tests, the first banner's holder stays GONE and adView is shown in
        // its place.
        assertEquals(View.GONE, editor.findViewById(R.id.rlAdViewHolder).getVisibility());
        assertEquals(View.VISIBLE, editor.adView.getVisibility());
        // The preload's load ended, so the fifth action may ask for an interstitial.
        assertFalse(editor.adShowing);
        // A count of 4 makes the frames click the fifth action: it resets the counter and marks an
        // interstitial as showing, and idling lets the failed load end and clear adShowing.
        Main.clickCount = 4;
        editor.findViewById(R.id.framesImageView).performClick();
        assertEquals(0, Main.clickCount);
        assertTrue(editor.adShowing);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(editor.adShowing);
    }
}
