/*
 * Performs field injection for AdminModel. injectMembers reads the Gson and Application providers
 * and assigns each field through a static setter; the factory calls the same setters after
 * construction.
 */
package com.rennotec.lyz.goods.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdminModel_MembersInjector implements MembersInjector<AdminModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AdminModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AdminModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AdminModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AdminModel instance) {
    // Gson is assigned before Application, but neither setter depends on the other.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field assignment, which relies on the field being package-private within this package.
   */
  public static void injectMGson(AdminModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AdminModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
