/*
 * Connects an MQTT client to the broker settings stored in Hawk, falling back to the CommUrl
 * defaults. It subscribes to Config.topic and reposts each incoming message on the default
 * EventBus as an EventBusCarrier. Callers hand over a client through startService, which parks it
 * in a static field before starting the service; onStartCommand then connects it at most once per
 * service instance. Automatic reconnect is on, and the subscription is renewed after each
 * reconnect. onDestroy disconnects the client this instance connected.
 */
package com.rennotec.lyz.goods.app.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.orhanobut.hawk.Hawk;
import com.rennotec.lyz.goods.app.utils.Config;
import com.rennotec.lyz.goods.app.utils.EventBusCarrier;
import com.rennotec.lyz.goods.mvp.model.api.CommUrl;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * 功能描述：MQTT 服务，接收远程指令并转成 EventBus 消息
 */
public class LMQMqttService extends Service {

    /**
     * Holds the client passed to startService until onStartCommand picks it up; being static, it
     * outlives any one service instance.
     */
    private static MqttAndroidClient mqttAndroidClient;
    /**
     * Holds the client this instance has connected. A non-null value means connect already ran, so
     * later start commands do not connect again.
     */
    private MqttAndroidClient connected;

    public static void startService(Context context, MqttAndroidClient client) {
        mqttAndroidClient = client;
        context.startService(new Intent(context, LMQMqttService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // While the static client is still null, nothing is connected and the service only stays
        // alive.
        if (mqttAndroidClient != null && connected == null) {
            connected = mqttAndroidClient;
            connect(connected);
        }
        return START_STICKY;
    }

    private void connect(final MqttAndroidClient client) {
        MqttConnectOptions options = new MqttConnectOptions();
        options.setServerURIs(new String[]{Hawk.get("mtqq_url", CommUrl.mqttUrl)});
        options.setUserName(Hawk.get("mtqq_username", CommUrl.mqttUserName));
        options.setPassword(Hawk.get("mtqq_password", CommUrl.mqttPassword).toCharArray());
        // With automatic reconnect on, the client reconnects on its own, and connectComplete then
        // reports reconnect as true.
        options.setAutomaticReconnect(true);
        client.setCallback(new MqttCallbackExtended() {
            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                // The first connect subscribes in onSuccess, so only reconnects subscribe here,
                // which avoids subscribing twice.
                if (reconnect) {
                    subscribe(client);
                }
            }

            @Override
            public void connectionLost(Throwable cause) {
                Timber.e("MQTT 连接断开 %s", cause);
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                String text = new String(message.getPayload());
                // The event type is the text before the first colon, or the whole text when there
                // is no colon. For example, "abc:1" gives type "abc" and "abc" gives "abc"; the
                // carrier object is always the full text.
                int i = text.indexOf(':');
                EventBusCarrier carrier = new EventBusCarrier();
                carrier.setEventType(i < 0 ? text : text.substring(0, i));
                carrier.setObject(text);
                EventBus.getDefault().post(carrier);
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
            }
        });
        try {
            client.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    subscribe(client);
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Timber.e(exception, "MQTT 连接失败");
                }
            });
        } catch (MqttException e) {
            Timber.e(e);
        }
    }

    private void subscribe(MqttAndroidClient client) {
        try {
            // QoS 0 delivers at most once, with no acknowledgement from the broker.
            client.subscribe(Config.topic, 0);
        } catch (MqttException e) {
            Timber.e(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (connected != null) {
            try {
                connected.disconnect();
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
