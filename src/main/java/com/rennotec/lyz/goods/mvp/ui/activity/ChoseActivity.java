/*
 * Shows the payment-method menu and, while it is in the foreground, opens a USB card reader for
 * the LotusCardDriver library. Tapping one of four buttons starts the face, QR code, IC card or
 * coin screen. A long press on the admin text opens the admin login. Each onResume looks for the
 * reader by vendor and product ID, claims its first interface and puts the connection and two
 * endpoints in LotusCardDriver's static fields. It then creates a new driver with this activity as
 * its callback, and callBackReadWriteProcess moves 64-byte packets over those static endpoints.
 */
package com.rennotec.lyz.goods.mvp.ui.activity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import cc.lotuscard.ILotusCallBack;
import cc.lotuscard.LotusCardDriver;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.rennotec.lyz.goods.R;
import com.rennotec.lyz.goods.app.utils.CountTimer;
import com.rennotec.lyz.goods.di.component.DaggerChoseComponent;
import com.rennotec.lyz.goods.mvp.contract.ChoseContract;
import com.rennotec.lyz.goods.mvp.presenter.ChosePresenter;
import com.rennotec.lyz.goods.view.ScaleButton;

import java.util.HashMap;

/**
 * 功能 选择支付方式
 */
public class ChoseActivity extends BaseActivity<ChosePresenter> implements ChoseContract.View, ILotusCallBack {


    /**
     * Action of the broadcast that carries the result of the USB permission request made in
     * SetUsbCallBack.
     */
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    private UsbManager m_UsbManager = null;
    private UsbDevice m_LotusCardDevice = null;
    private UsbInterface m_LotusCardInterface = null;
    private UsbDeviceConnection m_LotusCardDeviceConnection = null;
    /**
     * Vendor and product IDs that SetUsbCallBack compares against each attached device; only a
     * device matching both is used.
     */
    private final int m_nVID = 1306;
    private final int m_nPID = 20763;
    /**
     * Holds the result of the last SetUsbCallBack, which is false whenever the reader could not be
     * found, opened or claimed.
     */
    private Boolean m_bCanUseUsbHostApi = true;
    private String flags = "0";
    Handler handler = new Handler();
    /**
     * Static, so the driver from the latest onResume can be reached from other classes; a new one
     * replaces it on every resume.
     */
    public static LotusCardDriver mLotusCardDriver = null;
    @BindView(R.id.iv_face)
    ScaleButton mFace;
    @BindView(R.id.iv_code)
    ScaleButton mCode;
    @BindView(R.id.iv_money)
    ScaleButton mMoney;
    @BindView(R.id.iv_ic)
    ScaleButton mIc;
    @BindView(R.id.tv_admin)
    TextView mAdmin;
    private Context mContext;
    protected CountTimer countTimerView;
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerChoseComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_chose;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mContext = this;
    }


    /**
     * Preconditions.checkNotNull throws on a null message before any snackbar is shown;
     * launchActivity checks its intent the same way.
     */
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


    @OnClick({R.id.iv_face, R.id.iv_code, R.id.iv_ic, R.id.iv_money})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_face://人脸
                startActivity(new Intent(mContext, FaceVerticalActivity.class));
                break;
            case R.id.iv_code://二维码
                startActivity(new Intent(mContext,CodeVerticalActivity.class));
                break;
            case R.id.iv_ic://IC
                startActivity(new Intent(mContext,IcActivity.class));
                break;
            case R.id.iv_money://投币
                // Only the coin button adds an extra: GoodsListActivity receives customerId as the
                // string "-2".
                Intent intent = new Intent(mContext,GoodsListActivity.class);
                intent.putExtra("customerId","-2");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
    @Override
    public void codeToast(final String message) {
        // The Handler was created while the activity was constructed on the main thread, so
        // posting to it runs the toast there even when codeToast is called from another thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText (ChoseActivity.this, message, Toast.LENGTH_LONG);
                // Assumes the toast's default view is a LinearLayout whose first child is the
                // message TextView; setTextSize(50) is in scaled pixels.
                LinearLayout toastView = (LinearLayout) toast.getView ();
                // 获取到ToastView的Text
                TextView msgTextView = (TextView) toastView.getChildAt (0);
                // 修改字体属性
                msgTextView.setTextSize (50);
                toast.show ();
            }
        });
    }
    /**
     * 长按 进入管理员界面
     */
    @OnLongClick(R.id.tv_admin)
    public boolean onLongAdminClick(View view){
        startActivity(new Intent(this,AdminLoginActivity.class));
        // Returning false reports the long press to the view as not consumed.
        return false;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs first so that the static connection and endpoints are set before a new driver and
        // callback are installed.
        m_bCanUseUsbHostApi = SetUsbCallBack(); //初始化USB

        // Every resume replaces the driver, and this activity becomes the static callback that
        // does the USB reads and writes.
        mLotusCardDriver = new LotusCardDriver();
        LotusCardDriver.m_lotusCallBack = this;

    }

    private Boolean SetUsbCallBack() {
        // The intent is used only if permission has to be requested below; request code and flags
        // are both 0.
        PendingIntent pIntent = PendingIntent.getBroadcast(this, 0, new Intent(ACTION_USB_PERMISSION), 0);
        m_UsbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        if(m_UsbManager == null){
            return false;
        }
        HashMap<String, UsbDevice> deviceList = m_UsbManager.getDeviceList();

        // Keeps the first device that matches both IDs. With an empty list or no match the field
        // keeps its earlier value, which is null on the first resume.
        if (!deviceList.isEmpty()) {
            for (UsbDevice device : deviceList.values())
            {
                if (m_nVID == device.getVendorId() && m_nPID == device.getProductId())
                {
                    m_LotusCardDevice = device;
                    break;
                }
            }
        }

        if(m_LotusCardDevice == null){
            return false;
        }
        // Only interface 0 is claimed, and its endpoints are read further down.
        m_LotusCardInterface = m_LotusCardDevice.getInterface(0);
        if(m_LotusCardInterface == null){
            return false;
        }

        // requestPermission shows the prompt and answers later through the broadcast. When
        // permission was missing, the second check below therefore usually still fails and this
        // pass returns false; a later resume runs the sequence again.
        if (!m_UsbManager.hasPermission(m_LotusCardDevice))
        {
            m_UsbManager.requestPermission(m_LotusCardDevice, pIntent);
        }

        // The connection of an earlier resume is closed before a new one is opened.
        if (m_LotusCardDeviceConnection != null) {
            m_LotusCardDeviceConnection.close();
            m_LotusCardDeviceConnection = null;
        }
        UsbDeviceConnection conn = null;

        if (m_UsbManager.hasPermission(m_LotusCardDevice))
        {
            conn = m_UsbManager.openDevice(m_LotusCardDevice);
        }

        if(conn == null){
            return false;
        }

        // Passing true forces any kernel driver off the interface. If the claim fails, the
        // connection is closed, the field stays null and the method returns false.
        if (conn.claimInterface(m_LotusCardInterface, true)) {
            m_LotusCardDeviceConnection = conn;
        } else {
            conn.close();
        }
        if(m_LotusCardDeviceConnection == null){
            return false;
        }

        // callBackReadWriteProcess checks and uses these static fields.
        LotusCardDriver.m_UsbDeviceConnection = m_LotusCardDeviceConnection;

        // Endpoint 1 is used for output and endpoint 0 for input; a null endpoint leaves the
        // matching static field as it was.
        if(m_LotusCardInterface.getEndpoint(1) != null){
            LotusCardDriver.m_OutEndpoint = m_LotusCardInterface.getEndpoint(1);
        }

        if(m_LotusCardInterface.getEndpoint(0) != null){
            LotusCardDriver.m_InEndpoint = m_LotusCardInterface.getEndpoint(0);
        }

        return true;
    }

    /**
     * Moves one 64-byte packet for the driver: true reads from the input endpoint and false writes
     * bData to the output endpoint. Returns false when the connection or either endpoint is unset
     * or bData is shorter than 65 bytes. Otherwise it returns true only when exactly 64 bytes were
     * transferred.
     */
    @Override
    public boolean callBackReadWriteProcess(long pDevice, boolean bInOrOut, byte[] bData) {
        int nLength = bData.length;
        if(LotusCardDriver.m_UsbDeviceConnection == null){
            return false;
        }
        if(LotusCardDriver.m_OutEndpoint == null){
            return false;
        }
        if(LotusCardDriver.m_InEndpoint == null){
            return false;
        }
        // 1024 / 16 + 1 = 65, which is room for a 64-byte read plus the length byte stored in
        // front of it.
        if(nLength < (1024 / 16 + 1)){
            return false;
        }
        if (true == bInOrOut) {
            bData[0] = 0;
            int nReadCount = 0;
            int nPacketCount = 0;
            // Polls at most 1001 times with a 3000 ms timeout each. A packet whose first byte is 0
            // counts as empty and is read again, while a failed or zero-length transfer ends the
            // loop.
            while (nReadCount <= 1000){
                nPacketCount = LotusCardDriver.m_UsbDeviceConnection.bulkTransfer(LotusCardDriver.m_InEndpoint, bData, 16 * 4, 3000);
                if(nPacketCount > 0){
                    if(bData[0] != 0){
                        // Shifts the packet one byte right and puts its length in front, so a
                        // 64-byte packet ends up in bData[1..64] with bData[0] = 64.
                        System.arraycopy(bData, 0, bData, 1, nPacketCount);
                        bData[0] = (byte)(nPacketCount);
                        break;
                    }
                }else {
                    break;
                }
                nReadCount++;
            }

            // A short packet or a failed transfer (-1) gives false.
            if(nPacketCount != 16 * 4){
                return false;
            }

        }else {
            // Sends the first 64 bytes of bData in a single transfer with a 3000 ms timeout.
            int nPacketCount = LotusCardDriver.m_UsbDeviceConnection.bulkTransfer(LotusCardDriver.m_OutEndpoint, bData, 16 * 4, 3000);
            if(nPacketCount != 16 * 4){
                return false;
            }
        }

        return true;
    }


    /**
     * Reports failure for every call and leaves bData untouched.
     */
    @Override
    public boolean callBackExtendIdDeviceProcess(Object pBatDevice, byte[] bData) {
        return false;
    }
}
