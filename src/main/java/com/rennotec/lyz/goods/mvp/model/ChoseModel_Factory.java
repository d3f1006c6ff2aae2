/*
 * Supplies ChoseModel instances to Dagger. get() constructs the model with a provided repository
 * manager, then injects Gson and Application through ChoseModel_MembersInjector. The three
 * providers are queried each time get() runs.
 */
package com.rennotec.lyz.goods.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChoseModel_Factory implements Factory<ChoseModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChoseModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ChoseModel get() {
    // Construction has to come before the injector calls, because those calls need the instance.
    ChoseModel instance = new ChoseModel(repositoryManagerProvider.get());
    ChoseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ChoseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; it creates no model.
   */
  public static ChoseModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ChoseModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model with only its constructor argument set; the injected fields remain null.
   */
  public static ChoseModel newInstance(IRepositoryManager repositoryManager) {
    return new ChoseModel(repositoryManager);
  }
}
