/*
 * Stand-in for Aliyun IoT LinkKit's init listener.
 */
package com.aliyun.alink.linkkit.api;

import com.aliyun.alink.linksdk.tools.AError;

public interface ILinkKitConnectListener {
    void onError(AError error);

    void onInitDone(Object data);
}
