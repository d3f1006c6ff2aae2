/*
 * Runs camera face detection and recognition. start initializes the face engine, loads stored
 * features keyed by file name, and opens the camera once the TextureView's surface exists.
 * onPreviewFrame then detects faces in each frame, draws their boxes on the FaceRectView, and for
 * a frame with exactly one face extracts its feature. It matches the feature against the stored
 * ones, or saves the photo and feature as temp files when nothing matches. The done flag stops
 * frame handling after the first reported face and on release, and it is never cleared, so one
 * helper calls onFace at most once.
 */
package com.rennotec.lyz.goods.face;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Environment;
import android.util.Base64;
import android.view.TextureView;

import com.arcsoft.face.ErrorInfo;
import com.arcsoft.face.FaceEngine;
import com.arcsoft.face.FaceFeature;
import com.arcsoft.face.FaceInfo;
import com.arcsoft.face.FaceSimilar;
import com.rennotec.lyz.goods.app.utils.FileOpt;
import com.rennotec.lyz.goods.mvp.model.data.FaceBitmapData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * 人脸引擎与摄像头（FaceVerticalActivity 与 FaceFragment 共用）：预览帧交给引擎，人脸画在
 * FaceRectView 上，一张脸的结果交给 FaceListener（只交一次）。
 */
public class FaceHelper implements TextureView.SurfaceTextureListener, Camera.PreviewCallback {

    public interface FaceListener {
        //引擎或摄像头无法启动
        void onFaceError(String msg);

        //1：已注册的人脸（customerId）；0：新人脸，照片与特征已存为临时文件，交后台搜索
        void onFace(int flag, FaceBitmapData faceBitmapData);
    }

    /**
     * Appended to saved photo names.
     */
    public static final String IMG_SUFFIX = ".jpg";
    /**
     * Prefix for files of unmatched faces. loadFeatures skips names starting with it, so temp
     * features never count as registered customers.
     */
    private static final String TEMP = "temp";
    /**
     * Lowest similarity accepted as a match. The comparison uses >=, so a score of exactly 0.8
     * still matches.
     */
    private static final float MATCH_SCORE = 0.8f;

    private final Context mContext;
    private final TextureView mPreview;
    private final FaceRectView mRectView;
    private final FaceListener mListener;
    private final String mainPathPhoto;//人像存图路径
    private final String mainPathCode;//存特征路径
    /**
     * Maps customerId (the feature file name) to its stored feature. It is filled by loadFeatures
     * during start.
     */
    private final Map<String, FaceFeature> registered = new HashMap<>();
    private FaceEngine faceEngine;
    private Camera mCamera;
    private int previewWidth;
    private int previewHeight;
    /**
     * Set after the first reported face or by release. It makes onPreviewFrame return early and
     * keeps onSurfaceTextureAvailable from reopening the camera.
     */
    private boolean done;

    public FaceHelper(Context context, TextureView preview, FaceRectView rectView, FaceListener listener) {
        mContext = context;
        mPreview = preview;
        mRectView = rectView;
        mListener = listener;
        // Both directories lie under register on external storage. The paths end with a separator
        // so file names can be appended directly.
        String register = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "register" + File.separator;
        mainPathPhoto = register + "imgs" + File.separator;
        mainPathCode = register + "features" + File.separator;
    }

    /**
     * 初始化引擎（失败时 onFaceError），读入已注册的特征，打开摄像头
     */
    public void start() {
        FaceEngine engine = new FaceEngine();
        int code = engine.init(mContext, FaceEngine.ASF_DETECT_MODE_VIDEO, FaceEngine.ASF_OP_0_ONLY, 16, 1,
                FaceEngine.ASF_FACE_DETECT | FaceEngine.ASF_FACE_RECOGNITION);
        // On failure faceEngine stays null, so onPreviewFrame and onSurfaceTextureAvailable do
        // nothing and the camera is never opened.
        if (code != ErrorInfo.MOK) {
            Timber.e("face engine init: %d", code);
            mListener.onFaceError("CODE:" + code + ";人脸引擎初始化失败");
            return;
        }
        faceEngine = engine;
        loadFeatures();
        // The listener is set before checking isAvailable. A surface that becomes ready later
        // opens the camera through the callback, and one that is already ready is opened here
        // directly.
        mPreview.setSurfaceTextureListener(this);
        if (mPreview.isAvailable()) {
            openCamera(mPreview.getSurfaceTexture());
        }
    }

    public void release() {
        // done is set before teardown so a frame arriving meanwhile is ignored.
        done = true;
        closeCamera();
        if (faceEngine != null) {
            faceEngine.unInit();
            faceEngine = null;
        }
    }

    //register/features 下的文件，文件名为 customerId
    private void loadFeatures() {
        // A feature file that fails to read is logged and skipped, and the remaining customers
        // still load.
        for (String name : FileOpt.getFilesAllName(mainPathCode)) {
            if (!name.startsWith(TEMP)) {
                try {
                    registered.put(name, new FaceFeature(readFile(new File(mainPathCode, name))));
                } catch (IOException e) {
                    Timber.e(e);
                }
            }
        }
    }

    private void openCamera(SurfaceTexture texture) {
        try {
            // The camera is switched to NV21 because detectFaces, extractFaceFeature and YuvImage
            // are all told the data is NV21. The preview size read here is used by detection, JPEG
            // encoding and toView.
            mCamera = Camera.open(0);
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setPreviewFormat(ImageFormat.NV21);
            mCamera.setParameters(parameters);
            Camera.Size size = parameters.getPreviewSize();
            previewWidth = size.width;
            previewHeight = size.height;
            mCamera.setPreviewTexture(texture);
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
        } catch (Exception e) {
            Timber.e(e);
            closeCamera();
            mListener.onFaceError("摄像头打开失败");
        }
    }

    private void closeCamera() {
        if (mCamera != null) {
            // The callback is removed before stopping so no frame is delivered for a released
            // camera.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] nv21, Camera camera) {
        if (done || faceEngine == null) {
            return;
        }
        List<FaceInfo> faces = new ArrayList<>();
        int code = faceEngine.detectFaces(nv21, previewWidth, previewHeight, FaceEngine.CP_PAF_NV21, faces);
        // The boxes are cleared on every frame, so they disappear when a frame has no face or
        // detection fails.
        mRectView.clearFaceInfo();
        if (code != ErrorInfo.MOK || faces.isEmpty()) {
            return;
        }
        List<Rect> rects = new ArrayList<>();
        for (FaceInfo face : faces) {
            rects.add(toView(face.getRect()));
        }
        mRectView.addFaceInfo(rects);
        // Frames with several faces are drawn but not recognized. Only a frame with exactly one
        // face goes on to feature extraction.
        if (faces.size() != 1) {
            return;
        }
        FaceFeature feature = new FaceFeature();
        if (faceEngine.extractFaceFeature(nv21, previewWidth, previewHeight, FaceEngine.CP_PAF_NV21,
                faces.get(0), feature) != ErrorInfo.MOK) {
            return;
        }
        FaceBitmapData data = new FaceBitmapData();
        data.mainPathPhoto = mainPathPhoto;
        data.mainPathCode = mainPathCode;
        // If saving throws IOException, the frame is dropped and done stays false, so a later
        // frame tries again.
        String customerId = match(feature);
        try {
            if (customerId != null) {
                data.customerId = customerId;
            } else {
                saveFace(nv21, feature, data);
            }
        } catch (IOException e) {
            Timber.e(e);
            return;
        }
        // done is set before calling the listener. Flag 1 carries the matched customerId; flag 0
        // carries the temp file paths and the base64 photo.
        done = true;
        mListener.onFace(customerId != null ? 1 : 0, data);
    }

    //最相似的已注册人脸，分数不够时为 null
    private String match(FaceFeature feature) {
        // Starting bestScore at MATCH_SCORE makes it both the threshold and the running best. With
        // scores A=0.85 and B=0.9 the result is B; with only 0.7 it is null. Because of >=, a tie
        // is won by the later entry in HashMap order, which is unspecified. Entries whose compare
        // call fails are skipped.
        String best = null;
        float bestScore = MATCH_SCORE;
        FaceSimilar similar = new FaceSimilar();
        for (Map.Entry<String, FaceFeature> entry : registered.entrySet()) {
            if (faceEngine.compareFaceFeature(feature, entry.getValue(), similar) == ErrorInfo.MOK
                    && similar.getScore() >= bestScore) {
                bestScore = similar.getScore();
                best = entry.getKey();
            }
        }
        return best;
    }

    //照片（JPEG）与特征存为临时文件，照片另转 base64 交后台
    private void saveFace(byte[] nv21, FaceFeature feature, FaceBitmapData data) throws IOException {
        // The mkdirs results are ignored; if a directory is missing, writeFile throws IOException
        // to the caller.
        new File(mainPathPhoto).mkdirs();
        new File(mainPathCode).mkdirs();
        // For example, the files become temp<millis>.jpg in imgs and temp<millis> with no suffix
        // in features.
        String name = TEMP + System.currentTimeMillis();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // The whole frame is encoded as JPEG at quality 90, not just the face area.
        new YuvImage(nv21, ImageFormat.NV21, previewWidth, previewHeight, null)
                .compressToJpeg(new Rect(0, 0, previewWidth, previewHeight), 90, jpeg);
        data.photoPath = mainPathPhoto + name + IMG_SUFFIX;
        data.codePath = mainPathCode + name;
        byte[] photo = jpeg.toByteArray();
        writeFile(data.photoPath, photo);
        writeFile(data.codePath, feature.getFeatureData());
        // NO_WRAP keeps the base64 text on one line with no line breaks.
        data.base64_image = Base64.encodeToString(photo, Base64.NO_WRAP);
    }

    //帧坐标换成视图坐标
    private Rect toView(Rect rect) {
        // Before the camera sets a preview size both values are 0, so the rect is copied unscaled
        // to avoid dividing by zero.
        if (previewWidth == 0 || previewHeight == 0) {
            return new Rect(rect);
        }
        int w = mRectView.getWidth();
        int h = mRectView.getHeight();
        // Scales each edge by view size over frame size. For a 640x480 frame in a 1280x720 view,
        // left 100 becomes 100*1280/640 = 200 and top 120 becomes 120*720/480 = 180. Multiplying
        // before dividing keeps integer precision, and the result is truncated.
        return new Rect(rect.left * w / previewWidth, rect.top * h / previewHeight,
                rect.right * w / previewWidth, rect.bottom * h / previewHeight);
    }

    /**
     * Reads the whole file in 4096-byte chunks. The stream is closed even when a read fails.
     */
    private static byte[] readFile(File file) throws IOException {
        FileInputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private static void writeFile(String path, byte[] bytes) throws IOException {
        FileOutputStream out = new FileOutputStream(path);
        try {
            out.write(bytes);
        } finally {
            out.close();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The camera opens only when the engine is ready, no camera is open yet and no result or
        // release has happened.
        if (faceEngine != null && mCamera == null && !done) {
            openCamera(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture. The engine stays
        // initialized, so a new surface reopens the camera.
        closeCamera();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
