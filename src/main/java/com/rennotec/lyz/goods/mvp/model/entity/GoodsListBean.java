/*
 * One goods channel entry; code and goodsWayResidue parse as ints and stay 0 when the reply omits
 * them.
 */
package com.rennotec.lyz.goods.mvp.model.entity;

public class GoodsListBean {
    public String type;
    public String id;
    public String title;
    public String price;
    public String typeImgUrl;
    public String imgUrl;
    public int code;
    public String goodsType;
    public int goodsWayResidue;
    public String money;
}
