/*
 * Presenter for the payment-choice screen that reacts to EventBus events on the main thread. An
 * UPDATA event sends its map through the model's upload call with retries and ignores the
 * response. A GUANLIYUAN event shows an open or closed toast from the door state. onDestroy drops
 * the injected application-level references.
 */
package com.rennotec.lyz.goods.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.rennotec.lyz.goods.app.utils.EventBusCarrier;
import com.rennotec.lyz.goods.constant.NetWorkLoadKey;
import com.rennotec.lyz.goods.mvp.contract.ChoseContract;
import com.rennotec.lyz.goods.mvp.model.base.BaseBean;
import com.rennotec.lyz.goods.mvp.model.entity.AdminData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Payment-choice screen: uploads the board's status ("106") and toasts the door state ("105").
 */
@ActivityScope
public class ChosePresenter extends BasePresenter<ChoseContract.Model, ChoseContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ChosePresenter(ChoseContract.Model model, ChoseContract.View rootView) {
        super(model, rootView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier carrier) {
        // Events with any other type are ignored.
        String type = carrier.getEventType();
        if (type.equals(NetWorkLoadKey.UPDATA)) { // 主板状态上传
            Map<String, String> stringHashMap = (Map<String, String>) carrier.getObject();
            // The request runs on the io scheduler and is retried up to 3 times with no delay. The
            // result returns on the main thread, bound to the view's lifecycle so it is dropped
            // once the view ends. Errors go to mErrorHandler, and a successful body is discarded.
            mModel.upData(stringHashMap).subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 0))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                        @Override
                        public void onNext(BaseBean baseBean) {

                        }
                    });
        } else if (type.equals(NetWorkLoadKey.GUANLIYUAN)) { // 门状态
            AdminData adminData = (AdminData) carrier.getObject();
            // "1" means open and "0" means closed; any other value shows no toast.
            if (adminData.doorState.equals("1")) {
                mRootView.codeToast("门已打开");
            } else if (adminData.doorState.equals("0")) {
                mRootView.codeToast("门已关闭");
            }
        }
    }

    @Override
    public void onDestroy() {
        // The references are cleared after the base cleanup, so a destroyed presenter no longer
        // holds the application, error handler, image loader or app manager.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
