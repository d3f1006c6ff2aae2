// Stand-in for ArcSoft's com.arcsoft.face.FaceFeature: a face's feature bytes.
package com.arcsoft.face;

public class FaceFeature {
    private byte[] featureData;

    public FaceFeature() {
        this(new byte[0]);
    }

    public FaceFeature(byte[] data) {
        this.featureData = data;
    }

    public byte[] getFeatureData() {
        return featureData;
    }
}
