/*
 * Sets the six @Inject fields of an existing GoodsListPresenter from providers. injectMembers
 * pulls one value from each provider per call and passes it to the matching static setter.
 * GoodsListPresenter_Factory calls the same static setters after construction, so both paths set
 * the fields the same way. The setters assign the package-visible fields directly, so those fields
 * must stay non-private for this code to compile.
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

public final class GoodsListPresenter_MembersInjector
    implements MembersInjector<GoodsListPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  private final Provider<List<GoodsListBean>> mGoodsListBeanProvider;

  public GoodsListPresenter_MembersInjector(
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
   * Same argument order as the constructor; it stores the providers and calls none of them.
   */
  public static MembersInjector<GoodsListPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider,
      Provider<List<GoodsListBean>> mGoodsListBeanProvider) {
    return new GoodsListPresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mAdapterProvider,
        mGoodsListBeanProvider);
  }

  /**
   * Provider values are fetched on each call, so running this twice on one presenter can replace
   * every field with new objects.
   */
  @Override
  public void injectMembers(GoodsListPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectMGoodsListBean(instance, mGoodsListBeanProvider.get());
  }

  /**
   * Each setter assigns one field and does nothing else, so it can be called alone to replace a
   * single dependency.
   */
  public static void injectMErrorHandler(
      GoodsListPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(GoodsListPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(GoodsListPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(GoodsListPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * The adapter and the list are set independently; onGetData refills the list and then notifies
   * this adapter.
   */
  public static void injectMAdapter(
      GoodsListPresenter instance, RecyclerView.Adapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  /**
   * Stores the list reference as given; onGetData clears and refills that same object rather than
   * replacing it.
   */
  public static void injectMGoodsListBean(
      GoodsListPresenter instance, List<GoodsListBean> mGoodsListBean) {
    instance.mGoodsListBean = mGoodsListBean;
  }
}
