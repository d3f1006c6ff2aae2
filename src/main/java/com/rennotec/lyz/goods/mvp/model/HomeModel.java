/*
 * Activates the face engine in the background and reports the result with toasts. It also requests
 * device info for a main board id through HomeService. initData subscribes at once, so activation
 * starts as soon as initData is called, and the Disposable passed to onSubscribe is not kept. A
 * result handled as success stores 1 in Hawk storage; onDestroy clears the injected Gson and
 * Application.
 */
package com.rennotec.lyz.goods.mvp.model;

import android.app.Application;

import com.arcsoft.face.FaceEngine;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.orhanobut.hawk.Hawk;
import com.rennotec.lyz.goods.mvp.contract.HomeContract;
import com.rennotec.lyz.goods.mvp.model.api.service.HomeService;
import com.rennotec.lyz.goods.mvp.model.data.BroadIDData;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

@ActivityScope
public class HomeModel extends BaseModel implements HomeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public void initData() {
        final Application application = mApplication;
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                new FaceEngine();
                // subscribeOn(Schedulers.io()) runs this activation call off the main thread; its
                // int result code is emitted once, and onComplete is never signalled.
                int ret = FaceEngine.active(mApplication, "YOUR_APP_ID", "YOUR_SDK_KEY");
                emitter.onNext(ret);
            }
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull Integer integer) {
                // Results 0 and 90114 take the same path: a log line, a success toast, and 1
                // written to Hawk. Any other code gets an error toast that carries the number, so
                // a result of 5 shows CODE:5 followed by the failure text.
                if (integer == 0) {
                    Timber.d("success");
                    // This runs after the background step, maybe after onDestroy has set
                    // mApplication to null, so the toasts use the application taken before it.
                    Toasty.success(application, "人脸认证准备就绪").show();
                    Hawk.put("hr_2022",1);
                } else if (integer == 90114) {
                    Timber.d("success");
                    Toasty.success(application, "人脸认证准备就绪").show();
                    Hawk.put("hr_2022",1);
                } else {
                    Toasty.error(application,"CODE:"+integer+";人脸认证准备失败").show();

                    Timber.d("error");
                }
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });


    }


    @Override
    public Observable<BroadIDData> getDeviceInfo(String mainBoardId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("mainBoardId", mainBoardId);
        // The single mainBoardId argument is wrapped into a one-entry map, which is the form
        // getBroadID takes.
        return mRepositoryManager.obtainRetrofitService(HomeService.class).getBroadID(map);
    }
}
