/*
 * Builds GoodsListModel instances: get constructs one with the repository manager provider's value
 * and then sets the Gson and Application fields through GoodsListModel_MembersInjector's static
 * setters.
 */
package com.rennotec.lyz.goods.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsListModel_Factory implements Factory<GoodsListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GoodsListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public GoodsListModel get() {
    // The constructor runs before either field is set, so it cannot use them; each get call asks
    // all three providers again and returns a new model.
    GoodsListModel instance = new GoodsListModel(repositoryManagerProvider.get());
    GoodsListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    GoodsListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static shortcut for the constructor with the same three providers.
   */
  public static GoodsListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new GoodsListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Gives a model with mGson and mApplication left null, since no field injection happens here.
   */
  public static GoodsListModel newInstance(IRepositoryManager repositoryManager) {
    return new GoodsListModel(repositoryManager);
  }
}
