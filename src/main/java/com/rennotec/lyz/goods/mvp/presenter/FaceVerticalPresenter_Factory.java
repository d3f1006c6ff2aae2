/*
 * Builds FaceVerticalPresenter instances for the dependency graph. The six providers passed to the
 * constructor or to create are held, and each get() pulls a model and a view to construct the
 * presenter. It then pulls the four framework objects and hands them to
 * FaceVerticalPresenter_MembersInjector's static setters. Construction must come first because
 * those four values are fields set on an existing instance, not constructor arguments. newInstance
 * only calls the constructor and does no field step.
 */
package com.rennotec.lyz.goods.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.rennotec.lyz.goods.mvp.contract.FaceVerticalContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FaceVerticalPresenter_Factory implements Factory<FaceVerticalPresenter> {
  private final Provider<FaceVerticalContract.Model> modelProvider;

  private final Provider<FaceVerticalContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public FaceVerticalPresenter_Factory(
      Provider<FaceVerticalContract.Model> modelProvider,
      Provider<FaceVerticalContract.View> rootViewProvider,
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
  public FaceVerticalPresenter get() {
    // Each get() asks every provider for a value once, so whether the model or view is new or
    // shared depends on the providers' own scoping, not on this factory.
    FaceVerticalPresenter instance = new FaceVerticalPresenter(modelProvider.get(), rootViewProvider.get());
    FaceVerticalPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    FaceVerticalPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    FaceVerticalPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    FaceVerticalPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor; it stores the providers as given and does no
   * null checks.
   */
  public static FaceVerticalPresenter_Factory create(
      Provider<FaceVerticalContract.Model> modelProvider,
      Provider<FaceVerticalContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new FaceVerticalPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static FaceVerticalPresenter newInstance(FaceVerticalContract.Model model, FaceVerticalContract.View rootView) {
    return new FaceVerticalPresenter(model, rootView);
  }
}
