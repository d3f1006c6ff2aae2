/*
 * Builds CodeModel instances: get constructs one from the repository manager provider, then sets
 * the Gson and Application fields through the members injector's static setters.
 */
package com.rennotec.lyz.goods.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CodeModel_Factory implements Factory<CodeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CodeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CodeModel get() {
    // The constructor runs first, so both injected fields are still null inside the CodeModel
    // constructor; each get call asks every provider again and returns a new object.
    CodeModel instance = new CodeModel(repositoryManagerProvider.get());
    CodeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CodeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CodeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CodeModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection entirely, leaving mGson and mApplication null until the injector is
   * applied.
   */
  public static CodeModel newInstance(IRepositoryManager repositoryManager) {
    return new CodeModel(repositoryManager);
  }
}
