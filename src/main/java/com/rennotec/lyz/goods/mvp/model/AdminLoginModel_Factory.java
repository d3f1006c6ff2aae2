/*
 * Supplies AdminLoginModel instances to Dagger. get() first builds the model through its
 * constructor with a repository manager, then fills the Gson and Application fields through
 * AdminLoginModel_MembersInjector. Each dependency is pulled from its Provider at the moment get()
 * runs, not when the factory is created.
 */
package com.rennotec.lyz.goods.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdminLoginModel_Factory implements Factory<AdminLoginModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AdminLoginModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AdminLoginModel get() {
    // Constructor injection comes first and field injection second, so the fields are only usable
    // once get() returns.
    AdminLoginModel instance = new AdminLoginModel(repositoryManagerProvider.get());
    AdminLoginModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AdminLoginModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static AdminLoginModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AdminLoginModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so mGson and mApplication stay null on the returned model.
   */
  public static AdminLoginModel newInstance(IRepositoryManager repositoryManager) {
    return new AdminLoginModel(repositoryManager);
  }
}
