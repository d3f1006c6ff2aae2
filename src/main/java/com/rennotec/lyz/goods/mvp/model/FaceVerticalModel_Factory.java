/*
 * Supplies FaceVerticalModel instances: get builds one from the repository manager provider and
 * then fills the Gson and Application fields with the members injector's static setters.
 */
package com.rennotec.lyz.goods.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaceVerticalModel_Factory implements Factory<FaceVerticalModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FaceVerticalModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public FaceVerticalModel get() {
    // Because field injection follows construction, the constructor sees both fields as null; each
    // get call fetches all three provider values anew and returns a new model.
    FaceVerticalModel instance = new FaceVerticalModel(repositoryManagerProvider.get());
    FaceVerticalModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    FaceVerticalModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the same three providers.
   */
  public static FaceVerticalModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FaceVerticalModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so mGson and mApplication are null on the returned model.
   */
  public static FaceVerticalModel newInstance(IRepositoryManager repositoryManager) {
    return new FaceVerticalModel(repositoryManager);
  }
}
