/*
 * Fragment-scoped presenter that stores a model, a view and four injected services and issues no
 * requests of its own; onDestroy releases the services.
 */
package com.rennotec.lyz.goods.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.rennotec.lyz.goods.mvp.contract.FaceContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Face fragment: the face result goes to MainActivity.faceFragment, whose MainPresenter logs in.
 */
@FragmentScope
public class FacePresenter extends BasePresenter<FaceContract.Model, FaceContract.View> {
    /**
     * Non-private so FacePresenter_MembersInjector can write it after the constructor has
     * returned.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public FacePresenter(FaceContract.Model model, FaceContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown; code that reads these fields after onDestroy sees null.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
