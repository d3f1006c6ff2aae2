/*
 * Supplies FacePresenter instances. It stores six providers, and on get() it constructs the
 * presenter from the model and view. It then sets the error handler, application, image loader and
 * app manager via FacePresenter_MembersInjector's static setters. create() is a static wrapper for
 * the constructor, while newInstance() only runs the presenter constructor and skips the four
 * field assignments.
 */
package com.rennotec.lyz.goods.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.rennotec.lyz.goods.mvp.contract.FaceContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FacePresenter_Factory implements Factory<FacePresenter> {
  /**
   * Constructor inputs: these two providers are read once per get() call to build the presenter.
   */
  private final Provider<FaceContract.Model> modelProvider;

  private final Provider<FaceContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public FacePresenter_Factory(
      Provider<FaceContract.Model> modelProvider,
      Provider<FaceContract.View> rootViewProvider,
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
  public FacePresenter get() {
    // Each provider is queried per call, so repeated get() calls share objects only when a
    // provider returns the same one.
    FacePresenter instance = new FacePresenter(modelProvider.get(), rootViewProvider.get());
    // Field assignment must follow construction; while the constructor runs, all four fields are
    // still null.
    FacePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    FacePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    FacePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    FacePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static FacePresenter_Factory create(
      Provider<FaceContract.Model> modelProvider,
      Provider<FaceContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new FacePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Produces a presenter whose four service fields remain null until someone injects them.
   */
  public static FacePresenter newInstance(FaceContract.Model model, FaceContract.View rootView) {
    return new FacePresenter(model, rootView);
  }
}
