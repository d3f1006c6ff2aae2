/*
 * Drives the admin screen. On creation it hands a scan gun to the view and shows the board ID
 * stored in Hawk both as text and as a 320 by 320 QR image. getServerAddress looks up an address
 * for a code on an IO thread and passes either the data or the error message to the view.
 * handleEvent takes EventBus carriers on the main thread and turns admin data, settings results
 * and hardware upgrade progress into view updates. onDestroy drops the injected references.
 */
package com.rennotec.lyz.goods.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.chice.scangun.ScanGun;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.orhanobut.hawk.Hawk;
import com.rennotec.lyz.goods.app.utils.EventBusCarrier;
import com.rennotec.lyz.goods.app.utils.ZXingUtils;
import com.rennotec.lyz.goods.constant.NetWorkLoadKey;
import com.rennotec.lyz.goods.mvp.contract.AdminContract;
import com.rennotec.lyz.goods.mvp.model.entity.AdminData;
import com.rennotec.lyz.goods.mvp.model.entity.ServerAddressDataBean;
import com.rennotec.lyz.goods.mvp.model.entity.UpdateData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ActivityScope
public class AdminPresenter extends BasePresenter<AdminContract.Model, AdminContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Rebuilt on every getCodeData call and passed to the view.
     */
    private ScanGun mScanGun = null;

    @Inject
    public AdminPresenter(AdminContract.Model model, AdminContract.View rootView) {
        super(model, rootView);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        getCodeData();
        // Read under the key mainBoardId; the same string feeds both the QR image and the text
        // label.
        String boardId = Hawk.get("mainBoardId");
        mRootView.setId(ZXingUtils.createQRImage(boardId, 320, 320));
        mRootView.setZhu(boardId);
    }

    /**
     * 获取条码信息
     */
    public void getCodeData() {
        // Static setting, so the value 100 is shared by every ScanGun.
        ScanGun.setMaxKeysInterval(100);
        mScanGun = new ScanGun(new ScanGun.ScanGunCallBack() {
            @Override
            public void onScanFinish(String scanStr) {

            }
        });
        mRootView.codeData(mScanGun);
    }

    public void getServerAddress(String code) {
        // Uses the same threading as the login request: the call runs on IO, the second
        // subscribeOn keeps showLoading on the main thread, and results are observed on the main
        // thread. It retries up to 3 times, 2 seconds apart, and is disposed when the view's
        // lifecycle ends.
        mModel.getServerAddress(code)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误重试,重试次数和间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ServerAddressDataBean>(mErrorHandler) {
                    @Override
                    public void onNext(ServerAddressDataBean serverAddressDataBean) {
                        // Here err_code is compared as an int. 0 passes getData() to the view, and
                        // any other value shows err_msg.
                        if (serverAddressDataBean.getErr_code() == 0) {
                            if (mRootView != null) {
                                mRootView.doServerAddress(serverAddressDataBean.getData());
                            }
                        } else {
                            if (mRootView != null) {
                                mRootView.toastInfo(serverAddressDataBean.getErr_msg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError hands the failure to mErrorHandler first; the message
                        // toast follows.
                        super.onError(e);
                        if (mRootView != null) {
                            mRootView.toastInfo(e.getMessage());
                        }
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier carrier) {
        if (carrier.getEventType().equals(NetWorkLoadKey.GUANLIYUAN)) {
            AdminData data = (AdminData) carrier.getObject();
            mRootView.getAdminData(data);
        } else if (carrier.getEventType().equals("2")) {
            String str = (String) carrier.getObject();
            if (str.equals("1")) {
                mRootView.setToastMessage("设置成功");
            } else {
                mRootView.setToastMessage("设置失败");
            }
        } else if (carrier.getEventType().equals("3")) {
            String str = (String) carrier.getObject();
            mRootView.setToastMessage("设置成功");
            if (str.equals("0")) {
                mRootView.setLopen("已关闭");
            } else if (str.equals("1")) {
                mRootView.setLopen("已开启");
            }
        } else if (carrier.getEventType().equals("4")) {
            String str = (String) carrier.getObject();
            if (str.equals("0")) {
                mRootView.setToastMessage("设置成功");
            } else if (str.equals("1")) {
                mRootView.setToastMessage("设置失败");
            }

        } else if (carrier.getEventType().equals("5")) {
            String str = (String) carrier.getObject();
            mRootView.setToastMessage("设置成功");
            if (str.equals("0")) {
                mRootView.setWeightoc("已关检测");
            } else if (str.equals("1")) {
                mRootView.setWeightoc("已开检测");
            }
        }
        // Builds the upgrade message. chengxu 1 to 4 picks the program label (any other value
        // leaves it empty), zhuangtai 0 means success and anything else failure, and event type
        // 50, 51 or 52 picks the phase. Example: type 52 with chengxu 2, num 3, zhuangtai 0 gives
        // 升级完成：主板程序APP第3块板子升级完成    执行成功. Any other type shows nothing.
        if (carrier.getObject() instanceof UpdateData) {
            UpdateData data = (UpdateData) carrier.getObject();
            int bozi = data.num;
            String chengxuzu = "";
            String result = "";
            if (data.chengxu == 1) {
                chengxuzu = "主程序boot";
            } else if (data.chengxu == 2) {
                chengxuzu = "主板程序APP";
            } else if (data.chengxu == 3) {
                chengxuzu = "副板程序boot";
            } else if (data.chengxu == 4) {
                chengxuzu = "副板程序APP";
            }
            if (data.zhuangtai == 0) {
                result = "    执行成功";
            } else {
                result = "    执行失败";
            }
            if (carrier.getEventType().equals("50")) {
                mRootView.showHardwareUpdateState("启动：" + chengxuzu + "第" + bozi + "块板子升级" + result);
            } else if (carrier.getEventType().equals("51")) {
                mRootView.showHardwareUpdateState("升级中：" + chengxuzu + "第" + bozi + "块板子升级中" + result);
            } else if (carrier.getEventType().equals("52")) {
                mRootView.showHardwareUpdateState("升级完成：" + chengxuzu + "第" + bozi + "块板子升级完成" + result);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the injected references after the base cleanup.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
