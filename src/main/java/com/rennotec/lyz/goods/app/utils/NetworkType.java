/*
 * Kinds of network whose toString gives a short display label; for example, NETWORK_4G prints as
 * "4G" and NETWORK_NO as "No network".
 */
package com.rennotec.lyz.goods.app.utils;

/**
 * 网络类型，toString 为显示的名称
 */
public enum NetworkType {
    NETWORK_WIFI("WiFi"),
    NETWORK_5G("5G"),
    NETWORK_4G("4G"),
    NETWORK_3G("3G"),
    NETWORK_2G("2G"),
    NETWORK_NO("No network"),
    NETWORK_UNKNOWN("Unknown");

    private final String desc;

    NetworkType(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        return desc;
    }
}
