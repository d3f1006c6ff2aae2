/*
 * Runs the landscape main screen under Robolectric against a cabinet that has already booted and
 * registered as D100 with board 12345678, and whose MQTT service has subscribed on a local broker.
 * setUp boots through HomeBootTest, hosts the MQTT service, switches the mock server to a
 * path-based dispatcher, then opens MainActivity and feeds its MQTT starts to the hosted service.
 * Tests then act through views, board frames (SerialPort.boardSends), published MQTT commands or
 * broadcasts, and wait on the helpers below, which idle the main looper while polling. tearDown
 * must undo the activity and static subscriptions before the server, service and broker go.
 */
package com.rennotec.lyz.goods;

import static com.rennotec.lyz.goods.serialportpara.SerialPortUtils.frame;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.VideoView;

import com.orhanobut.hawk.Hawk;
import com.rennotec.lyz.goods.app.service.APPReService;
import com.rennotec.lyz.goods.app.service.LMQMqttService;
import com.rennotec.lyz.goods.app.service.LocationService;
import com.rennotec.lyz.goods.app.service.SerialPortService;
import com.rennotec.lyz.goods.app.utils.EventBusCarrier;
import com.rennotec.lyz.goods.mvp.presenter.MainPresenter;
import com.rennotec.lyz.goods.mvp.ui.activity.AdminLoginActivity;
import com.rennotec.lyz.goods.mvp.ui.activity.MainActivity;
import com.rennotec.lyz.goods.mvp.ui.fragment.GoodsFragment;
import com.rennotec.lyz.goods.mvp.ui.fragment.MainFragmentFragment;

import android_serialport_api.SerialPort;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The landscape main screen: MainActivity, its fragments, remote commands and location (issues 7, 8, 12, 21). */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Answers the boot's two queued responses first; it is switched to the dispatcher only after
     * the boot has consumed them.
     */
    private final MockWebServer server = new MockWebServer();
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private int port;
    private Process broker;
    private ServiceController<LMQMqttService> mqtt;

    /**
     * Chooses the body by the end of the path: getGoodsList/ gets one coin item G1 with code 259
     * and 5 left, scanCodeVending/ gets customer 1001 with score 500, and every other path gets
     * err_code 0, so new requests never go unanswered.
     */
    private final Dispatcher dispatcher = new Dispatcher() {
        @Override
        public MockResponse dispatch(RecordedRequest request) {
            String path = request.getPath();
            return new MockResponse().setBody(path.endsWith("getGoodsList/")
                    ? "{\"err_code\":\"0\",\"data\":[{\"type\":\"1\",\"id\":\"G1\",\"title\":\"可乐\","
                    + "\"price\":\"30\",\"money\":\"3\",\"code\":259,\"goodsWayResidue\":5}]}"
                    : path.endsWith("scanCodeVending/") ? "{\"err_code\":\"0\",\"data\":{\"customerId\":"
                    + "\"1001\",\"customerName\":\"张三\",\"score\":\"500\",\"imageUrl\":\"/u.jpg\"}}"
                    : "{\"err_code\":\"0\"}");
        }
    };

    @Before
    public void setUp() throws Exception {
        server.start();
        Hawk.put("iot_message_address", server.url("/").toString().replaceFirst("/$", ""));
        // the cabinet boots (board 12345678, device D100), and its MQTT service on mosquitto has
        // subscribed, before the landscape screen opens; each start of that service runs
        // onStartCommand, as the system does
        port = RemoteCommandsTest.freePort();
        // The broker must be listening before the boot so the MQTT service hosted next can connect
        // and subscribe on this port.
        broker = RemoteCommandsTest.broker(port);
        HomeBootTest.bootRegistered(server);
        mqtt = RemoteCommandsTest.hostAppMqtt(app, port);
        RemoteCommandsTest.untilSubscribed(port);
        // Forgets the boot's service starts, so servicesStartOnCreate sees only the starts
        // MainActivity makes, in order.
        shadowOf(app).clearStartedServices();
        // Set after the boot: the boot's requests were answered from the queue, and everything
        // later is answered by path.
        server.setDispatcher(dispatcher);
        // The advert file must exist before the screen opens, since
        // screenOpensWithItsLabelsVideoAndGoods expects the player to hold its path.
        write("one.mp4", new byte[]{1});
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // MainActivity starts the MQTT service again: each start runs onStartCommand
        int starts = 1;
        // Each start of LMQMqttService made by MainActivity is delivered to the hosted service
        // with the next start id, 2, 3 and so on.
        for (Intent started : shadowOf(app).getAllStartedServices()) {
            if (LMQMqttService.class.getName().equals(started.getComponent().getClassName())) {
                mqtt.withIntent(started).startCommand(0, ++starts);
            }
        }
        // Fails if MainActivity never started the MQTT service.
        assertTrue(starts > 1);
        // the screen asks for its goods without a customer on resume, before any scan
        assertEquals("customerId=-2&deviceId=D100", request("getGoodsList/"));
    }

    @After
    public void tearDown() throws Exception {
        // EventBus is static: this test's presenters must not take the next test's events
        if (controller != null) {
            // Destroying the screen first lets its presenters unregister themselves; release()
            // then clears whatever is still registered.
            controller.pause().stop().destroy();
        }
        HomeBootTest.release();
        server.shutdown();
        if (mqtt != null) {
            // The app's client is destroyed before the broker stops, and waitFor blocks until the
            // broker process has exited.
            mqtt.destroy();
        }
        if (broker != null) {
            broker.destroy();
            broker.waitFor();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void write(String name, byte[] bytes) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
    }

    /** The body of the next request naming this path, idling the main looper meanwhile. */
    private String request(String path) throws Exception {
        // Up to 400 tries of 50 ms, about 20 s; each request that does not match is taken and
        // dropped, so a later call never sees it.
        for (int i = 0; i < 400; i++) {
            idle();
            RecordedRequest request = server.takeRequest(50, TimeUnit.MILLISECONDS);
            if (request != null && request.getRequestLine().contains(path)) {
                return request.getBody().readUtf8();
            }
        }
        fail("no request to " + path);
        return null;
    }

    /** The next frame of this command the app writes to the board, waiting up to 5 s. */
    private static byte[] written(int command) throws Exception {
        // Up to 100 tries of 50 ms, 5 s; frame[1] is the command byte, and frames of other
        // commands are consumed and lost. Returns null on timeout so assertArrayEquals reports the
        // mismatch.
        for (int i = 0; i < 100; i++) {
            idle();
            byte[] frame = SerialPort.takeWritten(50);
            if (frame != null && frame[1] == command) {
                return frame;
            }
        }
        return null;
    }

    private Fragment shown() {
        // Idling first commits pending fragment transactions, so the lookup sees the fragment just
        // switched to.
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.ll_fragment);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The scan gun types the code and Enter, as a keyboard. */
    private void scan(String code) throws Exception {
        CodeAndCardLoginTest.scan(activity, code);
        // The scan must reach the server as cardNumber=<code>; the dispatcher's scan answer then
        // drives the goods fragment.
        assertTrue(request("scanCodeVending/").contains("cardNumber=" + code));
    }

    @Test
    public void screenOpensWithItsLabelsVideoAndGoods() throws Exception {
        // A connectivity broadcast makes the screen fill its signal label, checked below.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertTrue(text(R.id.tv_times).matches("\\d\\d:\\d\\d"));
        assertTrue(text(R.id.tv_week).matches("星期[一二三四五六日]"));
        assertTrue(text(R.id.tv_date).matches("\\d\\d月\\d\\d日"));
        assertEquals("版本：1.0", text(R.id.tv_version));
        assertTrue(text(R.id.tv_wifi).startsWith("信号："));
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertTrue(shown() instanceof MainFragmentFragment);
        // the advert plays, and again when it ends
        VideoView videoView = activity.findViewById(R.id.videoView);
        ShadowVideoView player = shadowOf(videoView);
        assertEquals(Environment.getExternalStorageDirectory() + "/one.mp4", player.getVideoPath());
        // Stopping playback and then firing the completion callback checks that the listener
        // restarts the advert, leaving the player in START.
        videoView.stopPlayback();
        player.getOnCompletionListener().onCompletion(null);
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        activity.findViewById(R.id.tv_admin).performLongClick();
        assertEquals(AdminLoginActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // BACK on the main screen finishes the activity.
        HomeBootTest.pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    /**
     * Thread that delivered the event of type "1", recorded by onEvent while this test is
     * registered.
     */
    private Thread switchedOn;

    @Subscribe
    public void onEvent(EventBusCarrier carrier) {
        if ("1".equals(carrier.getEventType())) {
            switchedOn = Thread.currentThread();
        }
    }

    @Test
    public void scanOpensTheGoodsFragmentWithTheCustomer() throws Exception {
        EventBus.getDefault().register(this);
        scan("1001");
        assertEquals("customerId=1001&deviceId=D100", request("getGoodsList/"));
        // the answer switches the screen to the goods from the main thread
        assertEquals(Looper.getMainLooper().getThread(), switchedOn);
        assertTrue(shown() instanceof GoodsFragment);
        assertEquals("张三", text(R.id.tv_user_name));
        assertEquals("500", text(R.id.tv_user_score));
    }

    @Test
    public void purchaseInTheGoodsFragment() throws Exception {
        scan("1001");
        request("getGoodsList/");
        final RecyclerView list = shown().getView().findViewById(R.id.recyclerView);
        HomeBootTest.until(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.ll_open).performClick();
        assertTrue(request("exchangeToReceive/").contains("goodsId=G1"));
        // Vend command 0x02 with the item's code 259 (0x0103) sent low byte first as {3, 1};
        // length 9 is 7 frame bytes plus 2 data bytes.
        assertArrayEquals(frame(0x0A, 0x02, 9, new byte[]{3, 1}), written(0x02));
        // the board takes the vend command (0x02), so its resend 5 s on reaches no later test
        SerialPort.boardSends(frame(0x0B, 0x02, 9, new byte[]{1, 0}));
        Thread.sleep(200);
        idle();
        // The board's 0x03 frame with {1, 0} is reported as checkExchangeInSuccess with
        // isSuccess=0, after which the screen returns to the main fragment.
        SerialPort.boardSends(frame(0x0B, 0x03, 9, new byte[]{1, 0}));
        assertTrue(request("checkExchangeInSuccess/").contains("isSuccess=0"));
        HomeBootTest.until(() -> shown() instanceof MainFragmentFragment);
        assertEquals("请取货", ShadowToast.getTextOfLatestToast());
    }

    /** Taps the first row of the coin goods and pays by code: the code's dialog. */
    private Dialog payCode(RecyclerView list) throws Exception {
        // Taps the item, picks the code payment in the dialog that opens, waits for salePayGoods/,
        // then waits until the latest dialog shows the code image.
        list.getChildAt(0).findViewById(R.id.ll_open).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_mai).performClick();
        request("salePayGoods/");
        HomeBootTest.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.iv_code) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aPayCodeClosedByBackLeavesTheNextItsThirtySeconds() throws Exception {
        // Opens the coin goods, which asks for the goods list again before its rows appear.
        shown().getView().findViewById(R.id.iv_money).performClick();
        request("getGoodsList/");
        final RecyclerView list = shown().getView().findViewById(R.id.recyclerView);
        HomeBootTest.until(() -> list.getChildCount() > 0);
        GoodsListTest.nextCodeKeepsItsThirtySeconds(() -> payCode(list));
    }

    @Test
    public void servicesStartOnCreate() {
        List<Intent> started = shadowOf(app).getAllStartedServices();
        // Start order: serial, MQTT, then location; indexes assume nothing else was started after
        // setUp's clear.
        assertEquals(SerialPortService.class.getName(), started.get(0).getComponent().getClassName());
        assertEquals(LMQMqttService.class.getName(), started.get(1).getComponent().getClassName());
        assertEquals(LocationService.class.getName(), started.get(2).getComponent().getClassName());
    }

    /** Sends the command; the download manager then reports the download done. */
    private DownloadManager.Request download(String command, String url) throws Exception {
        // Publishes "command:url" on the broker, which reaches the app over the subscription made
        // in setUp.
        RemoteCommandsTest.publish(port, command + ":" + url);
        ShadowDownloadManager manager = shadowOf(app.getSystemService(DownloadManager.class));
        HomeBootTest.until(() -> manager.getRequestCount() > 0);
        // The newest request is the one this command made; earlier requests from other commands
        // stay in the manager.
        DownloadManager.Request request = manager.getRequest(manager.getRequestCount() - 1);
        assertEquals(url, shadowOf(request).getUri().toString());
        // Marking the request successful before the completion broadcast lets the app's receiver
        // find it finished.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        idle();
        return request;
    }

    @Test
    public void c100DownloadsTheAppAndInstallsIt() throws Exception {
        DownloadManager.Request request = download("C100", "http://host/app.apk");
        assertTrue(shadowOf(request).getDestination().toString().endsWith("/download/action.apk"));
        // The install intent is started by APPReService, so the service is hosted first and then
        // expected to stop itself.
        APPReService service = HomeBootTest.host(APPReService.class).get();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "download/action.apk")),
                install.getData());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void c104DownloadsTheFirmwareAndSendsItToTheBoard() throws Exception {
        DownloadManager.Request request = download("C104", "http://host/USART.bin");
        // The firmware notice 0x54 carries its own command byte as data; length 8 is 7 plus 1.
        assertArrayEquals(frame(0x0A, 0x54, 8, new byte[]{0x54}), written(0x54));
        // the download manager wrote the firmware where the request names
        Files.write(new File(shadowOf(request).getDestination().getPath()).toPath(), new byte[]{7, 8, 9});
        // The board asks for the file only after it has been written where the request points.
        SerialPort.boardSends(frame(0x0B, 0x54, 8, new byte[]{1}));
        // the file goes 2 s after the board asks for it: the host's clock runs on meanwhile
        final byte[][] sent = {null};
        HomeBootTest.until(() -> {
            // Advancing the looper's clock by 100 ms per try lets the 2 s delay elapse; frames of
            // other commands are skipped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            byte[] frame = SerialPort.pollWritten();
            if (frame != null && frame[1] == 0x55) {
                sent[0] = frame;
            }
            return sent[0] != null;
        });
        // Length 10 is 7 frame bytes plus the 3 file bytes, sent as they are.
        assertArrayEquals(frame(0x0A, 0x55, 10, new byte[]{7, 8, 9}), sent[0]);
    }

    @Test
    public void c102AsksTheBoardAndItsC103AnswerIsReported() throws Exception {
        RemoteCommandsTest.publish(port, "C102");
        assertArrayEquals(frame(0x0A, 0x53, 8, new byte[]{0x53}), written(0x53));
        SerialPort.boardSends(frame(0x0B, 0x53, 10, new byte[]{2, 3, 4}));
        // The body is form-encoded, so ':' and ';' in the content arrive as %3A and %3B.
        assertEquals("boardId=12345678&content=C102%3A4%3B", request("saveIotMessage"));
        // the command arrived once: the board was asked once
        for (byte[] frame; (frame = SerialPort.pollWritten()) != null; ) {
            assertTrue(frame[1] != 0x53);
        }
        // over the boot's connection: no second client was connected over it
        String log = RemoteCommandsTest.brokerLog(port);
        // Splitting on the client-id phrase gives one more piece than its occurrences in the log;
        // the log is the failure message.
        assertEquals(log, 1, log.split(" as GID_kky_android@@@12345678 ").length - 1);
    }

    @Test
    public void c40000StoresTheVideoSetting() throws Exception {
        // Two key:value pairs in one message; only C40000's value is checked, stored under
        // "video".
        RemoteCommandsTest.publish(port, "C40000:1;C40001:2");
        HomeBootTest.until(() -> "1".equals(Hawk.get("video")));
    }

    @Test
    public void doorStateIsToasted() throws Exception {
        // Thirteen data bytes, length 20 = 13 + 7; only byte 2 is set, the rest stay 0.
        byte[] state = new byte[13];
        state[2] = 1; // the door is open
        SerialPort.boardSends(frame(0x0B, 0x04, 20, state));
        HomeBootTest.until(() -> "门已打开".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void boardStatusIsUploaded() throws Exception {
        // Eight data bytes, length 15; byte 3 (25) must come out as temperature=25 and byte 4
        // (0x10) as kw=16.
        SerialPort.boardSends(frame(0x0B, 0x05, 15, new byte[]{1, 2, 0, 25, 0x10, 0, 0, 0}));
        String body = request("deviceShake/");
        assertTrue(body, body.contains("temperature=25") && body.contains("kw=16") && body.contains("deviceId=D100"));
    }

    @Test
    public void locationLandsInTheSettings() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        HomeBootTest.host(LocationService.class);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(31.5);
        location.setLongitude(120.25);
        location.setTime(System.currentTimeMillis());
        // The hosted LocationService needs the permissions granted above to receive this fix.
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).simulateLocation(location);
        idle();
        assertEquals(31.5, (double) Hawk.get("latitude"), 0);
        assertEquals(120.25, (double) Hawk.get("longitude"), 0);
    }

    @Test
    public void getInfoParsesTheCommand() {
        // Pairs split on ';' and key from value on ':'; a key without ':' maps to "", and an empty
        // command gives null.
        Map<String, String> info = MainPresenter.getInfo("C40000:1;C40001:ab;C9");
        assertEquals("1", info.get("C40000"));
        assertEquals("ab", info.get("C40001"));
        assertEquals("", info.get("C9"));
        assertNull(MainPresenter.getInfo(""));
    }

    @Test
    public void faceFragmentStopsAtTheLicenceCheck() {
        // Without a face licence the engine fails to initialise: a toast appears and the main
        // fragment stays shown.
        shown().getView().findViewById(R.id.iv_face).performClick();
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("人脸引擎初始化失败"));
        assertTrue(shown() instanceof MainFragmentFragment);
    }
}
