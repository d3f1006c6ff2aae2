/*
 * Runs the scanner side of customer log-in for an activity-scoped screen. When the view's
 * lifecycle reaches ON_CREATE, it builds a ScanGun and passes it to the view. Each finished scan
 * is sent to the model along with the stored deviceId, and the reply arrives on the main thread,
 * tied to the view's lifecycle. An err_code of "0" opens the goods list and finishes
 * CodeVerticalActivity; any other code shows err_msg through the view.
 */
package com.rennotec.lyz.goods.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Intent;

import com.chice.scangun.ScanGun;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.orhanobut.hawk.Hawk;
import com.rennotec.lyz.goods.mvp.contract.CodeVerticalContract;
import com.rennotec.lyz.goods.mvp.model.data.LoginQRCodeData;
import com.rennotec.lyz.goods.mvp.ui.activity.CodeVerticalActivity;
import com.rennotec.lyz.goods.mvp.ui.activity.GoodsListActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import timber.log.Timber;

/**
 * QR-code log-in: hands a ScanGun to the view; a finished scan is looked up and, when known,
 * opens GoodsListActivity for that customer.
 */
@ActivityScope
public class CodeVerticalPresenter extends BasePresenter<CodeVerticalContract.Model, CodeVerticalContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Replaced on every getCodeData call; the view is handed whichever instance was built last.
     */
    private ScanGun mScanGun = null;

    @Inject
    public CodeVerticalPresenter(CodeVerticalContract.Model model, CodeVerticalContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Called by the lifecycle framework when this presenter observes the view's lifecycle, so the
     * scanner is ready without the view calling getCodeData itself.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        getCodeData();
    }

    /**
     * 获取条码信息
     */
    public void getCodeData() {
        // A static setting, so it applies to every ScanGun in the process, not just the one built
        // next.
        ScanGun.setMaxKeysInterval(100);
        mScanGun = new ScanGun(new ScanGun.ScanGunCallBack() {
            @Override
            public void onScanFinish(String scanResult) {
                // Every completed scan, including a repeat of the previous one, starts its own
                // lookup through isCode.
                Timber.e(scanResult);
                isCode(scanResult);
            }
        });
        mRootView.codeData(mScanGun);
    }

    public void isCode(String cardNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("cardNumber", cardNumber);
        // deviceId is read from Hawk storage and sent unchanged, alongside the scanned string
        // under cardNumber.
        params.put("deviceId", Hawk.get("deviceId"));
        // RetryWithDelay(3, 2) allows three retries two seconds apart, so a request that always
        // fails is tried four times, with about six seconds of waiting, before onError runs.
        // bindToLifecycle disposes the chain when the view's lifecycle ends, so no callback
        // reaches a destroyed view.
        mModel.getCodeData(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LoginQRCodeData>(mErrorHandler) {
                    @Override
                    public void onNext(LoginQRCodeData codeData) {
                        // Only the exact string "0" counts as success; every other code, such as
                        // "1" or "00", takes the message branch.
                        if (codeData.err_code.equals("0")) {
                            nextActivity(codeData.data.customerId, codeData.data.score, codeData.data.customerName, codeData.data.imageUrl);
                        } else {
                            Timber.e(codeData.err_msg);
                            mRootView.setMessage(codeData.err_msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the failure to the injected RxErrorHandler; this
                        // path makes no setMessage call on the view.
                        super.onError(t);
                        Timber.e("失败");
                    }
                });
    }

    private void nextActivity(String customerId, String score, String customerName, String image) {
        // The intent is created from the activity currently on top, and the score travels under
        // the key userScore rather than score.
        Intent intent = new Intent(mAppManager.getTopActivity(), GoodsListActivity.class);
        intent.putExtra("customerId", customerId);
        intent.putExtra("userScore", score);
        intent.putExtra("customerName", customerName);
        intent.putExtra("image", image);
        ArmsUtils.startActivity(intent);
        // Finishing CodeVerticalActivity after the start keeps the scanner screen out of the back
        // stack.
        mAppManager.killActivity(CodeVerticalActivity.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
