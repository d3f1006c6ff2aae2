/*
 * Countdown that does nothing on each tick and, when time runs out, calls the registered BackMain
 * listener if one is set.
 */
package com.rennotec.lyz.goods.app.utils;

import android.content.Context;
import android.os.CountDownTimer;

/**
 * 倒计时，结束时回调 BackMain.backMain（返回主界面）
 */
public class CountTimer extends CountDownTimer {

    private BackMain backMain;

    public CountTimer(long millisInFuture, long countDownInterval, Context context) {
        super(millisInFuture, countDownInterval);
    }

    public void setBackMainListener(BackMain backMain) {
        this.backMain = backMain;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // If no listener was set, the timer simply expires with no effect.
        if (backMain != null) {
            backMain.backMain();
        }
    }

    public interface BackMain {
        void backMain();
    }
}
