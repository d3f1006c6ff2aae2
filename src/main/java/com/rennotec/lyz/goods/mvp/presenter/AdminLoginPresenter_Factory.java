/*
 * Dagger Factory that builds AdminLoginPresenter. get() calls the constructor with the model and
 * view from their providers, then sets the four injected fields through the static methods of
 * AdminLoginPresenter_MembersInjector. Providers are stored unresolved, and each get() asks every
 * provider again and returns a new presenter.
 */
package com.rennotec.lyz.goods.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.rennotec.lyz.goods.mvp.contract.AdminLoginContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AdminLoginPresenter_Factory implements Factory<AdminLoginPresenter> {
  private final Provider<AdminLoginContract.Model> modelProvider;

  private final Provider<AdminLoginContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Stores the six providers without calling any of them; nothing is resolved until get().
   */
  public AdminLoginPresenter_Factory(Provider<AdminLoginContract.Model> modelProvider, Provider<AdminLoginContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public AdminLoginPresenter get() {
    // The constructor runs first, so the presenter's constructor sees null in all four injected
    // fields. The next four lines fill them in the order error handler, application, image loader,
    // app manager.
    AdminLoginPresenter instance = new AdminLoginPresenter(modelProvider.get(), rootViewProvider.get());
    AdminLoginPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    AdminLoginPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    AdminLoginPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    AdminLoginPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static shortcut for the constructor, taking the providers in the same order.
   */
  public static AdminLoginPresenter_Factory create(Provider<AdminLoginContract.Model> modelProvider, Provider<AdminLoginContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new AdminLoginPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static AdminLoginPresenter newInstance(AdminLoginContract.Model model, AdminLoginContract.View rootView) {
    return new AdminLoginPresenter(model, rootView);
  }
}
