/*
 * Sets FaceModel's injected fields: injectMembers reads the two stored providers and hands their
 * values to static setters that the factory also uses directly.
 */
package com.rennotec.lyz.goods.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaceModel_MembersInjector implements MembersInjector<FaceModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FaceModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<FaceModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new FaceModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(FaceModel instance) {
    // Gson is assigned first, then Application, and whatever the providers return, null included,
    // is stored.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(FaceModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(FaceModel instance, Application mApplication) {
    // Direct assignment relies on mApplication being package-private in the same package.
    instance.mApplication = mApplication;
  }
}
