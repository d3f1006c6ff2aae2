/*
 * A Dagger Factory that builds IcModel. get() calls the constructor with a repository manager from
 * its provider, then sets the Gson and Application fields through IcModel_MembersInjector. Every
 * get() asks each provider again and builds a fresh instance, and this class keeps no instance of
 * its own.
 */
package com.rennotec.lyz.goods.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IcModel_Factory implements Factory<IcModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public IcModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public IcModel get() {
    // Fields are set only after the constructor returns, so IcModel's constructor cannot depend on
    // them.
    IcModel instance = new IcModel(repositoryManagerProvider.get());
    IcModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    IcModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static IcModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new IcModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * newInstance only constructs, leaving mGson and mApplication null until they are injected.
   */
  public static IcModel newInstance(IRepositoryManager repositoryManager) {
    return new IcModel(repositoryManager);
  }
}
