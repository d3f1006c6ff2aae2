/*
 * Presenter for the main fragment, bound to the fragment's scope; beyond its base class it only
 * holds four framework objects and drops them when destroyed.
 */
package com.rennotec.lyz.goods.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.rennotec.lyz.goods.mvp.contract.MainFragmentContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The contract declares nothing: the fragment drives MainActivity itself.
 */
@FragmentScope
public class MainFragmentPresenter extends BasePresenter<MainFragmentContract.Model, MainFragmentContract.View> {
    /**
     * These fields are filled after construction by MainFragmentPresenter_MembersInjector or the
     * factory, so they are still null inside the constructor.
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
    public MainFragmentPresenter(MainFragmentContract.Model model, MainFragmentContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the references are cleared so a presenter still held
        // elsewhere no longer keeps the application or image loader reachable.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
