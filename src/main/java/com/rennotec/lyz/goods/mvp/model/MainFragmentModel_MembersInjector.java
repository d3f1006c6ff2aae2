/*
 * A Dagger MembersInjector that fills MainFragmentModel's injected fields on an instance that
 * already exists. injectMembers takes one Gson and one Application from its providers and passes
 * them to the static setters, which MainFragmentModel_Factory also calls. The setters assign
 * fields with no checks, so those fields must remain reachable from this package.
 */
package com.rennotec.lyz.goods.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFragmentModel_MembersInjector implements MembersInjector<MainFragmentModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MainFragmentModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MainFragmentModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new MainFragmentModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MainFragmentModel instance) {
    // Both providers are queried on every call, and a second call replaces the previously injected
    // references.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MainFragmentModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MainFragmentModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
