/*
 * Dagger members injector for GoodsPresenter that sets its six @Inject fields on an instance that
 * has already been constructed. injectMembers pulls one value from each provider and passes it to
 * a static setter for each field. The factory in this package calls those static setters directly
 * after the constructor. The setters write package-private fields, which is why this class sits in
 * the presenter's package.
 */
package com.rennotec.lyz.goods.mvp.presenter;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.rennotec.lyz.goods.mvp.model.entity.GoodsListBean;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GoodsPresenter_MembersInjector implements MembersInjector<GoodsPresenter> {
  /**
   * Providers for the six fields, held until injectMembers is called.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  private final Provider<List<GoodsListBean>> mGoodsListBeanProvider;

  public GoodsPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider,
      Provider<List<GoodsListBean>> mGoodsListBeanProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.mGoodsListBeanProvider = mGoodsListBeanProvider;
  }

  /**
   * Builds an injector over the six providers.
   */
  public static MembersInjector<GoodsPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider,
      Provider<List<GoodsListBean>> mGoodsListBeanProvider) {
    return new GoodsPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mAdapterProvider, mGoodsListBeanProvider);
  }

  @Override
  public void injectMembers(GoodsPresenter instance) {
    // Each call gets a fresh value from its provider and overwrites the field, so injecting the
    // same presenter twice replaces the earlier references.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectMGoodsListBean(instance, mGoodsListBeanProvider.get());
  }

  /**
   * Plain field write with no null check; a null value leaves the field null, as onDestroy does
   * for four of the fields.
   */
  public static void injectMErrorHandler(GoodsPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(GoodsPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(GoodsPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(GoodsPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMAdapter(GoodsPresenter instance, RecyclerView.Adapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  /**
   * Stores the list reference itself, so the presenter refills this same list object in onGetData.
   */
  public static void injectMGoodsListBean(GoodsPresenter instance,
      List<GoodsListBean> mGoodsListBean) {
    instance.mGoodsListBean = mGoodsListBean;
  }
}
