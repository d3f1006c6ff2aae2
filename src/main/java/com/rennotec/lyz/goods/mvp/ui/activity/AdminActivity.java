/*
 * Settings screen that shows values reported by the board, lets an operator change them, and sends
 * each change as a serial command through AppLifecyclesImpl.serialPortUtils. initData sends an
 * opening command and restores labels from Hawk storage. The presenter pushes board data and
 * results back through the AdminContract.View callbacks such as getAdminData, setLopen,
 * setWeightoc and doServerAddress, and onSetClick turns button taps into serial commands. Several
 * toggles read their current state from the button text, so the labels written by those callbacks
 * decide which command the next tap sends. Key presses reach the scan gun that the presenter hands
 * over in codeData.
 */
package com.rennotec.lyz.goods.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chice.scangun.ScanGun;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.orhanobut.hawk.Hawk;
import com.rennotec.lyz.goods.R;
import com.rennotec.lyz.goods.app.AppLifecyclesImpl;
import com.rennotec.lyz.goods.app.utils.Reboot;
import com.rennotec.lyz.goods.di.component.DaggerAdminComponent;
import com.rennotec.lyz.goods.mvp.contract.AdminContract;
import com.rennotec.lyz.goods.mvp.model.entity.AdminData;
import com.rennotec.lyz.goods.mvp.model.entity.ServerAddressDataBean;
import com.rennotec.lyz.goods.mvp.presenter.AdminPresenter;

import java.io.IOException;

import javax.inject.Inject;

public class AdminActivity extends BaseActivity<AdminPresenter> implements AdminContract.View {
    /**
     * Filled by AdminActivity_MembersInjector; the exit button uses it to close every tracked
     * activity.
     */
    @Inject
    AppManager mAppManager;
    @BindView(R.id.bt_exit)
    Button mExit;
    @BindView(R.id.bt_jian)
    Button mJian;
    @BindView(R.id.bt_jia)
    Button mJia;
    @BindView(R.id.tv_audio)
    TextView mAudio;
    @BindView(R.id.iv_back)
    ImageView mIBack;
    @BindView(R.id.ll_back)
    LinearLayout mBack;
    @BindView(R.id.bt_ws)
    Button bt_woshou;
    @BindView(R.id.bt_lopen)
    Button bt_lopen;
    @BindView(R.id.et_ws)
    EditText et_woshou;
    @BindView(R.id.tv_zhu)
    TextView tv_zhu;
    @BindView(R.id.bt_weightoc)
    Button bt_weightoc;
    @BindView(R.id.tv_ying)
    TextView tv_ying;
    @BindView(R.id.tv_ruan)
    TextView tv_ruan;
    @BindView(R.id.tv_dian)
    TextView tv_dian;
    @BindView(R.id.tv_cong)
    TextView tv_cong;
    @BindView(R.id.et_lclose)
    EditText et_lclose;
    @BindView(R.id.tv_wen)
    TextView tv_wen;
    @BindView(R.id.bt_hd)
    Button bt_hd;
    @BindView(R.id.et_ehd)
    EditText et_ehd;
    @BindView(R.id.et_shd)
    EditText et_shd;
    @BindView(R.id.bt_lclose)
    Button bt_lclose;
    @BindView(R.id.bt_object)
    Button bt_object;
    @BindView(R.id.iv_id)
    ImageView iv_id;

    @BindView(R.id.tv_server_address)
    TextView tv_server_address;

    @BindView(R.id.layout_update)
    LinearLayout layoutUpdate;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.layout_server_address)
    RelativeLayout layoutServerAddress;

    /**
     * Music-stream volume as last read or set here; the volume buttons keep it between 0 and 15
     * and write each change back to the AudioManager.
     */
    private int num;
    /**
     * Assigned by setAudio during initData; the volume buttons depend on this having happened
     * first.
     */
    private AudioManager audio;
    private boolean isHandleKey = true;
    /**
     * Stays null until the presenter calls codeData; onKeyDown hands key presses to it.
     */
    private ScanGun mScanGun = null;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds this screen's Dagger component from the app-wide component plus this view, then
        // fills mAppManager and the inherited mPresenter through AdminActivity_MembersInjector.
        DaggerAdminComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_admin;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Sends a fixed four-value frame to the board as soon as the screen's data is set up.
        AppLifecyclesImpl.serialPortUtils.sendData(10, 4, 8, 4);
        // Falls back to "1" when no board id is stored; it is final so the click listener below
        // can capture it for the server-address request.
        final String boardId = Hawk.get("mainBoardId", "1");
        // Shows the saved server address, or a default when none is saved yet; doServerAddress
        // later replaces both the label and the stored value.
        tv_server_address.setText(Hawk.get("server_address", "http://server.example"));
        layoutServerAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter != null) mPresenter.getServerAddress(boardId);
            }
        });
        // num starts from the device's real music volume, so the +/- buttons step from the actual
        // level.
        num = setAudio();
        mAudio.setText(num + "");
        // The light label comes from the stored "neight" flag: "0", or nothing stored, shows off
        // ("已关闭"), and any other value shows on ("已开启").
        if ("0".equals(Hawk.get("neight", "0"))) {
            bt_lopen.setText("已关闭");
        } else {
            bt_lopen.setText("已开启");
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void toastInfo(String toastInfo) {
        Toast.makeText(this, toastInfo, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(String message) {
        // checkNotNull throws on a null message before any snackbar is shown.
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
        this.finish();
    }

    @Override
    public void codeData(ScanGun scanGun) {
        this.mScanGun = scanGun;
    }

    private void closeActivity(){
        hideInput();
        finish();
    }

    @Override
    public void showHardwareUpdateState(String state) {
        tvUpdate.setText(state);
    }

    @Override
    public void doServerAddress(ServerAddressDataBean.ServerAddressBean serverAddressBean) {
        // The Android URL becomes both the shown and the saved server address.
        tv_server_address.setText(serverAddressBean.getAndroidUrl());
        Hawk.put("server_address",serverAddressBean.getAndroidUrl());
        // The MQTT address and credentials are replaced only when the reply carries a non-empty
        // MQTT URL; otherwise the values saved earlier stay.
        if (!TextUtils.isEmpty(serverAddressBean.getMqttUrl())){
            Hawk.put("mtqq_url",serverAddressBean.getMqttUrl());
            Hawk.put("mtqq_username",serverAddressBean.getUserName());
            Hawk.put("mtqq_password",serverAddressBean.getPassWord());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hides the soft keyboard whenever a finger lifts anywhere on the screen; the event is
        // still passed on, so the tapped view reacts normally.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            hideInput();
        }
        return super.dispatchTouchEvent(ev);
    }

    protected void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null while the window has no decor view, and then there is no
        // window token to hide the keyboard from.
        View v = getWindow().peekDecorView();

        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void getAdminData(AdminData adminData) {
        et_woshou.setText(adminData.zhouQi);
        tv_ying.setText(adminData.vmVersion);
        tv_ruan.setText(adminData.softwareVersion);
        tv_dian.setText(adminData.kw);
        // Door state "1" shows open and "0" shows closed; any other value leaves the label
        // unchanged. The bt_hd handler reads this label to decide whether a lane check may start.
        if (adminData.doorState.equals("1")) {
            tv_cong.setText("已打开");
        } else if (adminData.doorState.equals("0")) {
            tv_cong.setText("已关闭");
        }
        // The light flag is both shown and saved to Hawk, so initData restores the same label the
        // next time the screen opens.
        if (adminData.neight.equals("0")) {
            Hawk.put("neight", "0");
            bt_lopen.setText("已关闭");
        } else if (adminData.neight.equals("1")) {
            Hawk.put("neight", "1");
            bt_lopen.setText("已开启");
        }
        tv_wen.setText(adminData.temperature);
        // The detection label is set only for "0" or "1" and, unlike the light flag, is not saved.
        if (adminData.diaoHuoShiNeng.equals("0")) {
            bt_weightoc.setText("已关检测");
        } else if (adminData.diaoHuoShiNeng.equals("1")) {
            bt_weightoc.setText("已开检测");
        }
        et_lclose.setText(adminData.yinLiang);
    }

    @Override
    public void setToastMessage(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Receives the new light label; because the bt_lopen handler reads this label, it decides
     * which command the next tap sends.
     */
    @Override
    public void setLopen(String s) {
        bt_lopen.setText(s);
    }

    @Override
    public void setWeightoc(String s) {
        bt_weightoc.setText(s);
    }

    @Override
    public void setId(Bitmap bitmap) {
        iv_id.setImageBitmap(bitmap);
    }

    @Override
    public void setZhu(String s) {
        tv_zhu.setText(s);
    }

    @OnClick({R.id.iv_back, R.id.bt_jia, R.id.bt_object, R.id.bt_hd, R.id.bt_jian, R.id.bt_lclose,
            R.id.bt_lopen, R.id.ll_back, R.id.bt_ws, R.id.bt_weightoc, R.id.bt_exit})
    public void onSetClick(View view) {
        switch (view.getId()) {
            // Sends the number typed into et_ws; an empty field sends nothing, and text that is
            // not a whole number makes Integer.parseInt throw NumberFormatException.
            case R.id.bt_ws:
                hideInput();
                String wload = et_woshou.getText().toString();
                hideInput();
                if (wload != null && !"".equals(wload)) {
                    AppLifecyclesImpl.serialPortUtils.sendDataWoshou(10, 51, 9, Integer.parseInt(wload));
                }
                break;
            case R.id.bt_lopen:
                // The current label picks the command: on ("已开启") sends 0 and off ("已关闭") sends 1.
                // The label itself changes only later, through setLopen or getAdminData.
                String lightLabel = bt_lopen.getText().toString();
                if (lightLabel.equals("已开启")) {
                    AppLifecyclesImpl.serialPortUtils.sendData(10, 49, 8, 0);
                } else if (lightLabel.equals("已关闭")) {
                    AppLifecyclesImpl.serialPortUtils.sendData(10, 49, 8, 1);
                }
                break;
            case R.id.bt_weightoc:
                // Same label-driven toggle for the detection switch: "已开检测" sends 0, "已关检测" sends
                // 1, and any other label sends nothing.
                String weight = bt_weightoc.getText().toString();
                if (weight.equals("已开检测")) {
                    AppLifecyclesImpl.serialPortUtils.sendData(10, 52, 8, 0);
                } else if (weight.equals("已关检测")) {
                    AppLifecyclesImpl.serialPortUtils.sendData(10, 52, 8, 1);
                }
                break;
            case R.id.bt_lclose:
                hideInput();
                String ltext = et_lclose.getText().toString();
                hideInput();
                // Sends the value from et_lclose only when the field is not empty.
                if (ltext != null && !"".equals(ltext)) {
                    AppLifecyclesImpl.serialPortUtils.sendData(10, 50, 8, Integer.parseInt(ltext));
                }
                break;
            case R.id.bt_hd:
                // A lane check starts only when the door label reads open. A closed door only
                // shows a warning, and any other label does nothing.
                if (tv_cong.getText().toString().equals("已关闭")) {
                    Toast.makeText(this, "当前门为关闭状态不可使用货道检测功能", Toast.LENGTH_LONG).show();
                } else if (tv_cong.getText().toString().equals("已打开")) {
                    Toast.makeText(this, "当前门为打开状态，开始检测货道", Toast.LENGTH_LONG).show();
                    String shd = et_shd.getText().toString();
                    String ehd = et_ehd.getText().toString();
                    hideInput();
                    if (shd != null && ehd != null && !"".equals(shd) && !"".equals(ehd)) {
                        int shd1 = Integer.parseInt(shd);
                        // The start lane is lowered by one and clamped at zero, while the end lane
                        // is sent as typed. For example, start 1 and end 10 send 0 and 10, and
                        // start 0 also sends 0.
                        if (shd1 - 1 < 0) {
                            shd1 = 0;
                        } else {
                            shd1 = shd1 - 1;
                        }
                        int ehd1 = Integer.parseInt(ehd);
                        AppLifecyclesImpl.serialPortUtils.sendDataHuoDao(10, 64, 9, shd1, ehd1);//开始货道检测
                    }
                }
                break;
            case R.id.bt_object:
                // Sends a fixed frame and then asks Reboot.rePhone to restart the device; an
                // IOException from that call is only printed.
                AppLifecyclesImpl.serialPortUtils.sendData(10, 66, 8, 66);
                try {
                    Reboot.rePhone(AdminActivity.this);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.bt_jian:
                // Volume steps down one at a time and stops at 0. Flag 1 is
                // AudioManager.FLAG_SHOW_UI, so the system volume bar appears; for example, a tap
                // at 3 sets 2.
                if (num > 0) {
                    audio.setStreamVolume(AudioManager.STREAM_MUSIC, --num, 1);
                    mAudio.setText(num + "");
                } else {
                    Toast.makeText(getApplication(), "音量最值为0", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.bt_jia:
                // The upper bound is fixed at 15 here, whatever the stream's real maximum is; a
                // tap at 15 only shows a toast.
                if (num < 15) {
                    audio.setStreamVolume(AudioManager.STREAM_MUSIC, ++num, 1);
                    mAudio.setText(num + "");
                } else {
                    Toast.makeText(getApplication(), "音量最大值为15", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.bt_exit:
                // Switches the watchdog off only on builds whose Build.USER is "builder" and only
                // when MainActivity.lztek is set; killAll then closes every activity the
                // AppManager tracks.
                if (Build.USER.equals("builder") && MainActivity.lztek != null)
                    MainActivity.lztek.watchDogDisable();
                this.mAppManager.killAll();
                break;
            case R.id.ll_back:
            case R.id.iv_back:
                hideInput();
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 监听按键事件，交给扫码枪处理
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key codes 0 to 6 (unknown, soft keys, home, back, call, end call) skip the scan gun, so
        // system keys such as back keep their normal behaviour.
        if (keyCode <= 6) {
            return super.onKeyDown(keyCode, event);
        }

        // Keys the scan gun claims as part of a scan are consumed here and do not reach the
        // focused view.
        if (mScanGun.isMaybeScanning(keyCode, event)) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private int setAudio() {
        // Caches the AudioManager for the volume buttons and returns the current music-stream
        // level.
        audio = (AudioManager) super.getSystemService(AUDIO_SERVICE);
        return audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }
}
