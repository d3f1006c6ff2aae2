/*
 * A Dagger Factory that builds MainFragmentModel. get() calls the constructor with a repository
 * manager from its provider, then sets the Gson and Application fields through
 * MainFragmentModel_MembersInjector. Every get() asks each provider again and builds a fresh
 * instance, and this class keeps no instance of its own.
 */
package com.rennotec.lyz.goods.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainFragmentModel_Factory implements Factory<MainFragmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MainFragmentModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MainFragmentModel get() {
    // Construction comes first and field injection second, so MainFragmentModel's constructor sees
    // both injected fields as null.
    MainFragmentModel instance = new MainFragmentModel(repositoryManagerProvider.get());
    MainFragmentModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MainFragmentModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MainFragmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MainFragmentModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * newInstance builds the model without field injection, so its mGson and mApplication stay null
   * unless injected later.
   */
  public static MainFragmentModel newInstance(IRepositoryManager repositoryManager) {
    return new MainFragmentModel(repositoryManager);
  }
}
