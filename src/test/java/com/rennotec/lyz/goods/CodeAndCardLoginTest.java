/*
 * Robolectric tests of customer log-in by a scanned code on CodeVerticalActivity and by an IC card
 * through ChoseActivity and IcActivity. Each way posts the identifier with the device id D100 to
 * the backend and, for a known customer, opens GoodsListActivity. The card reader is a USB device
 * registered with the shadow UsbManager. The Reader shadow, installed through @Config, answers IN
 * transfers from a queue and records OUT transfers, so a test queues the card's packet before the
 * app reads it and inspects what the app wrote afterwards. Tests find the connection the app
 * opened in the static LotusCardDriver.m_UsbDeviceConnection, and KNOWN and assertGoodsList are
 * package-visible for other tests.
 */
package com.rennotec.lyz.goods;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.os.Parcelable;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import cc.lotuscard.LotusCardDriver;

import com.rennotec.lyz.goods.mvp.ui.activity.ChoseActivity;
import com.rennotec.lyz.goods.mvp.ui.activity.CodeVerticalActivity;
import com.rennotec.lyz.goods.mvp.ui.activity.GoodsListActivity;
import com.rennotec.lyz.goods.mvp.ui.activity.IcActivity;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsbDeviceConnection;

import java.io.DataInputStream;
import java.util.Arrays;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

/** Log-in by QR code from the scan gun and by IC card, each opening the goods list (issue 4). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CodeAndCardLoginTest.Reader.class)
public class CodeAndCardLoginTest {
    /**
     * A successful customer answer; assertGoodsList checks that its id, score, name and image
     * reach the goods-list intent as extras.
     */
    static final String KNOWN = "{\"err_code\":\"0\",\"data\":{\"customerId\":\"1001\","
            + "\"customerName\":\"张三\",\"score\":\"500\",\"imageUrl\":\"/files/face-1001.jpg\"}}";
    private final MockWebServer server = new MockWebServer();
    private Application app;

    /** The reader's side of the USB connection: an IN transfer gets the next queued reply packet. */
    @Implements(UsbDeviceConnection.class)
    public static class Reader extends ShadowUsbDeviceConnection {
        /**
         * A concurrent queue, because the test adds replies while the app's reads poll them.
         */
        final ConcurrentLinkedQueue<byte[]> replies = new ConcurrentLinkedQueue<>();
        /**
         * Set by close, which does only this in place of the shadow's own close;
         * aNewResumeClosesTheReadersEarlierConnection reads it.
         */
        boolean closed;

        @Implementation
        protected void close() {
            closed = true;
        }

        @Implementation
        @Override
        protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
            // OUT transfers go to the Robolectric shadow, which appends their bytes to the stream
            // that getOutgoingDataStream returns.
            if (endpoint.getDirection() != UsbConstants.USB_DIR_IN) {
                return super.bulkTransfer(endpoint, buffer, length, timeout);
            }
            byte[] packet = replies.poll();
            // With no queued reply the read fails with -1, as a failed transfer does.
            if (packet == null) {
                return -1;
            }
            // Exactly 64 bytes are copied whatever length was asked for, so each queued packet and
            // the app's buffer must hold at least 64 bytes; openWithCard pads its packet with
            // Arrays.copyOf.
            System.arraycopy(packet, 0, buffer, 0, 64);
            return 64;
        }
    }

    @Before
    public void setUp() throws Exception {
        server.start();
        app = RuntimeEnvironment.getApplication();
        HomeBootTest.bootRegistered(server);
    }

    @After
    public void tearDown() throws Exception {
        HomeBootTest.release();
        server.shutdown();
    }

    /** Types the code and Enter as a keyboard-wedge scan gun does. */
    static void scan(Activity activity, String code) {
        // getEvents turns each character into key down and up events, and the trailing newline
        // becomes the Enter that ends the scan.
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents((code + "\n").toCharArray())) {
            activity.dispatchKeyEvent(key);
        }
    }

    private String posted() throws Exception {
        // Waits up to 1 s for the oldest untaken request and requires the scan-code path, which
        // both log-in ways post to.
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/sales/scanCodeVending/", request.getPath());
        return request.getBody().readUtf8();
    }

    /** The goods list opened for the known customer (1001). */
    static void assertGoodsList(Intent next) {
        assertEquals(GoodsListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", next.getStringExtra("customerId"));
        assertEquals("500", next.getStringExtra("userScore"));
        assertEquals("张三", next.getStringExtra("customerName"));
        assertEquals("/files/face-1001.jpg", next.getStringExtra("image"));
    }

    private static UsbDevice cardReader() {
        // One interface of class 0xFF with a bulk IN endpoint at 0x81 and a bulk OUT endpoint at
        // 0x01, each with 64-byte packets, matching the 64-byte transfers that Reader handles.
        UsbInterface usbInterface = new UsbInterface(0, 0, "reader", 0xFF, 0, 0);
        usbInterface.setEndpoints(new Parcelable[]{new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0),
                new UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
        UsbConfiguration configuration = new UsbConfiguration(1, "reader", 0, 50);
        configuration.setInterfaces(new Parcelable[]{usbInterface});
        return new UsbDevice.Builder("/dev/bus/usb/001/002", 1306, 20763, 0, 0, 0, "Lotus", "reader", "1.0",
                new UsbConfiguration[]{configuration}, "1", false, false, false, false, false)
                .build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "1";
                    }
                });
    }

    /** Plugs the reader in and opens IcActivity from ChoseActivity with a card on the reader. */
    private ActivityController<IcActivity> openWithCard(int uid) {
        // The device is added with permission granted, so ChoseActivity can open it during setup
        // and leave the connection in LotusCardDriver.
        shadowOf(app.getSystemService(UsbManager.class)).addOrUpdateUsbDevice(cardReader(), true);
        ChoseActivity chose = Robolectric.buildActivity(ChoseActivity.class).setup().get();
        Reader reader = Shadow.extract(LotusCardDriver.m_UsbDeviceConnection);
        // The packet starts with 0x81 and 0, then the uid low byte first; for 0x87654321 that is
        // 0x21, 0x43, 0x65, 0x87, and Arrays.copyOf pads it with zeros to 64 bytes.
        reader.replies.add(Arrays.copyOf(new byte[]{(byte) 0x81, 0, (byte) uid, (byte) (uid >> 8), (byte) (uid >> 16),
                (byte) (uid >> 24)}, 64));
        // The reply must already be queued before this click, which leads to IcActivity being
        // started.
        chose.findViewById(R.id.iv_ic).performClick();
        Intent ic = shadowOf(app).getNextStartedActivity();
        assertEquals(IcActivity.class.getName(), ic.getComponent().getClassName());
        // The intent ChoseActivity built is used so that IcActivity gets its extras, and the
        // controller is returned so callers can drive its lifecycle.
        return Robolectric.buildActivity(IcActivity.class, ic).setup();
    }

    /**
     * Opens IcActivity with a card on the reader and returns the goods-list intent; the app's
     * packets to the reader are checked on the way.
     */
    private Intent presentCard(int uid) throws Exception {
        // The one-second body delay keeps the answer in flight while the request count is checked.
        server.enqueue(new MockResponse().setBody(KNOWN).setBodyDelay(1, TimeUnit.SECONDS));
        int asked = server.getRequestCount();
        openWithCard(uid);
        // A rising request count shows the card number was read and posted.
        HomeBootTest.until(() -> server.getRequestCount() > asked);
        // the answer opens the goods list from the main thread: not before its looper runs
        Thread.sleep(1500);
        assertNull(shadowOf(app).getNextStartedActivity());
        Intent next = HomeBootTest.nextStarted(app);
        assertNotNull(next);
        Reader reader = Shadow.extract(LotusCardDriver.m_UsbDeviceConnection);
        // Two 64-byte OUT packets, 128 bytes, are expected, and readFully throws EOFException if
        // the app wrote fewer.
        byte[] sent = new byte[128];
        new DataInputStream(reader.getOutgoingDataStream()).readFully(sent);
        // Only the first three bytes of each packet are compared, at offsets 0 and 64.
        assertArrayEquals(new byte[]{1, 0x26, 0}, Arrays.copyOf(sent, 3));
        assertArrayEquals(new byte[]{2, 10, 0}, Arrays.copyOfRange(sent, 64, 67));
        return next;
    }

    @Test
    public void scannedCodeOpensGoodsList() throws Exception {
        server.enqueue(new MockResponse().setBody(KNOWN));
        CodeVerticalActivity activity = Robolectric.buildActivity(CodeVerticalActivity.class).setup().get();
        scan(activity, "QR1001");
        assertGoodsList(HomeBootTest.nextStarted(app));
        assertEquals("deviceId=D100&cardNumber=QR1001", posted());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backClosesTheScanScreen() {
        CodeVerticalActivity activity = Robolectric.buildActivity(CodeVerticalActivity.class).setup().get();
        HomeBootTest.pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cardOnTheReaderOpensGoodsList() throws Exception {
        // 0x87654321 is posted as 2271560481, its unsigned decimal value, although the Java int is
        // negative.
        assertGoodsList(presentCard(0x87654321));
        assertEquals("deviceId=D100&cardNumber=2271560481", posted());
    }

    @Test
    public void unknownCodeShowsTheMessageAndCloses() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"err_code\":\"1\",\"err_msg\":\"用户不存在\"}"));
        CodeVerticalActivity activity = Robolectric.buildActivity(CodeVerticalActivity.class).setup().get();
        scan(activity, "QR9999");
        HomeBootTest.until(() -> activity.isFinishing());
        // The backend's message is shown, the screen finishes and nothing is opened.
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void leavingTheCardPageBeforeTheAnswerOpensNothing() throws Exception {
        // The same delayed answer as in presentCard, but the controller is kept so the page can be
        // destroyed while the answer is in flight.
        server.enqueue(new MockResponse().setBody(KNOWN).setBodyDelay(1, TimeUnit.SECONDS));
        int asked = server.getRequestCount();
        ActivityController<IcActivity> page = openWithCard(12345678);
        HomeBootTest.until(() -> server.getRequestCount() > asked);
        // the customer goes back before the answer, and the system destroys the page; as on a
        // device, an exception no one catches ends the app
        page.get().findViewById(R.id.iv_back).performClick();
        page.pause().stop().destroy();
        // A one-element array lets the handler lambda record the throwable.
        Throwable[] crash = {null};
        Thread.UncaughtExceptionHandler runtime = Thread.getDefaultUncaughtExceptionHandler();
        // The runtime's handler is saved and restored in finally, so later tests keep normal crash
        // handling.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            // 1.5 s covers the answer's 1 s delay, and idling then runs anything the answer posted
            // for the destroyed page.
            Thread.sleep(1500);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(runtime);
        }
        // No crash and no goods list for a page that is already gone.
        assertNull(crash[0]);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aNewResumeClosesTheReadersEarlierConnection() {
        shadowOf(app.getSystemService(UsbManager.class)).addOrUpdateUsbDevice(cardReader(), true);
        ActivityController<ChoseActivity> chose = Robolectric.buildActivity(ChoseActivity.class).setup();
        // The connection opened by the first resume, which setup includes.
        UsbDeviceConnection first = LotusCardDriver.m_UsbDeviceConnection;
        // A pause and resume open the reader again: the earlier connection must be closed and the
        // static field must hold a different object.
        chose.pause().resume();
        assertTrue(((Reader) Shadow.extract(first)).closed);
        assertNotSame(first, LotusCardDriver.m_UsbDeviceConnection);
    }

    @Test
    public void shortCardNumberIsPaddedToTenDigits() throws Exception {
        // 12345678 has eight digits, so it is posted with two leading zeros to make ten.
        presentCard(12345678);
        assertEquals("deviceId=D100&cardNumber=0012345678", posted());
    }
}
