/*
 * Plain holder posted on EventBus. LMQMqttService fills eventType with the text before the first
 * colon and object with the whole message.
 */
package com.rennotec.lyz.goods.app.utils;

/**
 * EventBus 消息载体：事件类型和数据
 */
public class EventBusCarrier {

    private String eventType;
    private Object object;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
