/*
 * Shows an admin sign-in screen with account and password fields, time, week, date, Wi-Fi and
 * version labels filled through the View callbacks, and a countdown timer. On submit, the typed
 * account and password are compared with values stored in Hawk under "userName" and "password". A
 * match opens AdminActivity; anything else is passed to the static Login listener. Touches cancel
 * and restart the countdown, onResume starts it, onPause cancels it, and backMain closes the
 * screen with the keyboard hidden. Key presses above code 6 are offered to a ScanGun supplied
 * through codeData.
 */
package com.rennotec.lyz.goods.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chice.scangun.ScanGun;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.orhanobut.hawk.Hawk;
import com.rennotec.lyz.goods.R;
import com.rennotec.lyz.goods.app.utils.CountTimer;
import com.rennotec.lyz.goods.di.component.DaggerAdminLoginComponent;
import com.rennotec.lyz.goods.dialog.LoadingDialog;
import com.rennotec.lyz.goods.mvp.contract.AdminLoginContract;
import com.rennotec.lyz.goods.mvp.presenter.AdminLoginPresenter;

public class AdminLoginActivity extends BaseActivity<AdminLoginPresenter> implements AdminLoginContract.View, CountTimer.BackMain {
    /**
     * Static, so one listener serves every instance and outlives any one of them. setLoginListener
     * must have been called before a submit that is not matched against the stored credentials.
     */
    public static AdminLoginActivity.Login loginListeners;
    LoadingDialog loadingDialog;
    @BindView(R.id.iv_back)
    ImageView mIBack;
    @BindView(R.id.ed_phone)
    EditText mPhone;
    @BindView(R.id.ed_code)
    EditText mCode;
    @BindView(R.id.commint)
    Button mCommint;
    @BindView(R.id.tv_times)
    TextView mTimes;
    @BindView(R.id.tv_week)
    TextView mWeek;
    @BindView(R.id.tv_date)
    TextView mDate;
    @BindView(R.id.tv_wifi)
    TextView mWifi;
    @BindView(R.id.tv_version)
    TextView mVersion;

    String ed_phone_string;
    String string_ed_code;
    protected CountTimer countTimerView;
    private boolean isHandleKey = true;
    /**
     * Time of the last accepted submit; starting at 0 makes the first submit always pass the 500
     * ms check.
     */
    private long lastClickTime = 0;
    private ScanGun mScanGun = null;


    @Override
    public void toastInfo(String s) {
        Toast toast = Toast.makeText(this, s, Toast.LENGTH_LONG);
        ((TextView) (((LinearLayout) toast.getView()).getChildAt(0))).setTextSize(50);
        toast.show();
    }

    @Override
    public void backMain() {
        hideInput();
        finish();
    }

    public interface Login {
        void login(String phone, String code);
    }

    public static void setLoginListener(AdminLoginActivity.Login listener) {
        loginListeners = listener;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAdminLoginComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_admin_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this, R.style.MyDialogStyle);
        // Built with 60 * 1000 = 60000 and 1 * 1000 = 1000 ms; this activity is also registered as
        // its BackMain listener, so backMain is where the timer hands control back.
        countTimerView = new CountTimer(60 * 1000, 1 * 1000, this);
        countTimerView.setBackMainListener(this);
        mWeek.setText("aaa");
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void times(String s) {
        mTimes.setText(s);
    }

    @Override
    public void week(String s) {
        mWeek.setText(s);
    }

    @Override
    public void date(String s) {
        mDate.setText(s);
    }

    @Override
    public void wifi(String s) {
        mWifi.setText(s);
    }

    @Override
    public void version(String s) {
        mVersion.setText(s);
    }

    @Override
    public void loadingMessage(String s) {
        loadingDialog.setMessage(s);
    }

    @Override
    public void codeData(ScanGun scanGun) {
        // Kept for onKeyDown; it must be set before any key with a code above 6 arrives.
        mScanGun = scanGun;
    }

    @Override
    protected void onResume() {
        super.onResume();
        timeStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        countTimerView.cancel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode <= 6) {//键码不大于6时直接分发
            return super.onKeyDown(keyCode, event);
        }
        // Codes 0 to 6 include KEYCODE_HOME (3) and KEYCODE_BACK (4). Other codes are offered to
        // the scan gun first, and returning true consumes a key it claims as part of a scan.
        if (mScanGun.isMaybeScanning(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Posting defers start until after the current main-thread message, so when called from
     * onResume the timer starts once onResume has returned.
     */
    protected void timeStart() {
        new Handler(getMainLooper()).post(new Runnable() {//主线程执行

            @Override
            public void run() {

                countTimerView.start();
            }
        });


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

    @OnClick({R.id.iv_back, R.id.commint})
    public void onSubClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                closeActivity();
                break;
            case R.id.commint:
                nextActivity();
                break;
        }
    }

    private void closeActivity() {
        hideInput();
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any action other than ACTION_UP, including DOWN and MOVE, stops the countdown, so it
        // stays stopped while a finger is down. Lifting the finger hides the keyboard and starts
        // the countdown again.
        if (ev.getAction() != MotionEvent.ACTION_UP) {
            countTimerView.cancel();
        } else {
            hideInput();
            countTimerView.start();
        }
        // The event is still dispatched normally in both cases.
        return super.dispatchTouchEvent(ev);
    }

    private void nextActivity() {
        // Example: after a submit accepted at 10000 ms, a tap at 10300 ms is ignored (300 <= 500)
        // and lastClickTime stays 10000, so a tap at 10600 ms is accepted.
        long time = System.currentTimeMillis();
        if ((time - lastClickTime) > 500) {
            lastClickTime = time;
        } else {
            return;
        }
        ed_phone_string = mPhone.getText().toString();
        string_ed_code = mCode.getText().toString();
        //判断是否输入账号
        if (ed_phone_string.equals("")){
            Toast.makeText(this, "请输入账号", Toast.LENGTH_SHORT).show();
        } else if (string_ed_code.equals("")){
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
        }else {
            // Hawk.get returns null when nothing is stored under the key.
            String userName= Hawk.get("userName");
            String password= Hawk.get("password");
            // Credentials that are missing or empty in storage, or that do not match, all fall
            // through to the Login listener instead of opening AdminActivity.
            if (userName != null && password != null){
                if (!"".equals(userName) && !"".equals(password)){
                    // 验证账号密码
                    if (ed_phone_string.equals(userName) && string_ed_code.equals(password)) {
                        startActivity(new Intent(this, AdminActivity.class));
                        // finish removes this screen, so going back from AdminActivity does not
                        // return to the login form.
                        finish();
                    } else {
                        loginListeners.login(ed_phone_string, string_ed_code);
                    }
                }else {
                    loginListeners.login(ed_phone_string, string_ed_code);
                }
            }else {
                loginListeners.login(ed_phone_string, string_ed_code);
            }
        }
    }

    /**
     * 隐藏输入法
     */
    protected void hideInput() {
        InputMethodManager inputManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null instead of creating the decor when the window has none yet,
        // and hiding the keyboard is then skipped.
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
