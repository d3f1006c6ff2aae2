/*
 * Stand-in for Lztek's board toolkit (com.lztek.toolkit.Lztek): only the hardware watchdog the
 * app drives. Plain: there is no watchdog here; it keeps whether it is on, and feeding does nothing.
 */
package com.lztek.toolkit;

import android.content.Context;

public class Lztek {

    private volatile boolean watchDogEnabled;

    private Lztek() {
    }

    public static Lztek create(Context context) {
        return new Lztek();
    }

    public void watchDogEnable() {
        watchDogEnabled = true;
    }

    public void watchDogFeed() {
    }

    public void watchDogDisable() {
        watchDogEnabled = false;
    }
}
