// Stand-in for ArcSoft's com.arcsoft.face.FaceEngine. active() plays the licence server, which
// refuses every activation here; init() fails without activation, as the real engine does, so the
// engine never gets past init and detection/extraction answer "not initialised".
package com.arcsoft.face;

import android.content.Context;

import java.util.List;

public class FaceEngine {
    public static final long ASF_DETECT_MODE_VIDEO = 0L;
    public static final int ASF_OP_0_ONLY = 1;
    public static final int ASF_FACE_DETECT = 1;
    public static final int ASF_FACE_RECOGNITION = 4;
    public static final int CP_PAF_NV21 = 2050;

    public FaceEngine() {
    }

    /** The licence server: no activation is ever granted. */
    public static int active(Context context, String appId, String sdkKey) {
        return ErrorInfo.MERR_ASF_ACTIVATION_FAIL;
    }

    /** Needs an activated licence, which active() never grants. */
    public int init(Context context, long detectMode, int orientPriority, int scale, int maxFaceNum,
                    int combinedMask) {
        return ErrorInfo.MERR_ASF_NOT_ACTIVATED;
    }

    public int detectFaces(byte[] data, int width, int height, int format, List<FaceInfo> faceInfoList) {
        return ErrorInfo.MERR_ASF_NOT_INIT;
    }

    public int extractFaceFeature(byte[] data, int width, int height, int format, FaceInfo faceInfo,
                                  FaceFeature feature) {
        return ErrorInfo.MERR_ASF_NOT_INIT;
    }

    /** Score = the fraction of equal bytes of the two features. */
    public int compareFaceFeature(FaceFeature feature1, FaceFeature feature2, FaceSimilar faceSimilar) {
        byte[] a = feature1.getFeatureData();
        byte[] b = feature2.getFeatureData();
        int n = Math.max(a.length, b.length);
        int same = 0;
        for (int i = 0; i < Math.min(a.length, b.length); i++) {
            if (a[i] == b[i]) {
                same++;
            }
        }
        faceSimilar.score = n == 0 ? 0f : (float) same / n;
        return ErrorInfo.MOK;
    }

    public int unInit() {
        return ErrorInfo.MOK;
    }
}
