package com.minebex;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.helper.ImageSaver;
import com.kaya.love.photo.collage.maker.R;

/**
 * The share dialog's choice: 0 Facebook, 1 Twitter, 2 Instagram. Without an installed app for it,
 * the not-installed dialog shows; else the collage is saved into the album folder and shared.
 */
class ShareDialogListener implements DialogInterface.OnClickListener {
    private static final String[] NAMES = {"facebook", "twitter", "instagram"};
    private static final int[] NOT_INSTALLED_MASKS = {5, 2, 1};
    final Editor editor;

    ShareDialogListener(Editor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        String name = NAMES[which];
        if (!isInstalled(name)) {
            editor.showNotInstalledDialog(NOT_INSTALLED_MASKS[which]);
            return;
        }
        String path = ImageSaver.save(editor.albumFolder(), Editor.mainPictureLayout, editor);
        editor.shareImage(name, path, editor.getString(R.string.app_name));
    }

    /** Whether an app that takes shared images has the name in its package or activity name. */
    private boolean isInstalled(String name) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/*");
        for (ResolveInfo candidate : editor.getPackageManager().queryIntentActivities(send, 0)) {
            if (candidate.activityInfo.packageName.toLowerCase().contains(name)
                    || candidate.activityInfo.name.toLowerCase().contains(name)) {
                return true;
            }
        }
        return false;
    }
}
