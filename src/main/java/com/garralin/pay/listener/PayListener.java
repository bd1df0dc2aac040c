/*
 * Callback reporting whether a payment succeeded, together with the goods involved.
 */
package com.garralin.pay.listener;

import com.garralin.pay.info.GoodsInfo;

public interface PayListener {
    public void getResult(boolean isSuc, GoodsInfo i);


}
