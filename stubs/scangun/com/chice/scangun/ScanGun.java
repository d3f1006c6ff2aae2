/*
 * Stand-in for com.chice.scangun.ScanGun, a keyboard-wedge scan-gun reader: the gun types its
 * code as key presses. Keys that come within the max interval of the previous one build the
 * code (a longer pause starts a new one); Enter ends it and hands it to onScanFinish.
 */
package com.chice.scangun;

import android.os.SystemClock;
import android.view.KeyEvent;

public class ScanGun {

    private static int maxKeysInterval = 80;

    private final ScanGunCallBack callBack;
    private final StringBuilder code = new StringBuilder();
    private long lastKeyTime;

    public ScanGun(ScanGunCallBack callBack) {
        this.callBack = callBack;
    }

    /** Longest pause between two keys of one scan, in ms; applies to every ScanGun. */
    public static void setMaxKeysInterval(int interval) {
        maxKeysInterval = interval;
    }

    /** Takes a key-down event; true when the key belongs to a scan (it is then consumed). */
    public boolean isMaybeScanning(int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        long now = SystemClock.uptimeMillis();
        if (now - lastKeyTime > maxKeysInterval) {
            code.setLength(0);
        }
        lastKeyTime = now;
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
            if (code.length() == 0) {
                return false;
            }
            String result = code.toString();
            code.setLength(0);
            if (callBack != null) {
                callBack.onScanFinish(result);
            }
            return true;
        }
        if (KeyEvent.isModifierKey(keyCode)) {
            return true;
        }
        int c = event.getUnicodeChar();
        if (c <= 0) {
            return false;
        }
        code.append((char) c);
        return true;
    }

    public interface ScanGunCallBack {
        void onScanFinish(String scanResult);
    }
}
