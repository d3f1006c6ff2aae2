/*
 * Stand-in for Aliyun IoT LinkKit's DeviceInfo: the keys a device connects with.
 */
package com.aliyun.alink.dm.api;

public class DeviceInfo {
    public String productKey;
    public String deviceName;
    public String deviceSecret;
    public String productSecret;

    @Override
    public String toString() {
        return "DeviceInfo{" + productKey + "/" + deviceName + "}";
    }
}
