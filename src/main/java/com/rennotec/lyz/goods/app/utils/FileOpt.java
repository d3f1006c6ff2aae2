/*
 * Static helpers that act on a directory: one lists the names of the plain files in it, the other
 * deletes the .apk files in it.
 */
package com.rennotec.lyz.goods.app.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件操作
 */
public class FileOpt {

    /**
     * 获取文件夹下所有文件名，文件夹不存在时创建
     */
    public static List<String> getFilesAllName(String path) {
        List<String> names = new ArrayList<>();
        File dir = new File(path);
        if (!dir.exists()) {
            // A missing directory is created, and an empty list is returned without listing
            // anything.
            dir.mkdirs();
            return names;
        }
        File[] files = dir.listFiles();
        // listFiles returns null when the path cannot be listed, which also yields an empty list.
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    names.add(file.getName());
                }
            }
        }
        return names;
    }

    /**
     * 删除文件夹下所有apk文件
     */
    public static void deleteApkAllName(String path) {
        File[] files = new File(path).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // The suffix test ignores case, so "App.APK" matches; subdirectories are not entered.
            if (file.isFile() && file.getName().toLowerCase().endsWith(".apk")) {
                file.delete();
            }
        }
    }
}
