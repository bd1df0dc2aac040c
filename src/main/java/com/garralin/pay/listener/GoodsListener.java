/*
 * Callback that receives the list of goods entries as WdGoodsInfo objects.
 */
package com.garralin.pay.listener;

import com.garralin.pay.info.WdGoodsInfo;

import java.util.List;

public interface GoodsListener {
    public void getGoodsListener(List<WdGoodsInfo> data);
}
