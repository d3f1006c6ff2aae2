/*
 * Assigns CodeVerticalModel's Gson and Application fields, either all at once through
 * injectMembers using the stored providers or one at a time through the static setters the factory
 * calls.
 */
package com.rennotec.lyz.goods.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CodeVerticalModel_MembersInjector implements MembersInjector<CodeVerticalModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CodeVerticalModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CodeVerticalModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CodeVerticalModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CodeVerticalModel instance) {
    // The order is Gson then Application, and each value is freshly requested from its provider.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CodeVerticalModel instance, Gson mGson) {
    // Writes the field directly, which requires mGson to stay non-private and in this package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(CodeVerticalModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
