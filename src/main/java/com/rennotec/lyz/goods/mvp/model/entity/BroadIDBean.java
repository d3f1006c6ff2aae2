/*
 * Payload of the device-initialisation reply: device identity, cloud connection parameters,
 * payment switches and a QR code address, all as strings.
 */
package com.rennotec.lyz.goods.mvp.model.entity;

public class BroadIDBean {

    //设备SN号
    public String deviceId;
    //阿里连接参数
    public String deviceName;
    public String deviceSecret;
    public String productKey;
    public String productSecret;
    public String aliPayOpen;
    public String weChatOpen;
    public String qrCodeUrl;
}
