package com.garralin.ddzim.view.dialogs;

/**
 * callback when dialog is cancelled
 */
public interface ISimpleDialogCancelListener {
    /**
     * requestCode tells apart which dialog was cancelled when one listener serves several.
     */
    public void onCancelled(int requestCode);
}
