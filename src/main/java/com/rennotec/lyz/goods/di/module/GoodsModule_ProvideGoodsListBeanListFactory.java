/*
 * Dependency-free factory for GoodsModule's list: create() always returns the one shared INSTANCE,
 * and every get() delegates to the module method, yielding a new empty ArrayList on each call.
 */
package com.rennotec.lyz.goods.di.module;

import com.rennotec.lyz.goods.mvp.model.entity.GoodsListBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class GoodsModule_ProvideGoodsListBeanListFactory
    implements Factory<List<GoodsListBean>> {
  private static final GoodsModule_ProvideGoodsListBeanListFactory INSTANCE =
      new GoodsModule_ProvideGoodsListBeanListFactory();

  @Override
  public List<GoodsListBean> get() {
    return provideGoodsListBeanList();
  }

  public static GoodsModule_ProvideGoodsListBeanListFactory create() {
    return INSTANCE;
  }

  public static List<GoodsListBean> provideGoodsListBeanList() {
    // A null from the module method raises NullPointerException here instead of reaching
    // consumers.
    return Preconditions.checkNotNull(
        GoodsModule.provideGoodsListBeanList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
