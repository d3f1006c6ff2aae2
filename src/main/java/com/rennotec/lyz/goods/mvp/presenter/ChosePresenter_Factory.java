/*
 * Builds ChosePresenter objects on request. It keeps one Provider for each of six dependencies.
 * Each get() call constructs a presenter from the model and view providers, then writes the four
 * remaining services into its fields through the static setters of ChosePresenter_MembersInjector.
 * create() is a static way to assemble the factory, and newInstance() builds a bare presenter with
 * no field injection.
 */
package com.rennotec.lyz.goods.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.rennotec.lyz.goods.mvp.contract.ChoseContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChosePresenter_Factory implements Factory<ChosePresenter> {
  /**
   * The first two providers feed the presenter's constructor; the other four are used only for
   * field assignment after construction.
   */
  private final Provider<ChoseContract.Model> modelProvider;

  private final Provider<ChoseContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ChosePresenter_Factory(
      Provider<ChoseContract.Model> modelProvider,
      Provider<ChoseContract.View> rootViewProvider,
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
  public ChosePresenter get() {
    // Every get() call asks each provider again, so two presenters share a dependency only if that
    // provider itself returns the same object.
    ChosePresenter instance = new ChosePresenter(modelProvider.get(), rootViewProvider.get());
    // The four setters run after the constructor returns, so these fields are still null while the
    // constructor executes.
    ChosePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ChosePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ChosePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ChosePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static ChosePresenter_Factory create(
      Provider<ChoseContract.Model> modelProvider,
      Provider<ChoseContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ChosePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Unlike get(), this leaves the four injected fields null until the caller fills them, for
   * example with a ChosePresenter_MembersInjector.
   */
  public static ChosePresenter newInstance(ChoseContract.Model model, ChoseContract.View rootView) {
    return new ChosePresenter(model, rootView);
  }
}
