/*
 * An ImageView that shrinks to 95% in both axes while pressed and returns to full size on release,
 * by overriding setPressed.
 */
package com.rennotec.lyz.goods.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 按下时略微缩小的图片按钮
 */
public class ScaleButton extends ImageView {

    private static final float PRESSED_SCALE = 0.95f;

    public ScaleButton(Context context) {
        super(context);
    }

    public ScaleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPressed(boolean pressed) {
        // The normal pressed-state update runs first, so state drawables keep working; the scale
        // is then 0.95 while pressed and 1 otherwise.
        super.setPressed(pressed);
        float scale = pressed ? PRESSED_SCALE : 1f;
        setScaleX(scale);
        setScaleY(scale);
    }
}
