/*
 * Short screen that closes itself after 30 s, on the back button, or once the presenter reports a
 * result. A CountTimer is started in onStart and cancelled in onStop, and when it runs out it
 * calls backMain, which finishes the screen. setMessage shows the presenter's text as a toast on
 * the main thread and then finishes. The loading callbacks do nothing.
 */
package com.rennotec.lyz.goods.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.rennotec.lyz.goods.R;
import com.rennotec.lyz.goods.app.utils.CountTimer;
import com.rennotec.lyz.goods.di.component.DaggerIcComponent;
import com.rennotec.lyz.goods.mvp.contract.IcContract;
import com.rennotec.lyz.goods.mvp.presenter.IcPresenter;

public class IcActivity extends BaseActivity<IcPresenter> implements IcContract.View, CountTimer.BackMain {

    @BindView(R.id.iv_back)
    ImageView mIVBack;

    private Context mContext;
    protected CountTimer countTimerView;
    /**
     * Created when the activity is constructed, which happens on the main thread, so the runnables
     * posted here run on the main looper.
     */
    Handler mHandler = new Handler();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ic;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerIcComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mContext = this;
        // 30 000 ms in total with a 1 000 ms tick; when it runs out, backMain finishes the screen.
        countTimerView = new CountTimer(30 * 1000, 1000, mContext);
        countTimerView.setBackMainListener(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setMessage(String message) {
        // Posting lets setMessage be called from any thread: the toast and finish() then run on
        // the main thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        countTimerView.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the timeout while the screen is hidden; onStart starts it again from the full 30
        // s.
        countTimerView.cancel();
    }

    @OnClick(R.id.iv_back)
    public void onBackClick(View view) {
        // Bound only to iv_back, so the default branch is not reached through this binding.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void backMain() {
        finish();
    }
}
