/*
 * Customer profile payload used by both the face and the code lookup replies.
 */
package com.rennotec.lyz.goods.mvp.model.entity;

public class LoginQRCodeBean {
    public String customerId;
    public String customerName;
    public String phone;
    public String score;
    public String imageUrl;
}
