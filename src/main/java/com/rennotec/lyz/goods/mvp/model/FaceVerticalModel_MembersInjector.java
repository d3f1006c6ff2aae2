/*
 * Injects FaceVerticalModel's Gson and Application fields, either together through injectMembers
 * with the stored providers or singly through the static setters that the factory calls.
 */
package com.rennotec.lyz.goods.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaceVerticalModel_MembersInjector
    implements MembersInjector<FaceVerticalModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FaceVerticalModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<FaceVerticalModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new FaceVerticalModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(FaceVerticalModel instance) {
    // Sets Gson then Application, taking a new value from each provider on every call.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(FaceVerticalModel instance, Gson mGson) {
    // Assigns the field directly, which works only because mGson is package-private and shares
    // this package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(FaceVerticalModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
