package com.rennotec.lyz.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.aliyun.alink.linksdk.tools.AError;
import com.orhanobut.hawk.Hawk;
import com.rennotec.lyz.goods.app.IDemoCallback;
import com.rennotec.lyz.goods.app.service.APPReService;
import com.rennotec.lyz.goods.app.service.LMQMqttService;
import com.rennotec.lyz.goods.app.service.LocationService;
import com.rennotec.lyz.goods.app.utils.Config;
import com.rennotec.lyz.goods.app.utils.EventBusCarrier;
import com.rennotec.lyz.goods.app.utils.InitManager;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.android.service.MqttService;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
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

/** Remote commands and reports (issue 7): MQTT service, Aliyun IoT init, location, self-install. */
@RunWith(RobolectricTestRunner.class)
public class RemoteCommandsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> got = new ArrayList<>();

    @Subscribe
    public void on(EventBusCarrier carrier) {
        got.add(carrier);
    }

    /** Idles the main looper until got holds n items, for at most 15 s of real time. */
    private void waitFor(int n) throws InterruptedException {
        for (int i = 0; i < 300 && got.size() < n; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(n, got.size());
    }

    private void assertCarrier(int i, String type, String text) {
        EventBusCarrier carrier = (EventBusCarrier) got.get(i);
        assertEquals(type, carrier.getEventType());
        assertEquals(text, carrier.getObject());
    }

    static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    /**
     * Runs Debian's mosquitto on this local port with its own small config (loopback, anonymous
     * clients) and waits until it takes connections; null where the binary is missing.
     */
    static Process broker(int port) throws Exception {
        String bin = new File("/usr/sbin/mosquitto").exists() ? "/usr/sbin/mosquitto" : "mosquitto";
        File conf = new File("target", "mosquitto-" + port + ".conf");
        Files.write(conf.toPath(), ("listener " + port + " 127.0.0.1\nallow_anonymous true\n").getBytes());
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

    @Test
    public void mqttMessageArrivesAsCarrier() throws Exception {
        int port = freePort();
        Process broker = broker(port);
        MqttClient pub = null;
        ServiceController<LMQMqttService> service = null;
        EventBus.getDefault().register(this);
        try {
            String url = "tcp://127.0.0.1:" + port;
            Hawk.put("mtqq_url", url);
            Config.topic = "etopicvent/B1";
            // retained, so it reaches the service once it has subscribed
            pub = new MqttClient(url, "pub", null);
            pub.connect();
            pub.publish(Config.topic, "C100:http://host/a.apk".getBytes(), 1, true);

            hostMqttService(app);
            LMQMqttService.startService(app, new MqttAndroidClient(app,
                    "tcp://post-cn-INSTANCE_ID.mqtt.aliyuncs.com:1883", "GID_kky_android@@@B1"));
            service = Robolectric.buildService(LMQMqttService.class, shadowOf(app).getNextStartedService())
                    .create().startCommand(0, 1);
            waitFor(1);
            assertCarrier(0, "C100", "C100:http://host/a.apk");

            pub.publish(Config.topic, "101".getBytes(), 1, false);
            waitFor(2);
            assertCarrier(1, "101", "101");
        } finally {
            EventBus.getDefault().unregister(this);
            if (service != null) {
                service.destroy();
            }
            if (pub != null && pub.isConnected()) {
                pub.disconnect();
            }
            broker.destroy();
            broker.waitFor();
        }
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

    @Test
    public void locationUpdateLandsInSettings() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationService.startService(app);
        Robolectric.buildService(LocationService.class, shadowOf(app).getNextStartedService()).create();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(31.5);
        location.setLongitude(120.25);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(31.5, (double) Hawk.get("latitude"), 0);
        assertEquals(120.25, (double) Hawk.get("longitude"), 0);
    }

    @Test
    public void appReServiceInstallsDownload() {
        APPReService service = Robolectric.buildService(APPReService.class).create().startCommand(0, 1).get();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "download/action.apk")),
                install.getData());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
