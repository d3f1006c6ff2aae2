/*
 * Fills a LinkKit DeviceInfo with the four credentials and starts LinkKit initialization. The
 * asynchronous success or error result is relayed to the caller's IDemoCallback.
 */
package com.rennotec.lyz.goods.app.utils;

import android.content.Context;

import com.aliyun.alink.dm.api.DeviceInfo;
import com.aliyun.alink.linkkit.api.ILinkKitConnectListener;
import com.aliyun.alink.linkkit.api.LinkKit;
import com.aliyun.alink.linksdk.tools.AError;
import com.rennotec.lyz.goods.app.IDemoCallback;

/**
 * 阿里云物联网平台初始化
 */
public class InitManager {

    /**
     * Returns at once; the outcome arrives later through the callback. The callback may be null
     * when the caller does not need the result, since both branches check for it.
     */
    public static void init(Context context, String productKey, String deviceName, String deviceSecret,
                            String productSecret, final IDemoCallback callback) {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.productKey = productKey;
        deviceInfo.deviceName = deviceName;
        deviceInfo.deviceSecret = deviceSecret;
        deviceInfo.productSecret = productSecret;
        // Uses the LinkKit singleton, so every caller of init works on the same LinkKit instance.
        LinkKit.getInstance().init(context, deviceInfo, new ILinkKitConnectListener() {
            @Override
            public void onError(AError error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }

            @Override
            public void onInitDone(Object data) {
                if (callback != null) {
                    callback.onInitDone(data);
                }
            }
        });
    }
}
