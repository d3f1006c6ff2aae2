/*
 * Runs application startup through the framework's lifecycle hooks. It sets up Hawk storage and
 * Timber logging, then creates the shared serial port helper and tries to open it; the other hooks
 * do nothing.
 */
package com.rennotec.lyz.goods.app;

import android.app.Application;
import android.content.Context;

import com.jess.arms.base.delegate.AppLifecycles;
import com.orhanobut.hawk.Hawk;
import com.rennotec.lyz.goods.serialportpara.SerialPortUtils;

import timber.log.Timber;

/**
 * App 生命周期：初始化 Hawk、Timber，并打开串口
 */
public class AppLifecyclesImpl implements AppLifecycles {

    /** 全局串口工具，服务与各页面共用 */
    public static SerialPortUtils serialPortUtils;

    @Override
    public void attachBaseContext(Context base) {
    }

    @Override
    public void onCreate(Application application) {
        Hawk.init(application).build();
        // Planting only when no tree exists keeps a repeated onCreate from adding a second tree,
        // which would log every line twice.
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
        // The field is assigned before the open attempt, so it is set even when opening throws.
        serialPortUtils = new SerialPortUtils();
        try {
            // 提前打开串口，失败只记日志
            serialPortUtils.openSerialPort();
        } catch (Exception e) {
            Timber.e(e, "open serial port failed");
        }
    }

    @Override
    public void onTerminate(Application application) {
    }
}
