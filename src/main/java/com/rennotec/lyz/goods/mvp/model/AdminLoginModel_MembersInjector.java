/*
 * Fills AdminLoginModel's injected fields. injectMembers pulls Gson and Application from their
 * providers and assigns each field through a static setter, which the factory also calls directly
 * after construction.
 */
package com.rennotec.lyz.goods.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdminLoginModel_MembersInjector implements MembersInjector<AdminLoginModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AdminLoginModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AdminLoginModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AdminLoginModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AdminLoginModel instance) {
    // Each provider get() may return a shared or a fresh object, depending on how it is bound.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly. This works only because the field is package-private and this class
   * is in the same package; making it private would break the assignment.
   */
  public static void injectMGson(AdminLoginModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AdminLoginModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
