/*
 * Dagger Factory for AdminPresenter. get() runs the two-argument constructor with the model and
 * view, then fills the four @Inject fields through AdminPresenter_MembersInjector. The six
 * providers are kept unresolved, so each get() asks every one of them again and returns a fresh
 * presenter.
 */
package com.rennotec.lyz.goods.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.rennotec.lyz.goods.mvp.contract.AdminContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AdminPresenter_Factory implements Factory<AdminPresenter> {
  private final Provider<AdminContract.Model> modelProvider;

  private final Provider<AdminContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the providers; none is called here.
   */
  public AdminPresenter_Factory(Provider<AdminContract.Model> modelProvider, Provider<AdminContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public AdminPresenter get() {
    // Fields are injected after the constructor returns, so they are null inside the constructor.
    // They are set in the order error handler, application, image loader, app manager.
    AdminPresenter instance = new AdminPresenter(modelProvider.get(), rootViewProvider.get());
    AdminPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    AdminPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    AdminPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    AdminPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static shortcut for the constructor with the same parameter order.
   */
  public static AdminPresenter_Factory create(Provider<AdminContract.Model> modelProvider, Provider<AdminContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new AdminPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Returns a presenter with model and view only; its four injected fields stay null until
   * something assigns them.
   */
  public static AdminPresenter newInstance(AdminContract.Model model, AdminContract.View rootView) {
    return new AdminPresenter(model, rootView);
  }
}
