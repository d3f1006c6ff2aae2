package com.rennotec.lyz.goods;

import android.app.DownloadManager;
import android.os.Environment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;

/**
 * The host's part (NOTES): on a device, an app targeting below 29 has legacy external storage, so
 * setDestinationInExternalPublicDir makes the folder it is given under the external storage
 * folder; Robolectric takes only the standard folder names.
 */
@Implements(DownloadManager.Request.class)
public class DeviceDownloadShadow extends ShadowDownloadManager.ShadowRequest {
    @RealObject
    private DownloadManager.Request request;

    @Implementation
    @Override
    protected DownloadManager.Request setDestinationInExternalPublicDir(String dirType, String subPath) {
        File dir = new File(Environment.getExternalStorageDirectory(), dirType);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IllegalStateException("Unable to create directory: " + dir);
        }
        setDestinationFromBase(dir, subPath);
        return request;
    }
}
