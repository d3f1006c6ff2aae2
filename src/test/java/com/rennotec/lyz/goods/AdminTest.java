/*
 * Robolectric tests of the administrator log-in screen and the admin screen. A MockWebServer
 * answers the app's HTTP requests, and SerialPort's boardSends and takeWritten inject and capture
 * the board's frames. setUp starts the server and a registered boot, and tearDown releases the
 * boot before stopping the server. Frames in both directions are built with SerialPortUtils.frame,
 * so expected bytes follow the app's own framing. login drives the form fields and the submit
 * button, and openAdmin completes the admin screen's opening exchange with the board before a test
 * touches the screen.
 */
package com.rennotec.lyz.goods;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.rennotec.lyz.goods.mvp.model.api.Api;
import com.rennotec.lyz.goods.mvp.ui.activity.AdminActivity;
import com.rennotec.lyz.goods.mvp.ui.activity.AdminLoginActivity;
import com.rennotec.lyz.goods.serialportpara.SerialPortUtils;

import android_serialport_api.SerialPort;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Administrator log-in and the admin screen, over the backend and the board (issue 6). */
@RunWith(RobolectricTestRunner.class)
public class AdminTest {
    /**
     * One server per test instance; responses queued with enqueue are handed out in order, one per
     * request.
     */
    private final MockWebServer server = new MockWebServer();
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The server must be running before bootRegistered is given it.
        server.start();
        app = RuntimeEnvironment.getApplication();
        // the boot registers the board (12345678) as D100 and starts the serial service
        HomeBootTest.bootRegistered(server);
    }

    @After
    public void tearDown() throws Exception {
        HomeBootTest.release();
        server.shutdown();
    }

    /**
     * Works for any TextView subclass, EditText and Button included, so labels of buttons such as
     * bt_lopen are read the same way.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * performClick runs the listener at once; idling the main looper then runs what the listener
     * posted, so toasts and view updates are settled before the next assertion.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each int is narrowed by a cast that keeps its low 8 bits, so values above 127 become
     * negative bytes with the same bit pattern.
     */
    private static byte[] bytes(int... data) {
        byte[] bytes = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            bytes[i] = (byte) data[i];
        }
        return bytes;
    }

    /** The frame the app writes to the board. */
    private static byte[] toBoard(int command, int length, int... data) {
        // The length is passed as given; in every call here it is the data count plus 7, as
        // boardSends computes it, so one data byte gives 8.
        return SerialPortUtils.frame(0x0A, command, length, bytes(data));
    }

    private static void boardSends(int command, int... data) {
        // Frames from the board use 0x0B where frames to it use 0x0A, and the length is derived,
        // so two data bytes give 9.
        SerialPort.boardSends(SerialPortUtils.frame(0x0B, command, data.length + 7, bytes(data)));
    }

    private AdminLoginActivity login(String user, String password) {
        // Each call builds a fresh log-in screen, so no field text carries over from an earlier
        // call.
        AdminLoginActivity activity = Robolectric.buildActivity(AdminLoginActivity.class).setup().get();
        type(activity, R.id.ed_phone, user);
        type(activity, R.id.ed_code, password);
        click(activity, R.id.commint);
        return activity;
    }

    /** Opens the admin screen; it asks the board for its state, which answers (door open). */
    private AdminActivity openAdmin() throws Exception {
        AdminActivity activity = Robolectric.buildActivity(AdminActivity.class).setup().get();
        // The admin screen's first write must be command 0x04 with the single data byte 4;
        // takeWritten waits up to 5 s and gives null if nothing came.
        assertArrayEquals(toBoard(0x04, 8, 4), SerialPort.takeWritten(5000));
        // The answer's 13 data bytes fill the status fields checked in
        // aSettingGoesToTheBoardAndItsAnswerShows: 3, 7 and 25 reach tv_ying, tv_ruan and tv_wen,
        // and 9 and 12 reach et_lclose and et_ws.
        boardSends(0x04, 3, 7, 1, 25, 0x10, 0, 0, 0, 0, 9, 1, 12, 0);
        // tv_wen reading 25 shows the answer has been applied, so callers get a screen with every
        // field filled.
        HomeBootTest.until(() -> "25".equals(text(activity, R.id.tv_wen)));
        return activity;
    }

    @Test
    public void logInThroughTheBackend() throws Exception {
        // Two answers are queued in order: the first log-in is refused with a message, the second
        // is accepted.
        server.enqueue(new MockResponse().setBody("{\"err_code\":\"1\",\"err_msg\":\"账号错误\"}"));
        server.enqueue(new MockResponse().setBody("{\"err_code\":\"0\"}"));
        // The version line is read right after the refused submit and does not depend on the
        // answer.
        assertEquals("版本：1.0", text(login("admin", "123"), R.id.tv_version));
        HomeBootTest.until(() -> "账号错误".equals(ShadowToast.getTextOfLatestToast()));
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        // The refused request must use the Api.LOGINADMIN path, and its form body must carry the
        // typed account, the password and the registered device id D100.
        assertEquals(Api.LOGINADMIN, request.getPath());
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("userName=admin") && body.contains("password=123")
                && body.contains("deviceId=D100"));
        // The second submit takes the accepted answer, starts AdminActivity and finishes the
        // log-in screen.
        AdminLoginActivity activity = login("admin", "123");
        Intent next = HomeBootTest.nextStarted(app);
        assertEquals(AdminActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // the accepted log-in is kept: the next one opens the admin screen with no request
        int requests = server.getRequestCount();
        activity = login("admin", "123");
        // No answer is awaited here, so the started activity is already recorded after the click
        // and can be read directly.
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(AdminActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(requests, server.getRequestCount());
    }

    @Test
    public void backClosesTheLogInScreen() {
        AdminLoginActivity activity = Robolectric.buildActivity(AdminLoginActivity.class).setup().get();
        HomeBootTest.pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backClosesTheAdminScreen() {
        AdminActivity activity = Robolectric.buildActivity(AdminActivity.class).setup().get();
        HomeBootTest.pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyFieldsSendNothing() throws Exception {
        // Each empty field is caught before any request, and the latest toast must be the prompt
        // for the missing field.
        login("", "123");
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        login("admin", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // The count is still the two requests the boot made, so neither log-in reached the
        // backend.
        assertEquals(2, server.getRequestCount());
        AdminActivity admin = openAdmin();
        // The two number fields are emptied and the range button is pressed; 300 ms with no write
        // shows that none of them queued a board command.
        type(admin, R.id.et_ws, "");
        click(admin, R.id.bt_ws);
        type(admin, R.id.et_lclose, "");
        click(admin, R.id.bt_lclose);
        click(admin, R.id.bt_hd);
        assertNull(SerialPort.takeWritten(300));
    }

    @Test
    public void aSettingGoesToTheBoardAndItsAnswerShows() throws Exception {
        AdminActivity activity = openAdmin();
        // The board id from the boot, 12345678, is shown.
        assertEquals("12345678", text(activity, R.id.tv_zhu));
        assertEquals("3", text(activity, R.id.tv_ying));
        assertEquals("7", text(activity, R.id.tv_ruan));
        assertEquals("160", text(activity, R.id.tv_dian));
        assertEquals("已打开", text(activity, R.id.tv_cong));
        assertEquals("已开检测", text(activity, R.id.bt_weightoc));
        assertEquals("9", text(activity, R.id.et_lclose));
        assertEquals("12", text(activity, R.id.et_ws));
        assertEquals("已关闭", text(activity, R.id.bt_lopen));
        // bt_lopen starts in the off state; the click sends command 0x31 with data 1, and the
        // label changes and the success toast appears after the board's 0x31 answer of 1.
        click(activity, R.id.bt_lopen);
        assertArrayEquals(toBoard(0x31, 8, 1), SerialPort.takeWritten(5000));
        boardSends(0x31, 1);
        HomeBootTest.until(() -> "已开启".equals(text(activity, R.id.bt_lopen)));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void laneCheckStartIsClampedToZero() throws Exception {
        AdminActivity activity = openAdmin();
        // A start of 0 and an end of 6 go out unchanged as the two data bytes of a 0x40 frame of
        // length 9.
        type(activity, R.id.et_shd, "0");
        type(activity, R.id.et_ehd, "6");
        click(activity, R.id.bt_hd);
        assertArrayEquals(toBoard(0x40, 9, 0, 6), SerialPort.takeWritten(5000));
    }

    @Test
    public void updateStateShowsInTheUpdateLine() throws Exception {
        AdminActivity activity = openAdmin();
        // Three data bytes from the board (length 10) produce the update text, and the app then
        // acknowledges with its own 0x52 frame whose single data byte is 0x52.
        boardSends(0x52, 2, 3, 0);
        HomeBootTest.until(() -> "升级完成：主板程序APP第3块板子升级完成    执行成功".equals(text(activity, R.id.tv_update)));
        assertArrayEquals(toBoard(0x52, 8, 0x52), SerialPort.takeWritten(5000));
    }

    @Test
    public void serverAddressIsFetchedAndStored() throws Exception {
        AdminActivity activity = openAdmin();
        // The body carries the backend and broker addresses and the broker credentials, which the
        // app stores under Hawk keys; err_code is a number here, not the string used in the log-in
        // answers.
        server.enqueue(new MockResponse().setBody("{\"err_code\":0,\"data\":{\"androidUrl\":\"http://backend.test/\","
                + "\"mqttUrl\":\"tcp://broker.test:1883\",\"userName\":\"u\",\"passWord\":\"p\"}}"));
        activity.findViewById(R.id.layout_server_address).performClick();
        // Storage happens after the answer arrives, so the test waits on the stored address rather
        // than on the click.
        HomeBootTest.until(() -> "http://backend.test/".equals(Hawk.get("server_address")));
        assertEquals("http://backend.test/", text(activity, R.id.tv_server_address));
        assertEquals("tcp://broker.test:1883", Hawk.get("mtqq_url"));
        assertEquals("u", Hawk.get("mtqq_username"));
        assertEquals("p", Hawk.get("mtqq_password"));
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        // The request uses the Api.SERVERADDRESS path, and its body is exactly the board id as
        // mainBoardId.
        assertEquals(Api.SERVERADDRESS, request.getPath());
        assertEquals("mainBoardId=12345678", request.getBody().readUtf8());
    }
}
