/*
 * Holds MQTT broker connection settings as static, non-final fields that any code can read or
 * reassign at runtime.
 */
package com.rennotec.lyz.goods.mvp.model.api;

public class CommUrl {

    public static String mqttUrl = "tcp://203.0.113.10:1883";
    public static String mqttUserName = "MQTT_USERNAME";
    public static String mqttPassword = "MQTT_PASSWORD";
}
