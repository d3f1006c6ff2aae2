/*
 * Builds GoodsListPresenter instances for injection. get() creates a fresh presenter from the
 * model and view providers, then sets the six injected fields through
 * GoodsListPresenter_MembersInjector's static setters, so constructor code runs before those
 * fields exist. Every call to get() asks each of the eight providers again and returns a new
 * object; nothing is cached here.
 */
package com.rennotec.lyz.goods.mvp.presenter;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.rennotec.lyz.goods.mvp.contract.GoodsListContract;
import com.rennotec.lyz.goods.mvp.model.entity.GoodsListBean;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GoodsListPresenter_Factory implements Factory<GoodsListPresenter> {
  private final Provider<GoodsListContract.Model> modelProvider;

  private final Provider<GoodsListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  private final Provider<List<GoodsListBean>> mGoodsListBeanProvider;

  public GoodsListPresenter_Factory(
      Provider<GoodsListContract.Model> modelProvider,
      Provider<GoodsListContract.View> rootViewProvider,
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
  public GoodsListPresenter get() {
    // The constructor already registers the presenter as GoodsListItemHolder's buy listener, so at
    // this step mErrorHandler, mAdapter and the other injected fields are still null.
    GoodsListPresenter instance =
        new GoodsListPresenter(modelProvider.get(), rootViewProvider.get());
    // Injection order follows the field declarations; no setter reads another field, so the order
    // has no effect on the result.
    GoodsListPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    GoodsListPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    GoodsListPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    GoodsListPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    GoodsListPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    GoodsListPresenter_MembersInjector.injectMGoodsListBean(
        instance, mGoodsListBeanProvider.get());
    // Returned fully injected; onGetData and goodsBuy depend on mAdapter, mGoodsListBean and
    // mErrorHandler being set by this point.
    return instance;
  }

  /**
   * Only stores the providers; no provider is called until get().
   */
  public static GoodsListPresenter_Factory create(
      Provider<GoodsListContract.Model> modelProvider,
      Provider<GoodsListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider,
      Provider<List<GoodsListBean>> mGoodsListBeanProvider) {
    return new GoodsListPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mAdapterProvider,
        mGoodsListBeanProvider);
  }

  /**
   * Calls only the constructor, so the presenter comes back with all six injected fields unset;
   * callers must fill them, for example with GoodsListPresenter_MembersInjector.injectMembers.
   */
  public static GoodsListPresenter newInstance(
      GoodsListContract.Model model, GoodsListContract.View rootView) {
    return new GoodsListPresenter(model, rootView);
  }
}
