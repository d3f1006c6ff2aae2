/*
 * Produces CodePresenter instances for the dependency graph. Of the six stored providers, two
 * supply the constructor's model and view. The other four supply the fields that
 * CodePresenter_MembersInjector's static setters assign right after construction. get() does both
 * steps in that order, newInstance() performs only the construction, and create() wraps the
 * providers in a new factory.
 */
package com.rennotec.lyz.goods.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.rennotec.lyz.goods.mvp.contract.CodeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CodePresenter_Factory implements Factory<CodePresenter> {
  /**
   * Only modelProvider and rootViewProvider are needed to call the constructor; newInstance uses
   * neither and takes those two values directly.
   */
  private final Provider<CodeContract.Model> modelProvider;

  private final Provider<CodeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public CodePresenter_Factory(
      Provider<CodeContract.Model> modelProvider,
      Provider<CodeContract.View> rootViewProvider,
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
  public CodePresenter get() {
    // Providers are queried fresh on every get(), so whether presenters share a model or view
    // depends on how those providers are scoped.
    CodePresenter instance = new CodePresenter(modelProvider.get(), rootViewProvider.get());
    // Construction must come first because the fields cannot be assigned before the instance
    // exists; the four assignments are independent of each other.
    CodePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    CodePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    CodePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    CodePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static CodePresenter_Factory create(
      Provider<CodeContract.Model> modelProvider,
      Provider<CodeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new CodePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Returns a presenter whose four service fields are still null, since no members injection takes
   * place here.
   */
  public static CodePresenter newInstance(CodeContract.Model model, CodeContract.View rootView) {
    return new CodePresenter(model, rootView);
  }
}
