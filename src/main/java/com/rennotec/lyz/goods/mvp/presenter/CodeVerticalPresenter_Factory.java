/*
 * Creates CodeVerticalPresenter objects. get() calls the constructor with the current model and
 * view from their providers. It then assigns the error handler, application, image loader and app
 * manager through CodeVerticalPresenter_MembersInjector's static setters. Presenters made by get()
 * therefore have the mAppManager that nextActivity reads, while newInstance() leaves all four
 * fields null. create() only bundles the six providers into a factory.
 */
package com.rennotec.lyz.goods.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.rennotec.lyz.goods.mvp.contract.CodeVerticalContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CodeVerticalPresenter_Factory implements Factory<CodeVerticalPresenter> {
  /**
   * The model and view providers are consumed by the constructor; the remaining four are consumed
   * by field injection.
   */
  private final Provider<CodeVerticalContract.Model> modelProvider;

  private final Provider<CodeVerticalContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public CodeVerticalPresenter_Factory(
      Provider<CodeVerticalContract.Model> modelProvider,
      Provider<CodeVerticalContract.View> rootViewProvider,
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
  public CodeVerticalPresenter get() {
    // Providers are resolved anew on each get(), so instance sharing is decided by the providers,
    // not by this factory.
    CodeVerticalPresenter instance = new CodeVerticalPresenter(modelProvider.get(), rootViewProvider.get());
    CodeVerticalPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    CodeVerticalPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    CodeVerticalPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    // Without this assignment, the presenter's nextActivity would fail on a null mAppManager once
    // a scan succeeds.
    CodeVerticalPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static CodeVerticalPresenter_Factory create(
      Provider<CodeVerticalContract.Model> modelProvider,
      Provider<CodeVerticalContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new CodeVerticalPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Bypasses field injection; the caller must set the four services before a scan result reaches
   * nextActivity.
   */
  public static CodeVerticalPresenter newInstance(CodeVerticalContract.Model model, CodeVerticalContract.View rootView) {
    return new CodeVerticalPresenter(model, rootView);
  }
}
