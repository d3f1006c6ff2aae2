/*
 * Draws green 4-pixel outlines for a list of rectangles that are already in view coordinates.
 * Callers clear the list and then add the new boxes for each frame, and every change calls
 * invalidate so onDraw repaints.
 */
package com.rennotec.lyz.goods.face;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 人脸框：画出给定的矩形（视图坐标）
 */
public class FaceRectView extends View {
    private final List<Rect> faceRects = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FaceRectView(Context context) {
        this(context, null);
    }

    public FaceRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.GREEN);
    }

    /**
     * Appends rather than replaces, so old boxes remain unless clearFaceInfo is called first.
     */
    public void addFaceInfo(List<Rect> rects) {
        faceRects.addAll(rects);
        invalidate();
    }

    public void clearFaceInfo() {
        faceRects.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Rect rect : faceRects) {
            canvas.drawRect(rect, paint);
        }
    }
}
