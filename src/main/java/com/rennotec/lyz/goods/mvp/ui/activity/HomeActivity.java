/*
 * Home screen that HomePresenter drives with results about the device's board. The presenter can
 * ask it for a confirm dialog that sends a serial command and reboots, for a dialog showing the
 * board ID as text and as a QR code with a retry button, or for a large toast followed by a
 * reboot. The loading callbacks do nothing here. It also exposes an RxPermissions instance created
 * for this activity, for permission requests.
 */
package com.rennotec.lyz.goods.mvp.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.rennotec.lyz.goods.R;
import com.rennotec.lyz.goods.app.AppLifecyclesImpl;
import com.rennotec.lyz.goods.app.utils.Reboot;
import com.rennotec.lyz.goods.app.utils.ZXingUtils;
import com.rennotec.lyz.goods.di.component.DaggerHomeComponent;
import com.rennotec.lyz.goods.dialog.CommomDialogs;
import com.rennotec.lyz.goods.mvp.contract.HomeContract;
import com.rennotec.lyz.goods.mvp.presenter.HomePresenter;

import timber.log.Timber;

public class HomeActivity extends BaseActivity<HomePresenter> implements HomeContract.View {

    Context mContext;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_home;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mContext = this;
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

    /**
     * Built when the activity object is constructed, with the activity itself passed in;
     * getRxPermissions returns this same instance on every call.
     */
    RxPermissions mRxPermissions = new RxPermissions(this);
    @Override
    public RxPermissions getRxPermissions() {
        return mRxPermissions;
    }

    /**
     * On confirm, a serial command is sent and the dialog closed. Then a background thread waits
     * 2800 ms before Reboot.rePhone. Any exception during the wait or reboot is logged.
     * Cancelling does nothing.
     */
    @Override
    public void getReboot() {
        CommomDialogs commomDialog = new CommomDialogs(this, R.style.dialog, getResources().getString(R.string.broad_fail), new CommomDialogs.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    // The command goes out on the app-wide serial port held by AppLifecyclesImpl
                    // before the dialog closes and the reboot is scheduled.
                    AppLifecyclesImpl.serialPortUtils.sendData(10, 1, 8, 1);
                    dialog.dismiss();
                    rebootLater();
                }
            }
        }).setTitle(getResources().getString(R.string.tips));
        commomDialog.show();
    }

    @Override
    public void notRebootInfo(String broadId) {
        // Full-screen dialog showing the board ID as text and as a 500 × 500 QR image.
        View view = View.inflate(mContext,R.layout.dialog_broadid,null);
        Dialog dialog = new Dialog(mContext);
        TextView tvCode = view.findViewById(R.id.code);
        Button btRestart = view.findViewById(R.id.bt_restart);
        ImageView imageView = view.findViewById(R.id.image);
        imageView.setImageBitmap(ZXingUtils.createQRImage(broadId, 500, 500));
        tvCode.setText("主板ID:"+broadId);
        btRestart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the presenter again for device info with the same board ID; this listener
                // does not close the dialog.
                mPresenter.getDeviceInfo(broadId);
            }
        });
        dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Outside taps do not close it, so it stays up until code elsewhere dismisses it or the
        // device reboots.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Shows a 50 sp toast, reaching the message, child 0 of the toast's LinearLayout. A background
     * thread then waits 2800 ms before Reboot.rePhone and logs any exception.
     */
    @Override
    public void toastShow() {
        Toast toast = Toast.makeText(mContext, getResources().getString(R.string.one_restart), Toast.LENGTH_LONG);
        LinearLayout linearLayout = (LinearLayout) toast.getView();
        TextView messageTextView = (TextView) linearLayout.getChildAt(0);
        messageTextView.setTextSize(50);
        toast.show();
        rebootLater();
    }

    /**
     * A background thread waits 2800 ms, then Reboot.rePhone; a failure is logged.
     */
    private void rebootLater() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The wait happens on a worker thread, so the UI thread stays free and the
                    // toast or dialog can still be seen; Reboot.rePhone is then called from that
                    // thread.
                    Thread.sleep(2800L);
                    Reboot.rePhone(mContext);
                } catch (Exception e) {
                    Timber.e(e, "重启失败");
                }
            }
        }).start();
    }

}
