package com.rennotec.lyz.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.aliyun.alink.linksdk.tools.AError;
import com.orhanobut.hawk.Hawk;
import com.rennotec.lyz.goods.app.IDemoCallback;
import com.rennotec.lyz.goods.app.service.LMQMqttService;
import com.rennotec.lyz.goods.app.utils.InitManager;

import org.eclipse.paho.android.service.MqttService;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Remote commands and reports (issue 7): the Aliyun IoT init, and the MQTT broker and Paho service
 * that the tests of the MQTT service run (MainScreenTest, GoodsListTest).
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteCommandsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> got = new ArrayList<>();

    static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    /**
     * Runs Debian's mosquitto on this local port with its own small config (loopback, anonymous
     * clients, connections and subscriptions logged) and waits until it takes connections; null where the binary is missing.
     */
    static Process broker(int port) throws Exception {
        String bin = new File("/usr/sbin/mosquitto").exists() ? "/usr/sbin/mosquitto" : "mosquitto";
        File conf = new File("target", "mosquitto-" + port + ".conf");
        Files.write(conf.toPath(), ("listener " + port + " 127.0.0.1\nallow_anonymous true\nlog_type subscribe\nlog_type notice\n").getBytes());
        Process broker;
        try {
            broker = new ProcessBuilder(bin, "-c", conf.getPath()).redirectErrorStream(true)
                    .redirectOutput(new File("target", "mosquitto-" + port + ".log")).start();
        } catch (IOException e) {
            return null;
        }
        for (int i = 0; i < 100; i++) {
            try (Socket probe = new Socket("127.0.0.1", port)) {
                break;
            } catch (IOException e) {
                Thread.sleep(50);
            }
        }
        return broker;
    }

    /** Runs Paho's MqttService for the app's MqttAndroidClient to bind, as the system does on a device. */
    static ServiceController<MqttService> hostMqttService(Application app) {
        ServiceController<MqttService> service = Robolectric.buildService(MqttService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class),
                service.get().onBind(new Intent()));
        return service;
    }

    /**
     * Points the app at the broker on this port and runs the MQTT service the app started, with
     * Paho's service for it to bind.
     */
    static ServiceController<LMQMqttService> hostAppMqtt(Application app, int port) {
        Hawk.put("mtqq_url", "tcp://127.0.0.1:" + port);
        hostMqttService(app);
        return HomeBootTest.host(LMQMqttService.class);
    }

    /** Runs the main looper until the broker on this port has the app's subscription to the board's topic. */
    static void untilSubscribed(int port) throws Exception {
        HomeBootTest.until(() -> brokerLog(port).contains(" etopicvent/12345678"));
    }

    /** What the broker on this port has logged so far: its connections and subscriptions. */
    static String brokerLog(int port) throws IOException {
        return new String(Files.readAllBytes(new File("target", "mosquitto-" + port + ".log").toPath()));
    }

    /**
     * The backend publishes this on the board's topic, on the broker on this port (retained: it
     * waits for the subscription).
     */
    static void publish(int port, String text) throws MqttException {
        MqttClient backend = new MqttClient("tcp://127.0.0.1:" + port, "backend", new MemoryPersistence());
        backend.connect();
        backend.publish("etopicvent/12345678", text.getBytes(), 1, true);
        backend.disconnect();
    }

    @Test
    public void initManagerAnswersByKeys() {
        IDemoCallback callback = new IDemoCallback() {
            @Override
            public void onError(AError aError) {
                got.add(aError);
            }

            @Override
            public void onInitDone(Object data) {
                got.add("done");
            }
        };
        InitManager.init(app, "pk", "dev1", "secret", "psecret", callback);
        assertEquals("done", got.get(0));
        InitManager.init(app, null, null, null, null, callback);
        assertTrue(got.get(1) instanceof AError);
    }
}
