// Stand-in for ArcSoft's com.arcsoft.face.FaceInfo: one face found by FaceEngine.detectFaces.
package com.arcsoft.face;

import android.graphics.Rect;

public class FaceInfo {
    private final Rect rect;

    public FaceInfo() {
        this(new Rect());
    }

    public FaceInfo(Rect rect) {
        this.rect = rect;
    }

    /** The face's box in the frame's coordinates. */
    public Rect getRect() {
        return rect;
    }
}
