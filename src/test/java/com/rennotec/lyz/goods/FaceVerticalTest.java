/*
 * Robolectric tests of face log-in on FaceVerticalActivity. setUp builds the activity and idles
 * the main looper; by then the face engine's activation has failed in this environment, so one
 * test checks the failure toast and that the screen finishes. The other two tests skip the camera:
 * search writes a photo file and a feature file under temporary names, takes mPresenter from
 * BaseActivity by reflection and calls faceData. The backend's answer then decides whether the
 * files are kept under the customer id or deleted.
 */
package com.rennotec.lyz.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.jess.arms.base.BaseActivity;
import com.rennotec.lyz.goods.mvp.model.data.FaceBitmapData;
import com.rennotec.lyz.goods.mvp.presenter.FaceVerticalPresenter;
import com.rennotec.lyz.goods.mvp.ui.activity.FaceVerticalActivity;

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

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/** Log-in by face on the vertical screen, behind the face engine's licence check (issue 5). */
@RunWith(RobolectricTestRunner.class)
public class FaceVerticalTest {
    private final MockWebServer server = new MockWebServer();
    private Application app;
    private FaceVerticalActivity activity;

    @Before
    public void setUp() throws Exception {
        server.start();
        app = RuntimeEnvironment.getApplication();
        HomeBootTest.bootRegistered(server);
        activity = Robolectric.buildActivity(FaceVerticalActivity.class).setup().get();
        // Runs the startup work posted to the main looper, including the activation result that
        // refusedActivationStopsTheScreen checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() throws Exception {
        HomeBootTest.release();
        server.shutdown();
    }

    @Test
    public void refusedActivationStopsTheScreen() {
        // A contains check, so any text after the fixed message does not matter.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("人脸引擎初始化失败"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void faceSearchLogsInAndKeepsTheFace() throws Exception {
        // KNOWN gives customer 1001, whose id names the kept files.
        server.enqueue(new MockResponse().setBody(CodeAndCardLoginTest.KNOWN));
        FaceBitmapData face = search();
        Intent next = HomeBootTest.nextStarted(app);
        assertNotNull(next);
        CodeAndCardLoginTest.assertGoodsList(next);
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/sales/faceSearch/", request.getPath());
        String body = request.getBody().readUtf8();
        // The base64 image set in search is posted as given, together with the device id.
        assertTrue(body.contains("image=QUJD") && body.contains("deviceId=D100"));
        // On success the face is kept under the customer id, as 1001.jpg under imgs and 1001 under
        // features, and both temporary names are gone.
        assertTrue(new File(face.mainPathPhoto + "1001.jpg").isFile());
        assertTrue(new File(face.mainPathCode + "1001").isFile());
        assertFalse(new File(face.photoPath).exists());
        assertFalse(new File(face.codePath).exists());
    }

    @Test
    public void failedSearchDropsTheFace() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"err_code\":\"1\",\"err_msg\":\"未找到该用户\"}"));
        FaceBitmapData face = search();
        HomeBootTest.until(() -> "未找到该用户".equals(ShadowToast.getTextOfLatestToast()));
        // On failure both temporary files are removed and no screen is opened.
        assertFalse(new File(face.photoPath).exists());
        assertFalse(new File(face.codePath).exists());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Saves a new face under temporary names and hands it to the presenter, as the screen does. */
    private FaceBitmapData search() throws Exception {
        // The folder paths end in a slash because file names are appended by plain concatenation,
        // here and in the assertions.
        String register = Environment.getExternalStorageDirectory() + "/register/";
        FaceBitmapData face = new FaceBitmapData();
        face.mainPathPhoto = register + "imgs/";
        face.mainPathCode = register + "features/";
        face.photoPath = face.mainPathPhoto + "temp1.jpg";
        face.codePath = face.mainPathCode + "temp1";
        face.base64_image = "QUJD";
        // Both files must exist with some content so the presenter has real files to keep or
        // delete; mkdirs creates the folders first.
        for (String path : new String[]{face.photoPath, face.codePath}) {
            new File(path).getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(path);
            out.write(new byte[]{1, 2, 3});
            out.close();
        }
        // mPresenter is declared on BaseActivity, not on the subclass, so the field is looked up
        // there and made accessible.
        Field field = BaseActivity.class.getDeclaredField("mPresenter");
        field.setAccessible(true);
        ((FaceVerticalPresenter) field.get(activity)).faceData(0, face);
        return face;
    }
}
