/*
 * Dependency-free factory for GoodsListModule's list: create() always returns the one shared
 * INSTANCE, and every get() delegates to the module method, yielding a new empty ArrayList on each
 * call.
 */
package com.rennotec.lyz.goods.di.module;

import com.rennotec.lyz.goods.mvp.model.entity.GoodsListBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class GoodsListModule_ProvideGoodsListBeanListFactory
    implements Factory<List<GoodsListBean>> {
  private static final GoodsListModule_ProvideGoodsListBeanListFactory INSTANCE =
      new GoodsListModule_ProvideGoodsListBeanListFactory();

  @Override
  public List<GoodsListBean> get() {
    return provideGoodsListBeanList();
  }

  public static GoodsListModule_ProvideGoodsListBeanListFactory create() {
    return INSTANCE;
  }

  public static List<GoodsListBean> provideGoodsListBeanList() {
    // A null from the module method raises NullPointerException here instead of reaching
    // consumers.
    return Preconditions.checkNotNull(
        GoodsListModule.provideGoodsListBeanList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
