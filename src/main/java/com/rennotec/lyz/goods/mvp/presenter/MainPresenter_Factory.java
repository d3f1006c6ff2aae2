/*
 * Builds MainPresenter for dependency injection. get() calls the two-argument constructor with a
 * model and a view, then sets the six injected fields through MainPresenter_MembersInjector.
 * Because fields are set after construction, they are still null while the constructor runs.
 * create wraps the eight providers, and newInstance builds a presenter without field injection.
 */
package com.rennotec.lyz.goods.mvp.presenter;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.rennotec.lyz.goods.mvp.contract.MainContract;
import com.rennotec.lyz.goods.mvp.model.entity.GoodsListBean;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class MainPresenter_Factory implements Factory<MainPresenter> {
  /**
   * Each provider is asked again on every get() call, so whether an instance is shared depends on
   * the provider's own scope.
   */
  private final Provider<MainContract.Model> modelProvider;

  private final Provider<MainContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<List<GoodsListBean>> mGoodsListBeanProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  public MainPresenter_Factory(
      Provider<MainContract.Model> modelProvider,
      Provider<MainContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<GoodsListBean>> mGoodsListBeanProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mGoodsListBeanProvider = mGoodsListBeanProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public MainPresenter get() {
    // The constructor registers the new presenter with MainActivity before any field below is set.
    MainPresenter instance = new MainPresenter(modelProvider.get(), rootViewProvider.get());
    // The six fields are injected in declaration order, each from its own provider.
    MainPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    MainPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    MainPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    MainPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    MainPresenter_MembersInjector.injectMGoodsListBean(instance, mGoodsListBeanProvider.get());
    MainPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    return instance;
  }

  /**
   * Static factory with the same argument order as the constructor, so the providers map one to
   * one onto the fields.
   */
  public static MainPresenter_Factory create(
      Provider<MainContract.Model> modelProvider,
      Provider<MainContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<GoodsListBean>> mGoodsListBeanProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new MainPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mGoodsListBeanProvider,
        mAdapterProvider);
  }

  /**
   * Builds a presenter with only model and view. Its injected fields stay null unless the caller
   * injects them.
   */
  public static MainPresenter newInstance(MainContract.Model model, MainContract.View rootView) {
    return new MainPresenter(model, rootView);
  }
}
