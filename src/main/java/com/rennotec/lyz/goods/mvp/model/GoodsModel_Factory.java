/*
 * A Dagger Factory that builds GoodsModel. get() calls the constructor with a repository manager
 * from its provider, then sets the Gson and Application fields through GoodsModel_MembersInjector.
 * Every get() asks each provider again and builds a fresh instance, and this class keeps no
 * instance of its own.
 */
package com.rennotec.lyz.goods.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsModel_Factory implements Factory<GoodsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GoodsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public GoodsModel get() {
    // Fields are injected only after construction finishes, so the GoodsModel constructor cannot
    // use mGson or mApplication.
    GoodsModel instance = new GoodsModel(repositoryManagerProvider.get());
    GoodsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    GoodsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static GoodsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new GoodsModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * newInstance runs only the constructor, so mGson and mApplication stay null until something
   * injects them.
   */
  public static GoodsModel newInstance(IRepositoryManager repositoryManager) {
    return new GoodsModel(repositoryManager);
  }
}
