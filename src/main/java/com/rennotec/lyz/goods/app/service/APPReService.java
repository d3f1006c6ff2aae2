/*
 * Started service that hands the file download/action.apk on external storage to the system
 * package installer, then stops itself at once.
 */
package com.rennotec.lyz.goods.app.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.os.StrictMode;

import java.io.File;

import timber.log.Timber;

/**
 * 功能描述：安装下载好的新版本 download/action.apk
 */
public class APPReService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        File apk = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "download" + File.separator + "action.apk");
        Timber.i("安装 %s", apk);
        // file:// 地址交给系统安装器（targetSdk 24 起需放开 StrictMode）
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        // NEW_TASK is required because the activity is started from a Service context, which has
        // no task of its own.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(install);
        stopSelf();
        // NOT_STICKY keeps the system from restarting the service, and so from repeating the
        // install prompt, if the service is killed.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
