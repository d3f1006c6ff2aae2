/*
 * Supplies AdminModel instances to Dagger. get() calls the constructor with a provided repository
 * manager, then sets Gson and Application through AdminModel_MembersInjector's static setters,
 * reading every provider at that moment.
 */
package com.rennotec.lyz.goods.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdminModel_Factory implements Factory<AdminModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AdminModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AdminModel get() {
    // Fields are assigned only after the constructor returns, so the constructor must not read
    // them.
    AdminModel instance = new AdminModel(repositoryManagerProvider.get());
    AdminModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AdminModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Wraps the three providers without resolving any of them.
   */
  public static AdminModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AdminModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds a model with constructor injection only; its Gson and Application fields stay null.
   */
  public static AdminModel newInstance(IRepositoryManager repositoryManager) {
    return new AdminModel(repositoryManager);
  }
}
