/*
 * Four connection strings for a device link, with no behaviour attached.
 */
package com.rennotec.lyz.goods.mvp.model.entity;

public class LinkDataInfo {
    public String deviceSecret;
    public String productKey;
    public String deviceName;
    public String accessSecret;
}
