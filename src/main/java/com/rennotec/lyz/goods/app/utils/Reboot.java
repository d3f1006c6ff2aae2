/*
 * Device restart helper that makes two attempts in turn.
 */
package com.rennotec.lyz.goods.app.utils;

import android.content.Context;
import android.os.PowerManager;
import android.util.Log;

import java.io.IOException;

/**
 * 重启设备：先用 PowerManager（需系统权限），不行再用 su 执行 reboot
 */
public class Reboot {

    public static void rePhone(Context context) throws IOException {
        try {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            pm.reboot(null);
            return;
        } catch (RuntimeException e) {
            Log.e("Reboot", "PowerManager reboot failed", e);
        }
        // exec only starts the process and does not wait for it; an IOException from starting it
        // goes to the caller.
        Runtime.getRuntime().exec(new String[]{"su", "-c", "reboot"});
    }
}
