/*
 * Boots the app under Robolectric against a local backend and, when one can be started, a
 * mosquitto broker, with the settings the app reads from Hawk pointed at both. start() then polls
 * in rounds: it hosts newly started services, advances the main looper by 100 ms, answers the
 * board-id request on the serial line and opens each newly started activity through show(). show()
 * renders the window and saves it as a PNG, and collect() gathers its visible texts. The services
 * map is shared by start() and hostStartedServices(), so each service class runs once, and all of
 * them are destroyed when the run ends.
 */
package com.rennotec.lyz.goods;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.rennotec.lyz.goods.app.service.SerialPortService;
import com.rennotec.lyz.goods.mvp.ui.activity.ChoseActivity;
import com.rennotec.lyz.goods.mvp.ui.activity.HomeActivity;
import com.rennotec.lyz.goods.mvp.ui.activity.MainActivity;
import com.rennotec.lyz.goods.serialportpara.SerialPortUtils;

import android_serialport_api.SerialPort;
import vendingbackend.Backend;

import org.eclipse.paho.android.service.MqttService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The start (README): the app in its host, Robolectric, against the backend stand-in and the
 * serial stand-in's board side. Prints each screen reached and saves a screenshot of it. Not part
 * of the test run; `mvn -B test -Pstart [-Dstart.main=true]` runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /** The board id the board stand-in answers with (a device of stubs/backend/data.json). */
    private static final byte[] BOARD_ID = {0x1A, 0x2B, 0x3C, 0x4D, 0x5E, 0x6F};
    /**
     * Numbers the screens shown; show() increments it before use, so the first screen is 1.
     */
    private int screens;
    /**
     * Keyed by service class name, so a second start of the same class reuses its controller;
     * every entry is destroyed in the finally block.
     */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start(Backend.DEFAULT_DATA);
        // the MQTT broker for the app's service and the backend's payment notices
        int port = RemoteCommandsTest.freePort();
        String mqttUrl = "tcp://127.0.0.1:" + port;
        // Null when no mosquitto binary could be started; the run then goes on without a broker.
        Process broker = RemoteCommandsTest.broker(port);
        System.out.println(broker == null ? "broker: no mosquitto here, going on without one"
                : "broker: mosquitto on " + mqttUrl + " (pid " + broker.pid() + ")");
        // The finally block stops the services, the backend and the broker even when the run
        // throws.
        try {
            Application app = RuntimeEnvironment.getApplication();
            Hawk.put("server_address", backend.baseUrl());
            String base = backend.baseUrl().replaceFirst("/$", "");
            Hawk.put("iot_detail_address", base);
            Hawk.put("iot_message_address", base);
            backend.setMqttUrl(mqttUrl);
            // as the server settings of stubs/backend/data.json give them
            Hawk.put("mtqq_url", mqttUrl);
            Hawk.put("mtqq_username", "vending");
            Hawk.put("mtqq_password", "vending");
            // Paho's service is bound and stored before any activity starts, so the app's MQTT
            // client finds it and hostStartedServices does not build a second instance.
            services.put(MqttService.class.getName(), RemoteCommandsTest.hostMqttService(app));
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.INTERNET, Manifest.permission.CAMERA,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            // True only when the system property start.main is "true".
            boolean main = Boolean.getBoolean("start.main");
            // Set before HomeActivity is built, so its resources resolve for this size and
            // orientation.
            RuntimeEnvironment.setQualifiers(main ? "w1024dp-h600dp-land" : "w600dp-h1024dp-port");
            show(Robolectric.buildActivity(HomeActivity.class).setup().get());
            // idle counts rounds since the last new screen and is reset to 0 when one opens, so
            // the run ends after 100 quiet rounds, about 10 s of looper time.
            for (int idle = 0; idle < 100; idle++) {
                hostStartedServices(app);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // Takes at most one written frame per round; byte 1 is the command, and frames
                // other than 0x01 get no answer.
                byte[] asked = SerialPort.pollWritten();
                if (asked != null && asked[1] == 0x01) {
                    System.out.println("board: asked for its id, answers " + SerialPortService.bytes2HexString(BOARD_ID));
                    // The length field is the data length plus 7, here 6 + 7 = 13.
                    SerialPort.boardSends(SerialPortUtils.frame(0x0B, 0x01, BOARD_ID.length + 7, BOARD_ID));
                }
                Intent next = shadowOf(app).getNextStartedActivity();
                // Intents without a component name are skipped, since the activity class comes
                // from it.
                if (next != null && next.getComponent() != null) {
                    Class<? extends Activity> shown = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    // With start.main set, the screen the boot opens is replaced by the landscape
                    // launcher entry.
                    if (main && shown == ChoseActivity.class) { // booted: the landscape launcher entry
                        shown = MainActivity.class;
                        next = new Intent(app, MainActivity.class);
                    }
                    show(Robolectric.buildActivity(shown, next).setup().get());
                    idle = 0;
                }
                // Real time lets the serial reader and network threads work between looper rounds.
                Thread.sleep(100);
            }
        } finally {
            for (ServiceController<? extends Service> service : services.values()) {
                service.destroy();
            }
            backend.stop();
            if (broker != null) {
                broker.destroy();
                // Waits for the process to exit before reporting it stopped.
                broker.waitFor();
                System.out.println("broker: mosquitto (pid " + broker.pid() + ") stopped");
            }
        }
    }

    /** Runs the services the app started, as the system would: one instance each. */
    private void hostStartedServices(Application app) throws Exception {
        // Drains every service intent queued since the last round.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> service = services.get(name);
            if (service == null) {
                System.out.println("service: " + name.substring(name.lastIndexOf('.') + 1));
                service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
                services.put(name, service);
            }
            // Every start, new or repeated, passes the current number of hosted services as its
            // start id.
            service.startCommand(0, services.size());
        }
    }

    private void show(Activity activity) throws Exception {
        // the system's network broadcast (sticky on a device, so a new screen's receiver gets it)
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Runs the broadcast and any layout or work posted to the main looper before the window is
        // read and drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("screen " + (++screens) + ": " + activity.getClass().getSimpleName() + " " + texts);
        // Falls back to 480 × 800 when layout left the view at zero size, because a bitmap needs
        // positive dimensions.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", screens + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot: " + file);
    }

    private static void collect(View view, List<String> texts) {
        // isShown() is false when the view or any ancestor is hidden, so the whole subtree is
        // skipped.
        if (!view.isShown()) {
            return;
        }
        // Texts are added depth-first in child order, and empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
