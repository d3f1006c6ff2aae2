/*
 * A Dagger MembersInjector that fills IcModel's injected fields on an instance that already
 * exists. injectMembers takes one Gson and one Application from its providers and hands them to
 * the static setters, which IcModel_Factory also uses. The setters write the fields directly, so
 * those fields must stay visible within this package.
 */
package com.rennotec.lyz.goods.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IcModel_MembersInjector implements MembersInjector<IcModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public IcModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<IcModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new IcModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(IcModel instance) {
    // Providers are queried on every call, and repeated calls overwrite the fields set earlier.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(IcModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(IcModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
