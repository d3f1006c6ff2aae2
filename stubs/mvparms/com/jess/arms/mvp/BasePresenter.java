/*
 * Stand-in for MVPArms' BasePresenter (com.jess.arms, not served): holds model and view, observes
 * the view's lifecycle (so subclasses' @OnLifecycleEvent methods run) and registers on EventBus
 * when it has @Subscribe methods.
 */
package com.jess.arms.mvp;

import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;

import com.jess.arms.integration.EventBusManager;

public class BasePresenter<M extends IModel, V extends IView> implements IPresenter, LifecycleObserver {
    protected final String TAG = this.getClass().getSimpleName();
    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
        if (rootView instanceof LifecycleOwner) {
            ((LifecycleOwner) rootView).getLifecycle().addObserver(this);
        }
        EventBusManager.register(this);
    }

    @Override
    public void onDestroy() {
        EventBusManager.unregister(this);
        if (mRootView instanceof LifecycleOwner) {
            ((LifecycleOwner) mRootView).getLifecycle().removeObserver(this);
        }
        if (mModel != null) {
            mModel.onDestroy();
        }
        this.mModel = null;
        this.mRootView = null;
    }
}
