/*
 * Wraps View.postOnAnimation, an API level 16 call, in a static helper.
 */
package com.garralin.ddzim.view.photoview;

import android.annotation.TargetApi;
import android.view.View;

@TargetApi(16)
public class SDK16 {

    public static void postOnAnimation(View view, Runnable r) {
        view.postOnAnimation(r);
    }
}
