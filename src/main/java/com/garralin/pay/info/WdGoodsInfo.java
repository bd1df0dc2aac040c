/*
 * Plain mutable record of one goods entry as delivered to GoodsListener, with every field public.
 */
package com.garralin.pay.info;

public class WdGoodsInfo{

    public int id;
    public int type;
    public String name;
    public String desc;
    public int price;
    public int child_type;
    public String goodsid;
    public int money;
    public int coin;
    public int give_money;
}
