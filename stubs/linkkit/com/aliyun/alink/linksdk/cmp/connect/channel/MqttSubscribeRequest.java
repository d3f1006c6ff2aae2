/*
 * Stand-in for Aliyun IoT LinkKit's MqttSubscribeRequest: the topic to (un)subscribe.
 */
package com.aliyun.alink.linksdk.cmp.connect.channel;

public class MqttSubscribeRequest {
    public String topic;
    public boolean isSubscribe;
    public int qos;
}
