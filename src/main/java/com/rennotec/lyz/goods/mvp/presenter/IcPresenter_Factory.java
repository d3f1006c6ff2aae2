/*
 * Creates IcPresenter objects on request. Stored providers supply the model and view for the
 * constructor. Afterwards the error handler, application, image loader and app manager are set
 * through IcPresenter_MembersInjector's static methods, so this factory has not yet set those
 * fields while the IcPresenter constructor runs.
 */
package com.rennotec.lyz.goods.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.rennotec.lyz.goods.mvp.contract.IcContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IcPresenter_Factory implements Factory<IcPresenter> {
  private final Provider<IcContract.Model> modelProvider;

  private final Provider<IcContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public IcPresenter_Factory(
      Provider<IcContract.Model> modelProvider,
      Provider<IcContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public IcPresenter get() {
    // Model and view are fetched in argument order, model first; a provider that throws aborts
    // creation before any field is injected.
    IcPresenter instance = new IcPresenter(modelProvider.get(), rootViewProvider.get());
    IcPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    IcPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    IcPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    IcPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static IcPresenter_Factory create(
      Provider<IcContract.Model> modelProvider,
      Provider<IcContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new IcPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Bypasses the providers entirely: callers get a presenter built from the given model and view,
   * with none of the four members set by this class.
   */
  public static IcPresenter newInstance(IcContract.Model model, IcContract.View rootView) {
    return new IcPresenter(model, rootView);
  }
}
