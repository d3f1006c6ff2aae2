/*
 * Stand-in for Aliyun IoT LinkKit's subscribe listener.
 */
package com.aliyun.alink.linksdk.cmp.core.listener;

import com.aliyun.alink.linksdk.tools.AError;

public interface IConnectSubscribeListener {
    void onSuccess();

    void onFailure(AError error);
}
