package com.rennotec.lyz.goods;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.Window;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.rennotec.lyz.goods.app.utils.EventBusCarrier;
import com.rennotec.lyz.goods.app.service.SerialPortService;
import com.rennotec.lyz.goods.mvp.ui.activity.ChoseActivity;
import com.rennotec.lyz.goods.mvp.ui.activity.HomeActivity;
import com.rennotec.lyz.goods.mvp.ui.activity.MainActivity;
import com.rennotec.lyz.goods.serialportpara.SerialPortUtils;

import android_serialport_api.SerialPort;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** The boot, HomeActivity and HomePresenter as the app joins them (issues 2, 12). */
@RunWith(RobolectricTestRunner.class)
public class HomeBootTest {
    private final MockWebServer server = new MockWebServer();
    private Application app;

    @Before
    public void setUp() throws Exception {
        server.start();
        app = RuntimeEnvironment.getApplication();
        SerialPort.clear();
    }

    @After
    public void tearDown() throws Exception {
        release();
        server.shutdown();
    }

    /**
     * EventBus and the support library's LocalBroadcastManager are static: unregisters what a test
     * left on them (its screens and presenters; its Paho clients, which would take the next test's
     * MQTT callbacks, their handle being the same), so none of them takes the next test's events.
     */
    @SuppressWarnings("unchecked")
    static void release() throws Exception {
        Field field = EventBus.class.getDeclaredField("typesBySubscriber");
        field.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<Object, ?>) field.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
        Field local = LocalBroadcastManager.class.getDeclaredField("mInstance");
        local.setAccessible(true);
        local.set(null, null);
    }

    /** Runs the main looper until an activity is started, for at most 20 s of real time. */
    static Intent nextStarted(Application app) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** Runs the main looper until the condition holds, for at most 20 s of real time. */
    static void until(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.call());
    }

    /** The user presses BACK on this screen or dialog. */
    static void pressBack(Window.Callback screen) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Runs the service of this class that the app started, as the system would. */
    static <T extends Service> ServiceController<T> host(Class<T> type) {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertNotNull(type.getSimpleName() + " was not started", intent);
        } while (!type.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildService(type, intent).create().startCommand(0, 1);
    }

    /**
     * Boots as the cabinet does, with nothing queued on the serial line: launches HomeActivity
     * (its permissions granted as a user would), runs the serial service it starts and lets its
     * 3 s delay pass; the server (the backend and the IoT-keys address both point at it) answers
     * the IoT keys, then the registration with this answer.
     */
    static void bootTo(MockWebServer server, String answer) throws Exception {
        SerialPort.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.INTERNET, Manifest.permission.CAMERA);
        Hawk.put("server_address", server.url("/").toString());
        Hawk.put("iot_detail_address", server.url("/").toString().replaceFirst("/$", ""));
        server.enqueue(new MockResponse().setBody("{\"err_code\":\"0\",\"data\":{\"productKey\":\"pk\","
                + "\"deviceName\":\"dn\",\"deviceSecret\":\"ds\",\"productSecret\":\"ps\"}}"));
        server.enqueue(new MockResponse().setBody(answer));
        Robolectric.buildActivity(HomeActivity.class).setup();
        host(SerialPortService.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /**
     * Boots as bootTo does with the board registered as D100, takes the boot's two requests (IoT
     * keys, registration) and returns the screen it opens.
     */
    static Intent bootRegistered(MockWebServer server) throws Exception {
        bootTo(server, "{\"err_code\":\"0\",\"data\":{\"deviceId\":\"D100\"}}");
        boardAnswersId();
        Intent next = nextStarted(RuntimeEnvironment.getApplication());
        server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS).getPath().contains("initializeDevice"));
        return next;
    }

    /** Answers the board-id request (0x01) as the board would. */
    static void boardAnswersId() throws Exception {
        byte[] asked = SerialPort.takeWritten(5000);
        assertArrayEquals(SerialPortUtils.frame(0x0A, 0x01, 8, new byte[]{1}), asked);
        SerialPort.boardSends(SerialPortUtils.frame(0x0B, 0x01, 11, new byte[]{0x12, 0x34, 0x56, 0x78}));
    }

    @Test
    public void bootRegistersTheBoardAndOpensChose() throws Exception {
        bootTo(server, "{\"err_code\":\"0\",\"data\":{\"deviceId\":\"D100\"}}");
        boardAnswersId();
        Intent next = nextStarted(app);
        assertNotNull(next);
        assertEquals(ChoseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("12345678", Hawk.get("mainBoardId"));
        assertEquals("D100", Hawk.get("deviceId"));
        for (String path : new String[]{"/sales/saleGoods/initializeIotDetail", "/sales/saleGoods/initializeDevice/"}) {
            RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
            assertEquals(path, request.getPath());
            assertEquals("mainBoardId=12345678", request.getBody().readUtf8());
        }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("人脸认证准备失败"));
    }

    @Test
    public void theBootsIotKeysReachTheMainScreensIotInit() throws Exception {
        assertNotNull(bootRegistered(server));
        assertEquals("/pk/dn/user/cmd", Hawk.get("ali_iot_topic"));
        // the landscape launcher entry, opened after the boot
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(ShadowLog.getLogsForTag("MainPresenter").stream()
                .anyMatch(item -> item.msg.contains("MqttSubscribe onSuccess")));
    }

    @Test
    public void registrationErrorCodes() throws Exception {
        bootTo(server, "{\"err_code\":\"1\"}");
        boardAnswersId();
        // "1": the board id as text and QR code, with a restart button that asks again
        until(() -> ShadowDialog.getLatestDialog() != null);
        final Dialog idDialog = ShadowDialog.getLatestDialog();
        assertEquals("主板ID:12345678", ((TextView) idDialog.findViewById(R.id.code)).getText().toString());
        assertNotNull(((ImageView) idDialog.findViewById(R.id.image)).getDrawable());
        // "2" the first time: a toast, then the reboot
        server.enqueue(new MockResponse().setBody("{\"err_code\":\"2\"}"));
        idDialog.findViewById(R.id.bt_restart).performClick();
        until(() -> app.getString(R.string.one_restart).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, (int) Hawk.get("zhubanid", 0));
        // the reboot follows 2.8 s on, off the main thread, which meanwhile goes on
        ShadowPowerManager power = shadowOf(app.getSystemService(PowerManager.class));
        assertEquals(0, power.getTimesRebooted());
        until(() -> power.getTimesRebooted() == 1);
        // "2" again: the reboot dialog
        server.enqueue(new MockResponse().setBody("{\"err_code\":\"2\"}"));
        idDialog.findViewById(R.id.bt_restart).performClick();
        until(() -> ShadowDialog.getLatestDialog() != idDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, (int) Hawk.get("zhubanid", 0));
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void refusedIotKeysShowTheBoardIdFromTheMainThread() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"err_code\":\"1\"}").setBodyDelay(1, TimeUnit.SECONDS));
        bootTo(server, "{}");
        boardAnswersId();
        until(() -> server.getRequestCount() > 0);
        // the refusal's board-id dialog waits for the main looper
        Thread.sleep(1500);
        assertNull(ShadowDialog.getLatestDialog());
        until(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("主板ID:12345678", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.code)).getText().toString());
    }

    @Test
    public void silentIotKeysServerStillOpensChose() throws Exception {
        // the IoT-keys server takes the request and never answers: the boot goes on after 5 s
        server.setDispatcher(new QueueDispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                MockResponse answer = super.dispatch(request);
                return request.getPath().contains("initializeIotDetail") ? answer.setSocketPolicy(SocketPolicy.NO_RESPONSE) : answer;
            }
        });
        bootTo(server, "{\"err_code\":\"0\",\"data\":{\"deviceId\":\"D100\"}}");
        boardAnswersId();
        assertEquals(ChoseActivity.class.getName(), nextStarted(app).getComponent().getClassName());
        assertEquals("D100", Hawk.get("deviceId"));
    }

    @Test
    public void networkFailureStillOpensChose() throws Exception {
        bootRegistered(server);
        // the next boot, offline: the stored registration stands and the board is not asked again;
        // the first boot's screen is gone, as on a restarted cabinet
        server.shutdown();
        release();
        bootTo(server, "{}");
        Intent next = nextStarted(app);
        assertEquals(ChoseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("D100", Hawk.get("deviceId"));
        assertEquals(null, SerialPort.pollWritten());
    }

    private final List<EventBusCarrier> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventBusCarrier carrier) {
        events.add(carrier);
    }

    @Test
    public void boardFramesBecomeEventsAndBadCrcIsDropped() throws Exception {
        bootTo(server, "{\"err_code\":\"0\",\"data\":{\"deviceId\":\"D100\"}}");
        SerialPort.takeWritten(5000); // the boot's board-id request
        EventBus.getDefault().register(this);
        try {
            byte[] bad = SerialPortUtils.frame(0x0B, 0x02, 9, new byte[]{0, 1});
            bad[6]++;
            SerialPort.boardSends(bad);
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(events.isEmpty());
            int[][] frames = {{0x01, 4}, {0x02, 2}, {0x03, 2}, {0x04, 13}, {0x05, 8}, {0x33, 1},
                    {0x31, 1}, {0x32, 1}, {0x34, 1}, {0x50, 3}, {0x51, 3}, {0x52, 3}, {0x53, 3}};
            for (int[] f : frames) {
                final int seen = events.size();
                byte[] data = new byte[f[1]];
                Arrays.fill(data, (byte) 1);
                SerialPort.boardSends(SerialPortUtils.frame(0x0B, f[0], f[1] + 7, data));
                until(() -> events.size() > seen);
            }
            List<String> types = new ArrayList<>();
            for (EventBusCarrier carrier : events) {
                types.add(carrier.getEventType());
            }
            assertEquals(Arrays.asList("10086", "103", "104", "105", "106", "2", "3", "4", "5",
                    "50", "51", "52", "C103"), types);
            assertEquals("01010101", Hawk.get("mainBoardId"));
            assertEquals("1", events.get(1).getObject());
            // the upgrade states are acknowledged with their own command
            assertArrayEquals(SerialPortUtils.frame(0x0A, 0x50, 8, new byte[]{0x50}), SerialPort.pollWritten());
            // two frames read before the main thread parses either: each is parsed, once
            final int seen = events.size();
            SerialPort.boardSends(SerialPortUtils.frame(0x0B, 0x31, 8, new byte[]{5}));
            SerialPort.boardSends(SerialPortUtils.frame(0x0B, 0x32, 8, new byte[]{6}));
            Thread.sleep(300);
            until(() -> events.size() >= seen + 2);
            assertEquals("3:5", events.get(seen).getEventType() + ":" + events.get(seen).getObject());
            assertEquals("4:6", events.get(seen + 1).getEventType() + ":" + events.get(seen + 1).getObject());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void sentFramesCarryLengthDataAndTheParsersCrc() {
        SerialPortUtils utils = new SerialPortUtils();
        utils.openSerialPort();
        utils.sendDataDiaoHuo(0x0A, 0x02, 0x09, 0x0103);
        utils.sendDataHuoDao(0x0A, 0x34, 0x09, 2, 5);
        utils.sendDataUpHand(0x0A, 0x55, 3, new byte[]{7, 8, 9});
        byte[][] sent = {SerialPort.pollWritten(), SerialPort.pollWritten(), SerialPort.pollWritten()};
        byte[][] data = {{3, 1}, {2, 5}, {7, 8, 9}};
        for (int i = 0; i < sent.length; i++) {
            byte[] frame = sent[i];
            assertEquals(0x0A, frame[0]);
            assertEquals(frame.length, SerialPortService.getLength(Arrays.copyOfRange(frame, 2, 4)));
            assertArrayEquals(data[i], Arrays.copyOfRange(frame, 4, frame.length - 3));
            assertTrue(SerialPortService.crcDeviceData(
                    SerialPortService.toIntArray(Arrays.copyOf(frame, frame.length - 1))));
        }
    }
}
