/*
 * Keeps a long toast on screen for about timeSecond seconds by showing it again once per second
 * from timer threads. A timeSecond of zero or less shows it once. Otherwise initToast shows it and
 * schedules the next round with a count one lower, until the count drops below zero.
 */
package com.garralin.ddzim.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

public class CustomerToast {
    private Context context;
    
    public CustomerToast(Context context){
        this.context = context;
    }
    
    /**
     * Shows the toast again one second later with one fewer repeat. Each step creates its own
     * Timer, whose thread ends once the step has run.
     */
    private void execToast(final Toast toast,final int cnt){
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                timer.cancel();
                initToast(toast , cnt-1);
            }
        }, 1000);
    }
    private void initToast(final Toast toast,final int cnt) {
    	
        // The count goes down by one per round, so cnt 2 shows the toast at 0 s, 1 s and 2 s, then
        // stops at -1.
        if (cnt >= 0 && this.context != null && toast!=null) {
            toast.show();
            execToast(toast,cnt);
        }
    }
    
    @SuppressLint("ShowToast")
	public static void show(Context context,String info , int timeSecond){
        CustomerToast customerToast = new CustomerToast(context);
        // LENGTH_LONG lasts longer than the one-second interval, so the repeated shows overlap
        // rather than leave gaps.
        Toast toast = Toast.makeText(context, info, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        if (timeSecond <= 0) toast.show();
        else customerToast.initToast(toast, timeSecond);
    }
}
