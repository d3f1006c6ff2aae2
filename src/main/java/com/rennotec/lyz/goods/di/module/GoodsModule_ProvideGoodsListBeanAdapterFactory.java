/*
 * Factory producing the adapter declared in GoodsModule: get() pulls the list from listProvider
 * and hands it to the module method, rejecting a null result. The factory keeps no instance of its
 * own.
 */
package com.rennotec.lyz.goods.di.module;

import android.support.v7.widget.RecyclerView;

import com.rennotec.lyz.goods.mvp.model.entity.GoodsListBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class GoodsModule_ProvideGoodsListBeanAdapterFactory
    implements Factory<RecyclerView.Adapter> {
  private final Provider<List<GoodsListBean>> listProvider;

  public GoodsModule_ProvideGoodsListBeanAdapterFactory(Provider<List<GoodsListBean>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public RecyclerView.Adapter get() {
    // Each call asks listProvider again, so whether the same list comes back depends on that
    // provider alone.
    return provideGoodsListBeanAdapter(listProvider.get());
  }

  public static GoodsModule_ProvideGoodsListBeanAdapterFactory create(
      Provider<List<GoodsListBean>> listProvider) {
    return new GoodsModule_ProvideGoodsListBeanAdapterFactory(listProvider);
  }

  public static RecyclerView.Adapter provideGoodsListBeanAdapter(List<GoodsListBean> list) {
    // Throws NullPointerException with this message if the module method ever returns null, so a
    // null adapter never enters the graph.
    return Preconditions.checkNotNull(
        GoodsModule.provideGoodsListBeanAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
