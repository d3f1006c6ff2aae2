/*
 * Supplies MainFragmentPresenter instances from six stored providers. get() builds the presenter
 * from the model and view providers, then fills the four @Inject fields through
 * MainFragmentPresenter_MembersInjector's static setters. The field step must follow construction
 * because those members are not constructor parameters. create is a static alias for the
 * constructor, while newInstance constructs from given values and leaves field injection to the
 * caller.
 */
package com.rennotec.lyz.goods.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.rennotec.lyz.goods.mvp.contract.MainFragmentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainFragmentPresenter_Factory implements Factory<MainFragmentPresenter> {
  private final Provider<MainFragmentContract.Model> modelProvider;

  private final Provider<MainFragmentContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public MainFragmentPresenter_Factory(
      Provider<MainFragmentContract.Model> modelProvider,
      Provider<MainFragmentContract.View> rootViewProvider,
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
  public MainFragmentPresenter get() {
    // get() caches nothing, so each call constructs a new presenter and pulls fresh values from
    // all six providers.
    MainFragmentPresenter instance = new MainFragmentPresenter(modelProvider.get(), rootViewProvider.get());
    MainFragmentPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    MainFragmentPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    MainFragmentPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    // The app manager is injected last, the same order as the injector's injectMembers, so both
    // paths leave the presenter in the same state.
    MainFragmentPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static MainFragmentPresenter_Factory create(
      Provider<MainFragmentContract.Model> modelProvider,
      Provider<MainFragmentContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new MainFragmentPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static MainFragmentPresenter newInstance(MainFragmentContract.Model model, MainFragmentContract.View rootView) {
    return new MainFragmentPresenter(model, rootView);
  }
}
