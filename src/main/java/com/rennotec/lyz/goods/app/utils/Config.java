/*
 * Mutable static MQTT settings; LMQMqttService subscribes to topic after every connect and
 * reconnect.
 */
package com.rennotec.lyz.goods.app.utils;

/**
 * MQTT 连接参数，MainPresenter 按主板ID设置
 */
public class Config {
    public static String clientId = "GID_kky_android@@@";
    public static String topic = "etopicvent/";
}
