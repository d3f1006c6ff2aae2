/*
 * Drives the admin login screen. On creation it registers a network-state receiver once, starts a
 * background clock thread that pushes the time to the view every ten seconds, shows the week, date
 * and version, and hands a scan gun to the view. The activity calls login through the listener set
 * in the constructor. The request runs on an IO thread; on a zero error code the credentials go
 * into Hawk and the login activity is replaced by the admin activity. Network changes arrive
 * through onNetWork and become a signal label, and onDestroy stops the clock thread and drops the
 * injected references.
 */
package com.rennotec.lyz.goods.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;

import com.chice.scangun.ScanGun;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.orhanobut.hawk.Hawk;
import com.rennotec.lyz.goods.app.utils.NetworkType;
import com.rennotec.lyz.goods.constant.NetWorkLoadKey;
import com.rennotec.lyz.goods.mvp.contract.AdminLoginContract;
import com.rennotec.lyz.goods.mvp.model.base.BaseBean;
import com.rennotec.lyz.goods.mvp.ui.activity.AdminActivity;
import com.rennotec.lyz.goods.mvp.ui.activity.AdminLoginActivity;
import com.rennotec.lyz.goods.receiver.NetStateChangeReceiver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class AdminLoginPresenter extends BasePresenter<AdminLoginContract.Model, AdminLoginContract.View> implements AdminLoginActivity.Login, NetStateChangeReceiver.NetStateChangeObserver {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Rebuilt on each getCodeData call and passed to the view.
     */
    private ScanGun mScanGun = null;
    /**
     * Clock thread started by getTimes; onDestroy interrupts it, which ends its loop.
     */
    Thread thread;
    /**
     * Built with no arguments, so it posts to the Looper of the thread that constructs the
     * presenter; the clock thread uses it to reach the view.
     */
    Handler handler = new Handler();
    /**
     * Latest time string, written by the clock thread and read by the posted runnable when that
     * runnable runs on the handler's thread.
     */
    String times;
    /**
     * Makes onCreate register and observe the receiver at most once per presenter, because nothing
     * sets it back to true.
     */
    private boolean flag = true;
    private ConnectivityManager connectivityManager;
    private String netWork;

    @Inject
    public AdminLoginPresenter(AdminLoginContract.Model model, AdminLoginContract.View rootView) {
        super(model, rootView);
        // Registers this instance as the activity's static login listener, so the activity's login
        // calls land in login(). Injected fields are still null at this point, because the factory
        // sets them after construction.
        AdminLoginActivity.setLoginListener(this);
    }


    /**
     * Runs on the observed view's ON_CREATE event. Receiver registration uses the top activity
     * from AppManager, and any exception there is swallowed, which leaves the screen without
     * network updates.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        if (flag) {
            flag = false;
            try {
                NetStateChangeReceiver.registerReceiver(mAppManager.getTopActivity());
                NetStateChangeReceiver.setNetStateChangeObserver(this);
            } catch (Exception e) {

            }
        }
        // getTimes creates the thread that onDestroy later interrupts; the other calls only push
        // one-off values to the view.
        getTimes();
        getWeek();
        getDate();
        getVersion();
        getCodeData();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The interrupt wakes the clock thread from its sleep, and its InterruptedException
        // handler then leaves the loop.
        thread.interrupt();
        thread = null;
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 获取条码信息
     */
    public void getCodeData() {
        // Static setting, so the value 100 applies to every ScanGun in the process.
        ScanGun.setMaxKeysInterval(100);
        mScanGun = new ScanGun(new ScanGun.ScanGunCallBack() {
            @Override
            public void onScanFinish(String scanStr) {

            }
        });
        mRootView.codeData(mScanGun);
    }


    @Override
    public void login(String userCode, String password) {
        mRootView.loadingMessage("登录中...");
        // The first subscribeOn puts the model request on an IO thread. The later
        // subscribeOn(mainThread) only affects doOnSubscribe, so showLoading runs on the main
        // thread. Failures are retried up to 3 times, 2 seconds apart, before reaching
        // mErrorHandler, and bindToLifecycle drops the result if the view's lifecycle ends first.
        mModel.login(userCode, password)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误重试,重试次数和间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())//显示进度条
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // err_code is a string here, so only exactly "0" counts as success; any
                        // other code shows err_msg as a toast.
                        if (baseBean.err_code.equals("0")) {
                            // 登录成功后缓存账号密码，下次相同输入直接进入
                            Hawk.put(NetWorkLoadKey.adminName, userCode);
                            Hawk.put(NetWorkLoadKey.adminPassword, password);
                            nextActivity();
                        } else {
                            mRootView.toastInfo(baseBean.err_msg);
                        }
                    }
                });

    }

    private void nextActivity() {
        // Starts the admin screen first, then finishes the login activity through AppManager so it
        // leaves the back stack.
        ArmsUtils.startActivity(AdminActivity.class);
        mAppManager.killActivity(AdminLoginActivity.class);
    }


    private void getDate() {
        mRootView.date(mModel.getDate());
    }

    private void getWeek() {
        mRootView.week(mModel.getWeek());
    }

    private void getTimes() {
        // Each pass reads the time from the model on this background thread, posts it through the
        // handler for the view update, and then sleeps 10000 ms. An interrupt during the sleep
        // exits the loop and prints the trace.
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (true) {
                        times = mModel.getTimes();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mRootView.times(times);
                            }
                        });
                        thread.sleep(10000);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();

    }

    private void getVersion() {
        // Passes the top activity as the context and prefixes the result with 版本：.
        mRootView.version("版本：" + mModel.getVersion(mAppManager.getTopActivity()));
    }

    @Override
    public void onNetWork(NetworkType networkType, String wifiName) {
        try {
            if (networkType.toString().equals("Unknown")) {
                connectivityManager = (ConnectivityManager) mAppManager.getTopActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_ETHERNET) {
                    netWork = "Network   有线网络";
                } else {
                    netWork = networkType.toString() + "   " + wifiName;
                }
            } else {
                netWork = networkType.toString() + "   " + wifiName;
            }

            mRootView.wifi("信号：" + netWork);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
