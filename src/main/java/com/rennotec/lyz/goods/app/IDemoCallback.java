/*
 * Receives the LinkKit initialization results that InitManager forwards.
 */
package com.rennotec.lyz.goods.app;

import com.aliyun.alink.linksdk.tools.AError;

/**
 * 阿里云物联网初始化回调
 */
public interface IDemoCallback {
    void onError(AError aError);

    void onInitDone(Object data);
}
