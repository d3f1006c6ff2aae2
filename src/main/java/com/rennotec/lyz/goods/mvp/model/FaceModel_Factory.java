/*
 * Creates FaceModel objects by constructing one with the repository manager provider's value and
 * then setting the Gson and Application fields through FaceModel_MembersInjector's static methods.
 */
package com.rennotec.lyz.goods.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaceModel_Factory implements Factory<FaceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FaceModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public FaceModel get() {
    // Fields are injected only after the constructor returns, so the constructor cannot read them;
    // repeated get calls build distinct instances from fresh provider values.
    FaceModel instance = new FaceModel(repositoryManagerProvider.get());
    FaceModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    FaceModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static FaceModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Same as calling the public constructor.
    return new FaceModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Produces a model whose mGson and mApplication remain null until they are injected separately.
   */
  public static FaceModel newInstance(IRepositoryManager repositoryManager) {
    return new FaceModel(repositoryManager);
  }
}
