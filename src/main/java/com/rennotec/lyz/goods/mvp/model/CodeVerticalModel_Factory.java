/*
 * Produces CodeVerticalModel objects: get creates one from the repository manager provider and
 * then assigns the Gson and Application fields via the members injector's static setters.
 */
package com.rennotec.lyz.goods.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CodeVerticalModel_Factory implements Factory<CodeVerticalModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CodeVerticalModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CodeVerticalModel get() {
    // Construction comes before field assignment, so both fields are null while the constructor
    // runs; every get call queries all three providers and yields a separate instance.
    CodeVerticalModel instance = new CodeVerticalModel(repositoryManagerProvider.get());
    CodeVerticalModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CodeVerticalModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static helper equal to calling the constructor with the same three providers.
   */
  public static CodeVerticalModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CodeVerticalModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model without Gson or Application set; callers that need them must inject them
   * afterwards.
   */
  public static CodeVerticalModel newInstance(IRepositoryManager repositoryManager) {
    return new CodeVerticalModel(repositoryManager);
  }
}
