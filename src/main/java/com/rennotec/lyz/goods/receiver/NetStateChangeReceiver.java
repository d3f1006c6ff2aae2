/*
 * Translates connectivity broadcasts into a network type and a name for one static observer. A
 * single shared receiver is registered and unregistered through the static methods. Each
 * CONNECTIVITY_ACTION broadcast reads the active network: absent or disconnected maps to
 * NETWORK_NO, and Wi-Fi yields its SSID with quotes stripped. Mobile maps the subtype to a
 * generation and uses the subtype name, and anything else is NETWORK_UNKNOWN. Nothing is reported
 * until an observer is set, and setting another replaces it.
 */
package com.rennotec.lyz.goods.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.rennotec.lyz.goods.app.utils.NetworkType;

/**
 * 网络状态变化广播：把当前网络类型和名称（WiFi 为 SSID）交给观察者
 */
public class NetStateChangeReceiver extends BroadcastReceiver {

    /**
     * One shared instance lets unRegisterReceiver remove the same object registerReceiver added;
     * unregistering without a prior register makes the platform throw IllegalArgumentException.
     */
    private static final NetStateChangeReceiver INSTANCE = new NetStateChangeReceiver();
    /**
     * Static, so only the most recently set observer receives updates, and it stays referenced
     * until replaced, including by null.
     */
    private static NetStateChangeObserver observer;

    public static void registerReceiver(Context context) {
        context.registerReceiver(INSTANCE, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static void unRegisterReceiver(Context context) {
        context.unregisterReceiver(INSTANCE);
    }

    public static void setNetStateChangeObserver(NetStateChangeObserver netStateChangeObserver) {
        observer = netStateChangeObserver;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no observer set, the broadcast is ignored before any system service is queried.
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) || observer == null) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        String name = "";
        NetworkType type;
        if (info == null || !info.isConnected()) {
            type = NetworkType.NETWORK_NO;
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            type = NetworkType.NETWORK_WIFI;
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wm == null ? null : wm.getConnectionInfo();
            if (wifiInfo != null && wifiInfo.getSSID() != null) {
                // The platform reports SSIDs wrapped in double quotes, so a reported value of
                // "Shop" with its quotes becomes Shop here.
                name = wifiInfo.getSSID().replace("\"", "");
            }
        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            type = mobileType(info.getSubtype());
            // On mobile the name is the radio subtype name, for example LTE, and a null name
            // becomes an empty string.
            name = info.getSubtypeName() == null ? "" : info.getSubtypeName();
        } else {
            type = NetworkType.NETWORK_UNKNOWN;
        }
        observer.onNetWork(type, name);
    }

    /**
     * Maps a TelephonyManager subtype to a generation; for example, NETWORK_TYPE_HSPAP gives
     * NETWORK_3G and NETWORK_TYPE_LTE gives NETWORK_4G, and any subtype not listed gives
     * NETWORK_UNKNOWN.
     */
    private static NetworkType mobileType(int subtype) {
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return NetworkType.NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return NetworkType.NETWORK_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return NetworkType.NETWORK_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return NetworkType.NETWORK_5G;
            default:
                return NetworkType.NETWORK_UNKNOWN;
        }
    }

    public interface NetStateChangeObserver {
        /**
         * The second argument carries the SSID on Wi-Fi, the subtype name on mobile, and an empty
         * string otherwise.
         */
        void onNetWork(NetworkType networkType, String wifiName);
    }
}
