/*
 * Payment-code payload with a trade number and a url, both held as strings.
 */
package com.rennotec.lyz.goods.mvp.model.entity;

public class MoneyCodeBean {
    public String outTradeNo;
    public String url;
}
