/*
 * Dagger factory that builds a GoodsPresenter. get() calls the constructor with a model and a view
 * from their providers, then sets the six injected fields through the static setters of
 * GoodsPresenter_MembersInjector. Each get() asks every provider again, so the number of instances
 * depends on how the component binds and scopes this factory.
 */
package com.rennotec.lyz.goods.mvp.presenter;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.rennotec.lyz.goods.mvp.contract.GoodsContract;
import com.rennotec.lyz.goods.mvp.model.entity.GoodsListBean;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GoodsPresenter_Factory implements Factory<GoodsPresenter> {
  private final Provider<GoodsContract.Model> modelProvider;

  private final Provider<GoodsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  private final Provider<List<GoodsListBean>> mGoodsListBeanProvider;

  public GoodsPresenter_Factory(
      Provider<GoodsContract.Model> modelProvider,
      Provider<GoodsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider,
      Provider<List<GoodsListBean>> mGoodsListBeanProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mGoodsListBeanProvider = mGoodsListBeanProvider;
  }

  @Override
  public GoodsPresenter get() {
    // The constructor runs before any field is set, so inside it the injected fields are still
    // null; it only uses model and view and registers the static buy listener.
    GoodsPresenter instance = new GoodsPresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are set one by one, and the presenter is returned only after all six are set.
    GoodsPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    GoodsPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    GoodsPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    GoodsPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    GoodsPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    GoodsPresenter_MembersInjector.injectMGoodsListBean(instance, mGoodsListBeanProvider.get());
    return instance;
  }

  /**
   * Builds a factory from the eight providers; it does the same as calling the constructor.
   */
  public static GoodsPresenter_Factory create(
      Provider<GoodsContract.Model> modelProvider,
      Provider<GoodsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider,
      Provider<List<GoodsListBean>> mGoodsListBeanProvider) {
    return new GoodsPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mAdapterProvider, mGoodsListBeanProvider);
  }

  /**
   * Builds a presenter from model and view only. No fields are injected, so the caller must set
   * them, for example through GoodsPresenter_MembersInjector.
   */
  public static GoodsPresenter newInstance(GoodsContract.Model model, GoodsContract.View rootView) {
    return new GoodsPresenter(model, rootView);
  }
}
