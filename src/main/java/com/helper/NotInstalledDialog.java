package com.helper;

import android.app.AlertDialog;
import android.content.Context;

/** Tells the user that an app is missing; its button closes it. */
public class NotInstalledDialog extends AlertDialog {
    public NotInstalledDialog(Context context, String message) {
        super(context);
        setMessage(message);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> dismiss());
    }
}
