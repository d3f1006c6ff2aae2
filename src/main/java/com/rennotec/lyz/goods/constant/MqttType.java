/*
 * String codes for MQTT message types, kept as constants so senders and receivers compare
 * identical values.
 */
package com.rennotec.lyz.goods.constant;

public class MqttType {

    //更新广告在线视频消息类型
    public static final String UP = "C102";
    //主动更新的消息类型
    public static final String UPHAND = "C104";
    //主动回复的消息类型
    public static final String VERSIONUP = "C100";

    //主动监控视频消息视频上传
    public static final String VIDEO = "C40000";
}
