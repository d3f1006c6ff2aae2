/*
 * A Dagger MembersInjector that fills GoodsModel's injected fields on an instance that already
 * exists. injectMembers pulls one Gson and one Application from its providers and passes them to
 * the static setters, which GoodsModel_Factory also calls directly. The setters assign the fields
 * with no checks, so those fields must stay visible to this package.
 */
package com.rennotec.lyz.goods.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsModel_MembersInjector implements MembersInjector<GoodsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GoodsModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<GoodsModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new GoodsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(GoodsModel instance) {
    // Each call fetches values from the providers again; calling it a second time overwrites the
    // earlier references.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(GoodsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(GoodsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
