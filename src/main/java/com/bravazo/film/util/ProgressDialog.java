package com.bravazo.film.util;

import android.app.Activity;
import android.content.Context;

/**
 * One loading dialog for the whole app: show() replaces the one that is up.
 */
public class ProgressDialog {
    private static ProgressDialog sInstance;
    private android.app.ProgressDialog mDialog;

    public static ProgressDialog getInstance() {
        if (sInstance == null)
            sInstance = new ProgressDialog();
        return sInstance;
    }

    public void show(Context context) {
        // Any dialog still up is cleared first, so at most one is ever shown.
        dismiss();
        // A non-Activity context or a finishing activity has no window to show on, so nothing is
        // shown.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing())
            return;
        mDialog = new android.app.ProgressDialog(context);
        mDialog.setMessage("Loading...");
        // The dialog is not cancelable, so only dismiss() removes it. Every show needs a matching
        // dismiss on all paths.
        mDialog.setCancelable(false);
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            try {
                mDialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // its window is gone with its activity
            }
        }
        // Cleared even when the dialog was not showing, so a later show never reuses the old one.
        mDialog = null;
    }
}
