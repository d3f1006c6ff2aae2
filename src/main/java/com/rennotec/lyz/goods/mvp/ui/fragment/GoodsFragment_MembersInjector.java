/*
 * Fills a GoodsFragment's injectable fields from four Dagger providers. The constructor or create
 * stores the providers. On each call, injectMembers takes one value from each provider in a fixed
 * order: presenter, layout manager, adapter, image loader. It writes each value straight into the
 * fragment's field. The presenter goes through the base fragment's injector, and the other three
 * go through the static setters below.
 */
package com.rennotec.lyz.goods.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.http.imageloader.ImageLoader;
import com.rennotec.lyz.goods.mvp.presenter.GoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsFragment_MembersInjector implements MembersInjector<GoodsFragment> {
    private final Provider<GoodsPresenter> mPresenterProvider;
    private final Provider<RecyclerView.LayoutManager> mLayoutManagerProvider;
    private final Provider<RecyclerView.Adapter> mAdapterProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;

    public GoodsFragment_MembersInjector(
            Provider<GoodsPresenter> mPresenterProvider,
            Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
            Provider<RecyclerView.Adapter> mAdapterProvider,
            Provider<ImageLoader> mImageLoaderProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mLayoutManagerProvider = mLayoutManagerProvider;
        this.mAdapterProvider = mAdapterProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
    }

    public static MembersInjector<GoodsFragment> create(
            Provider<GoodsPresenter> mPresenterProvider,
            Provider<RecyclerView.LayoutManager> mLayoutManagerProvider,
            Provider<RecyclerView.Adapter> mAdapterProvider,
            Provider<ImageLoader> mImageLoaderProvider) {
        return new GoodsFragment_MembersInjector(
                mPresenterProvider,
                mLayoutManagerProvider,
                mAdapterProvider,
                mImageLoaderProvider);
    }

    @Override
    public void injectMembers(GoodsFragment instance) {
        // The presenter field is declared on the base class, so its setter lives in
        // BaseFragment_MembersInjector. Each get call may give a new or a shared instance,
        // depending on how the provider is scoped.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        injectMLayoutManager(instance, mLayoutManagerProvider.get());
        injectMAdapter(instance, mAdapterProvider.get());
        injectMImageLoader(instance, mImageLoaderProvider.get());
    }

    /**
     * These static setters let other code assign one field without a provider. They store the
     * reference as given, null included.
     */
    public static void injectMLayoutManager(
            GoodsFragment instance, RecyclerView.LayoutManager mLayoutManager) {
        instance.mLayoutManager = mLayoutManager;
    }

    public static void injectMAdapter(GoodsFragment instance, RecyclerView.Adapter mAdapter) {
        instance.mAdapter = mAdapter;
    }

    public static void injectMImageLoader(GoodsFragment instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }
}
