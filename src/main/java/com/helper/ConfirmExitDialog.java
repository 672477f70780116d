package com.helper;

import android.app.AlertDialog;

import com.kaya.love.photo.collage.maker.R;
import com.minebex.Editor;

/**
 * Asks whether to leave the editor without saving. Yes leaves it as back does without edits
 * (Editor.closeCollage). No keeps editing.
 */
public class ConfirmExitDialog extends AlertDialog {
    public ConfirmExitDialog(final Editor editor) {
        super(editor);
        setMessage(editor.getString(R.string.confirmExit));
        setButton(BUTTON_POSITIVE, editor.getString(android.R.string.yes), (dialog, which) -> editor.closeCollage());
        setButton(BUTTON_NEGATIVE, editor.getString(android.R.string.no), (dialog, which) -> dismiss());
    }
}
