package com.garralin.ddzim.view.dialogs;

import android.support.v4.app.DialogFragment;

/**
 * requestCode lets a single listener handle buttons from several dialogs.
 */
public interface ISimpleDialogListener {
    /**
     * callback when positive button is clicked
     */
    void onPositiveButtonClicked(DialogFragment dialog, int requestCode);

    /**
     * callback when negative button is clicked
     */
    void onNegativeButtonClicked(DialogFragment dialog, int requestCode);

}
