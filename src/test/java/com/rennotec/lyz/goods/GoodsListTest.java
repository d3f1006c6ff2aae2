/*
 * Robolectric tests of the goods list and buying on GoodsListActivity. open queues the two-item
 * list GOODS and waits until both rows are bound. Tapping the second row (G2) buys it for points,
 * and tapping the first (G1) opens a buy dialog that leads to a deposit or a pay code. The board's
 * side of the serial link is scripted with SerialPort.boardSends and takeWritten, and one test
 * runs a real MQTT broker process from RemoteCommandsTest to deliver a payment notice. request
 * takes backend requests strictly in arrival order, and tearDown answers any pending vend command
 * before destroying the screen.
 */
package com.rennotec.lyz.goods;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.rennotec.lyz.goods.app.service.LMQMqttService;
import com.rennotec.lyz.goods.mvp.ui.activity.ChoseActivity;
import com.rennotec.lyz.goods.mvp.ui.activity.GoodsListActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Goods list and buying through GoodsListActivity and GoodsListPresenter (issues 3, 11). */
@RunWith(RobolectricTestRunner.class)
public class GoodsListTest {
    /**
     * Codes 3 and 7 return as the first data byte of the vend frames, and G1's money of 2.50 is
     * the amount shown with its pay code.
     */
    private static final String GOODS = "{\"err_code\":\"0\",\"data\":["
            + "{\"type\":\"0\",\"id\":\"G1\",\"title\":\"Cola\",\"price\":\"10\",\"code\":3,\"goodsWayResidue\":5,\"money\":\"2.50\"},"
            + "{\"type\":\"1\",\"id\":\"G2\",\"title\":\"Pen\",\"price\":\"20\",\"code\":7,\"goodsWayResidue\":2,\"money\":\"1.00\"}]}";
    private final MockWebServer server = new MockWebServer();
    private Application app;
    private ActivityController<GoodsListActivity> controller;
    /** ChoseActivity, as the boot opens it. */
    private Intent chose;

    /** The portrait flow: the boot registers the board as D100 and starts the serial and MQTT services. */
    @Before
    public void setUp() throws Exception {
        server.start();
        app = RuntimeEnvironment.getApplication();
        // Kept so the coin test can open ChoseActivity with the intent the boot produced.
        chose = HomeBootTest.bootRegistered(server);
    }

    @After
    public void tearDown() throws Exception {
        // The board answers the vend command (0x02), so no resend of this test reaches the next one.
        board(0x02, 0);
        // 200 ms lets the app read the answer before the main looper is idled and the screen
        // destroyed.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        // Null when a test has already destroyed the screen itself.
        if (controller != null) {
            controller.destroy();
        }
        HomeBootTest.release();
        server.shutdown();
    }

    /** The board's answer to a vend command: 0x02 takes it, 0x03 reports the result (0 vended). */
    private static void board(int command, int value) {
        // Length 9 for two data bytes; the first data byte is always 1 here, and the second
        // carries the value.
        SerialPort.boardSends(SerialPortUtils.frame(0x0B, command, 9, new byte[]{1, (byte) value}));
    }

    /** Idles the main looper until the condition holds, for at most 10 s of real time. */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        // Each round idles and then sleeps 50 ms, 200 rounds in all, and the closing assertion
        // turns a timeout into a failure.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The next request the backend gets (the app subscribes on the main looper, so idle it). */
    private RecordedRequest request(String path) throws InterruptedException {
        RecordedRequest request = null;
        // Each round idles the looper and then waits up to 50 ms; requests come out in arrival
        // order, so callers must take them in the order the app sent them, e.g. getGoodsList, then
        // exchangeToReceive, then checkExchangeInSuccess.
        for (int i = 0; i < 200 && request == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            request = server.takeRequest(50, TimeUnit.MILLISECONDS);
        }
        assertEquals("/sales/saleGoods/" + path + "/", request.getPath());
        return request;
    }

    /** Opens the list for a logged-in customer (or for coins with null) and waits for its rows. */
    private GoodsListActivity open(Intent intent) throws Exception {
        if (intent == null) {
            // The default is a logged-in customer, C1, with 300 points and an empty image.
            intent = new Intent(app, GoodsListActivity.class).putExtra("customerId", "C1")
                    .putExtra("userScore", "300").putExtra("customerName", "Li").putExtra("image", "");
        }
        // Queued before the activity is built, because the screen asks for its list while
        // starting.
        server.enqueue(new MockResponse().setBody(GOODS));
        controller = Robolectric.buildActivity(GoodsListActivity.class, intent).setup();
        GoodsListActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waiting for the view holder at position 1 ensures both rows are laid out, so tap can
        // find them.
        until(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        return activity;
    }

    private void tap(GoodsListActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The click goes to the row's ll_open view, not to the row itself.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_open).performClick();
    }

    private static Dialog click(int id) {
        // Acts on whichever dialog opened last.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        return dialog;
    }

    /** Buys the first item by pay code on the coin list and returns the code's dialog. */
    private Dialog payCode(GoodsListActivity activity) throws Exception {
        tap(activity, 0);
        // Trade number T1 and a pay URL, queued before tv_mai so that the purchase request gets
        // this answer.
        server.enqueue(new MockResponse().setBody(
                "{\"err_code\":\"0\",\"data\":{\"outTradeNo\":\"T1\",\"url\":\"https://pay.example/T1\"}}"));
        click(R.id.tv_mai);
        // The code view appearing in the latest dialog shows the answer has been handled.
        until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.iv_code) != null);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The buyer closes a pay code by BACK and pays by code again 20 s on: 15 s later, when the
     * first code's 30 s have ended, the second is still shown. Returns the second code's dialog.
     */
    static Dialog nextCodeKeepsItsThirtySeconds(Callable<Dialog> payCode) throws Exception {
        // Worked timing: the first code opens at 0 s and is closed at once, and the second opens
        // at 20 s; at 35 s the first code's 30 s are over, but the second has run only 15 s, so it
        // must still show.
        HomeBootTest.pressBack(payCode.call());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        Dialog second = payCode.call();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertTrue(second.isShowing());
        return second;
    }

    /** Buys the points item (err_code "0") and takes the vend frame the board receives. */
    private void buyPoints(GoodsListActivity activity) throws Exception {
        // Queued before the tap, because a points purchase is requested at once with no dialog.
        server.enqueue(new MockResponse().setBody("{\"err_code\":\"0\"}"));
        tap(activity, 1);
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The vend frame carries G2's code 7 and a 0, with length 9.
        assertArrayEquals(SerialPortUtils.frame(0x0A, 0x02, 9, new byte[]{7, 0}), SerialPort.takeWritten(5000));
    }

    @Test
    public void coinsPayByQrCodeAndVendOnTheNotification() throws Exception {
        int port = RemoteCommandsTest.freePort();
        // A real broker process on a free port; the finally block destroys it and waits for it to
        // exit.
        Process broker = RemoteCommandsTest.broker(port);
        ServiceController<LMQMqttService> mqtt = null;
        try {
            mqtt = RemoteCommandsTest.hostAppMqtt(app, port);

            // iv_money opens the list for coins, marked by customerId -2.
            Robolectric.buildActivity(ChoseActivity.class, chose).setup().get().findViewById(R.id.iv_money).performClick();
            Intent intent = HomeBootTest.nextStarted(app);
            assertEquals("-2", intent.getStringExtra("customerId"));
            GoodsListActivity activity = open(intent);
            // ll_kz is invisible on the coin list.
            assertEquals(View.INVISIBLE, activity.findViewById(R.id.ll_kz).getVisibility());
            assertEquals("customerId=-2&deviceId=D100", request("getGoodsList").getBody().readUtf8());

            tap(activity, 0);
            // ll_three is chosen before buying, and the purchase request then carries status=2.
            click(R.id.ll_three);
            server.enqueue(new MockResponse().setBody(
                    "{\"err_code\":\"0\",\"data\":{\"outTradeNo\":\"T1\",\"url\":\"https://pay.example/T1\"}}"));
            click(R.id.tv_mai);
            String body = request("salePayGoods").getBody().readUtf8();
            assertTrue(body, body.contains("status=2") && body.contains("goodsId=G1") && body.contains("customerId=-2"));
            until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.iv_code) != null);
            Dialog code = ShadowDialog.getLatestDialog();
            assertEquals("￥2.50", ((TextView) code.findViewById(R.id.tv_money)).getText().toString());
            // After 1 s of looper time the close label has started counting down and must show a
            // value from 20 to 29 seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            String left = ((TextView) code.findViewById(R.id.tv_close)).getText().toString();
            assertTrue(left, left.matches("放弃购买\\(2[0-9]s\\)"));

            // the backend's payment notice on the board's topic
            RemoteCommandsTest.publish(port, "102:T1");
            // The notice carries T1, the trade number from the pay answer; it closes the code
            // dialog and vends G1's code 3.
            until(() -> !code.isShowing());
            assertArrayEquals(SerialPortUtils.frame(0x0A, 0x02, 9, new byte[]{3, 0}), SerialPort.takeWritten(5000));
            assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        } finally {
            // mqtt stays null if hostAppMqtt failed; the broker is stopped in either case.
            if (mqtt != null) {
                mqtt.destroy();
            }
            broker.destroy();
            broker.waitFor();
        }
    }

    @Test
    public void eachPayCodeKeepsItsThirtySecondsAndGoesWithTheScreen() throws Exception {
        // Only customerId -2, the coin list's marker, is given.
        GoodsListActivity activity = open(new Intent(app, GoodsListActivity.class).putExtra("customerId", "-2"));
        // payCode is passed as a Callable so nextCodeKeepsItsThirtySeconds can open a code twice.
        Dialog second = nextCodeKeepsItsThirtySeconds(() -> payCode(activity));
        // the buyer leaves with the code shown: the code goes with the screen
        activity.findViewById(R.id.iv_back).performClick();
        controller.pause().stop().destroy();
        // Cleared so that tearDown does not destroy the screen a second time.
        controller = null;
        assertFalse(second.isShowing());
    }

    @Test
    public void pointsBuyAtOnceOrShowTheServersMessage() throws Exception {
        GoodsListActivity activity = open(null);
        assertEquals("Li", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("300", ((TextView) activity.findViewById(R.id.tv_score)).getText().toString());
        request("getGoodsList");

        // Refused with err_code 1: the message is shown as a toast and no vend frame is written.
        server.enqueue(new MockResponse().setBody("{\"err_code\":\"1\",\"err_msg\":\"积分不足\"}"));
        tap(activity, 1);
        until(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        // The exact form body, in field order: goods code, goods id, customer, quantity 1, type 1
        // and device.
        assertEquals("code=7&goodsId=G2&customerId=C1&sum=1&type=1&deviceId=D100",
                request("exchangeToReceive").getBody().readUtf8());
        // pollWritten returns at once, so this checks only that nothing has been written by now.
        assertNull(SerialPort.pollWritten());

        // A successful attempt then writes the vend frame.
        buyPoints(activity);
    }

    @Test
    public void vendingReportsTheBoardsResultAndFinishes() throws Exception {
        GoodsListActivity activity = open(null);
        buyPoints(activity);
        // The board takes the vend command.
        board(0x02, 0);
        // The board's 0x02 answer (event "103") set the flag, so the command is not sent again.
        for (int i = 0; i < 120; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(SerialPort.pollWritten());
            Thread.sleep(50);
        }
        server.enqueue(new MockResponse().setBody("{\"err_code\":\"0\",\"err_msg\":\"成功\"}"));
        // Result 0 means the goods were vended: the pick-up toast appears, the dialog closes and
        // the screen finishes.
        board(0x03, 0);
        until(() -> activity.isFinishing());
        assertEquals("请取货", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        request("getGoodsList");
        request("exchangeToReceive");
        // Requests are taken in the order they were sent, and the result report carries
        // isSuccess=0, the code and the customer.
        String body = request("checkExchangeInSuccess").getBody().readUtf8();
        assertTrue(body, body.contains("isSuccess=0") && body.contains("code=7") && body.contains("customerId=C1"));
    }

    @Test
    public void idleScreenFinishesAfterSixtySeconds() throws Exception {
        GoodsListActivity activity = open(null);
        // 55 s of looper time is not enough, and 6 s more, 61 s in all, finishes the screen, so
        // the limit lies in between.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(55));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void depositShortAsksAndOpensThePayChoice() throws Exception {
        GoodsListActivity activity = open(null);
        tap(activity, 0);
        // The first choice, rb_one, is selected by default.
        assertTrue(((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.rb_one)).isChecked());
        // err_code 2 makes the app answer the purchase with a confirmation question.
        server.enqueue(new MockResponse().setBody("{\"err_code\":\"2\"}"));
        click(R.id.tv_mai);
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("押金不足，是否立即购买?", shadowOf(ask).getMessage().toString());
        // Accepting opens a pay choice without rb_one that shows G1's price.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog choice = ShadowDialog.getLatestDialog();
        assertTrue(choice.isShowing());
        assertNull(choice.findViewById(R.id.rb_one));
        assertEquals("￥2.50", ((TextView) choice.findViewById(R.id.tv_qian)).getText().toString());
    }

    @Test
    public void theResultIsReportedOncePerPurchase() throws Exception {
        GoodsListActivity activity = open(null);
        buyPoints(activity);
        server.enqueue(new MockResponse().setBody("{\"err_code\":\"0\"}"));
        board(0x03, 0);
        // A second result for the same purchase; at most one report may follow.
        board(0x03, 0);
        until(() -> "请取货".equals(ShadowToast.getTextOfLatestToast()));
        request("getGoodsList");
        request("exchangeToReceive");
        request("checkExchangeInSuccess");
        buyPoints(activity);
        // The next request is the second purchase's, so the duplicate 0x03 produced no report.
        request("exchangeToReceive");
        server.enqueue(new MockResponse().setBody("{\"err_code\":\"0\"}"));
        // Result 1 is reported as isSuccess=1, and the failure toast is shown.
        board(0x03, 1);
        assertTrue(request("checkExchangeInSuccess").getBody().readUtf8().contains("isSuccess=1"));
        until(() -> "出货失败，请联系管理员".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theVendCommandIsSentAgainWhileTheFlagStaysOne() throws Exception {
        GoodsListActivity activity = open(null);
        buyPoints(activity);
        // With no board answer, the same frame is written again within 7 s; tearDown then answers
        // it.
        assertArrayEquals(SerialPortUtils.frame(0x0A, 0x02, 9, new byte[]{7, 0}), SerialPort.takeWritten(7000));
    }
}
