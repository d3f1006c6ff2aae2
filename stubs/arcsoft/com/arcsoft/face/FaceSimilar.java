// Stand-in for ArcSoft's com.arcsoft.face.FaceSimilar: the score compareFaceFeature gives.
package com.arcsoft.face;

public class FaceSimilar {
    float score;

    /** 0 (different) to 1 (same). */
    public float getScore() {
        return score;
    }
}
