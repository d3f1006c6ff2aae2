package com.rennotec.lyz.goods;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.orhanobut.hawk.Hawk;
import com.rennotec.lyz.goods.app.service.SerialPortService;
import com.rennotec.lyz.goods.mvp.ui.activity.ChoseActivity;
import com.rennotec.lyz.goods.mvp.ui.activity.HomeActivity;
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

import java.time.Duration;
import java.util.concurrent.TimeUnit;

/** The boot, HomeActivity and HomePresenter as the app joins them (issue 2). */
@RunWith(RobolectricTestRunner.class)
public class HomeBootTest {
    private final MockWebServer server = new MockWebServer();
    private Application app;

    @Before
    public void setUp() throws Exception {
        server.start();
        app = RuntimeEnvironment.getApplication();
        Hawk.put("server_address", server.url("/").toString());
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.INTERNET, Manifest.permission.CAMERA);
        SerialPort.clear();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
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

    private void bootTo(String answer) throws Exception {
        server.enqueue(new MockResponse().setBody(answer));
        Robolectric.buildActivity(HomeActivity.class).setup();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(SerialPortService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(SerialPortService.class).create();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Answers the board-id request (0x01) as the board would. */
    private void boardAnswersId() throws Exception {
        byte[] asked = SerialPort.takeWritten(5000);
        assertArrayEquals(SerialPortUtils.frame(0x0A, 0x01, 8, new byte[]{1}), asked);
        SerialPort.boardSends(SerialPortUtils.frame(0x0B, 0x01, 11, new byte[]{0x12, 0x34, 0x56, 0x78}));
    }

    @Test
    public void bootRegistersTheBoardAndOpensChose() throws Exception {
        bootTo("{\"err_code\":\"0\",\"data\":{\"deviceId\":\"D100\"}}");
        boardAnswersId();
        Intent next = nextStarted(app);
        assertNotNull(next);
        assertEquals(ChoseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("12345678", Hawk.get("mainBoardId"));
        assertEquals("D100", Hawk.get("deviceId"));
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/sales/saleGoods/initializeDevice/", request.getPath());
        assertEquals("mainBoardId=12345678", request.getBody().readUtf8());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("人脸认证准备失败"));
    }
}
