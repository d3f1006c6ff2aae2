/*
 * Shows the QR-code scanning page, which closes through the back arrow, a 30-second CountTimer, or
 * a message from the presenter. dispatchKeyEvent captures hardware keys with codes above 6 and
 * passes them to onKeyDown. There the ScanGun received through codeData gets the first look, and
 * keys it does not claim fall back to normal handling. The timer runs only between onStart and
 * onStop.
 */
package com.rennotec.lyz.goods.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chice.scangun.ScanGun;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.rennotec.lyz.goods.R;
import com.rennotec.lyz.goods.app.utils.CountTimer;
import com.rennotec.lyz.goods.di.component.DaggerCodeVerticalComponent;
import com.rennotec.lyz.goods.mvp.contract.CodeVerticalContract;
import com.rennotec.lyz.goods.mvp.presenter.CodeVerticalPresenter;

/**
 * 功能 扫码页面
 */
public class CodeVerticalActivity extends BaseActivity<CodeVerticalPresenter> implements CodeVerticalContract.View, CountTimer.BackMain {
    private Context mContext;
    private boolean isHandleKey = true;
    private ScanGun mScanGun = null;

    protected CountTimer countTimerView;

    @BindView(R.id.iv_back)ImageView mIVBack;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCodeVerticalComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_code_vertical;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mContext = this;
        // The timer has a 30000 ms total and a 1000 ms interval, and this activity is the listener
        // whose backMain finishes the page.
        countTimerView = new CountTimer(30000,1 * 1000,mContext);
        countTimerView.setBackMainListener(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The timer starts on each onStart and is cancelled in onStop, so the countdown runs only
        // while the page is visible.
        countTimerView.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        countTimerView.cancel();
    }

    @OnClick({R.id.iv_back})
    public void onBackClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 定时器 退出当前页面
     */
    @Override
    public void backMain() {
        finish();
    }

    /**
     * 按键先交给扫码枪分析，不是扫码时按普通按键处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        if(keyCode<=6)    //键值小于等于6的系统功能键直接分发
            return super.onKeyDown(keyCode, event);
        // Until the presenter calls codeData, mScanGun is null and every key goes through the
        // normal path.
        if(mScanGun != null && mScanGun.isMaybeScanning(keyCode, event))    //交给扫码枪分析物理按键事件
            return true;
        else
            return super.onKeyDown(keyCode, event);
    }

    /**
     * 分发键值如果按下时执行 onKeyDown(int keyCode, KeyEvent event)
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Codes 0 to 6 are KEYCODE_UNKNOWN through KEYCODE_ENDCALL, including BACK and HOME, and
        // they pass through untouched.
        if (isHandleKey && event.getKeyCode() > 6) {
            // Down and up events go straight to onKeyDown and onKeyUp and are always consumed, so
            // focused views never get these keys; events with any other action are swallowed as
            // well.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                onKeyDown(event.getKeyCode(), event);
                return true;
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                onKeyUp(event.getKeyCode(), event);
                return true;
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
    /**
     * 扫码的数据
     */
    @Override
    public void codeData(ScanGun scanGun) {
        // Stored for onKeyDown, replacing any earlier scanner.
        mScanGun = scanGun;
    }

    @Override
    public void setMessage(String message) {
        // The toast uses mContext from initData, and the page finishes as soon as the toast is
        // shown.
        Toast.makeText(mContext,message,Toast.LENGTH_SHORT).show();
        finish();
    }
}
