/*
 * Stand-in for Aliyun IoT LinkKit (com.aliyun.alink.linkkit.api.LinkKit), the device side of
 * Aliyun's IoT platform. Plain: init answers onInitDone (with the DeviceInfo) when the product
 * key, device name and device secret are all given, else onError; subscribe and unsubscribe
 * answer success. Answers come at once, on the calling thread.
 */
package com.aliyun.alink.linkkit.api;

import android.content.Context;
import android.text.TextUtils;

import com.aliyun.alink.dm.api.DeviceInfo;
import com.aliyun.alink.linksdk.cmp.connect.channel.MqttSubscribeRequest;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSubscribeListener;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectUnscribeListener;
import com.aliyun.alink.linksdk.tools.AError;

public class LinkKit {

    private static final LinkKit INSTANCE = new LinkKit();

    public static LinkKit getInstance() {
        return INSTANCE;
    }

    public void init(Context context, DeviceInfo deviceInfo, ILinkKitConnectListener listener) {
        if (deviceInfo == null || TextUtils.isEmpty(deviceInfo.productKey)
                || TextUtils.isEmpty(deviceInfo.deviceName) || TextUtils.isEmpty(deviceInfo.deviceSecret)) {
            listener.onError(new AError("device keys missing"));
        } else {
            listener.onInitDone(deviceInfo);
        }
    }

    public void subscribe(MqttSubscribeRequest request, IConnectSubscribeListener listener) {
        listener.onSuccess();
    }

    public void unsubscribe(MqttSubscribeRequest request, IConnectUnscribeListener listener) {
        listener.onSuccess();
    }
}
