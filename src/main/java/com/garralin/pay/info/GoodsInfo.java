/*
 * Holds one purchasable item: id, name, price, description, pay type, goods type, pay point and
 * child type. The constructor sets them all, and only the description can change afterwards.
 * SkaApplyPay reads the id, price and pay type from it to build its request.
 */
package com.garralin.pay.info;

public class GoodsInfo {
    /**
     * 商品
     */
    protected int goods_id;
    protected String goods_name;
    protected int goods_price;
    protected String goods_desc;
    protected int pay_type;
    protected int goods_type;
    protected String pay_point;
    protected int child_type;

    /**
     * The parameter order differs from the field order: goodsType comes before payPoint and
     * pay_type, so arguments must be passed in the order declared here, not the field order.
     */
    public GoodsInfo(int goodsid, String goodsName, int goodsprice,
                        String goodsDesc, int goodsType, String payPoint, int pay_type, int childType) {
        this.goods_id = goodsid;
        this.goods_name = goodsName;
        this.goods_price = goodsprice;
        this.goods_desc = goodsDesc;
        this.pay_type = pay_type;
        this.goods_type = goodsType;
        this.pay_point = payPoint;
        this.child_type = childType;
    }

    public String getGoodsName() {
        return goods_name;
    }

    public int getChildType() {
        return child_type;
    }

    public String getGoodsDesc() {
        return goods_desc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goods_desc = goodsDesc;
    }

    public int getGoodsid() {
        return goods_id;
    }

    public int getPrice() {
        return goods_price;
    }

    public int getPayType() {
        return pay_type;
    }

    /**
     * @return the goodsType
     */
    public int getGoodsType() {
        return goods_type;
    }

    /**
     * @return the payPoint
     */
    public String getPayPoint() {
        return pay_point;
    }
}
