/*
 * Field injection for ChoseModel. injectMembers takes Gson and Application from their providers
 * and assigns each field through a static setter, and the factory uses the same setters right
 * after construction.
 */
package com.rennotec.lyz.goods.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoseModel_MembersInjector implements MembersInjector<ChoseModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChoseModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ChoseModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ChoseModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ChoseModel instance) {
    // A null from either provider is assigned as is; nothing here checks for it.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ChoseModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Assigns the package-private field directly, so this class and ChoseModel must stay in the same
   * package.
   */
  public static void injectMApplication(ChoseModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
