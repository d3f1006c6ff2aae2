/*
 * Stand-in for Aliyun IoT LinkKit's unsubscribe listener.
 */
package com.aliyun.alink.linksdk.cmp.core.listener;

import com.aliyun.alink.linksdk.tools.AError;

public interface IConnectUnscribeListener {
    void onSuccess();

    void onFailure(AError error);
}
