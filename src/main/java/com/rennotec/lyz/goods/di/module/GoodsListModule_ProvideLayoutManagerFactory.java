/*
 * Factory producing GoodsListModule's layout manager: get() fetches the View from viewProvider and
 * passes it to the module method, which builds a new four-column grid on each call. A null result
 * is rejected.
 */
package com.rennotec.lyz.goods.di.module;

import android.support.v7.widget.RecyclerView;

import com.rennotec.lyz.goods.mvp.contract.GoodsListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodsListModule_ProvideLayoutManagerFactory
    implements Factory<RecyclerView.LayoutManager> {
  private final Provider<GoodsListContract.View> viewProvider;

  public GoodsListModule_ProvideLayoutManagerFactory(Provider<GoodsListContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    // The View is requested fresh on every call and the result is not stored, so this factory adds
    // no caching of its own.
    return provideLayoutManager(viewProvider.get());
  }

  public static GoodsListModule_ProvideLayoutManagerFactory create(
      Provider<GoodsListContract.View> viewProvider) {
    return new GoodsListModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static RecyclerView.LayoutManager provideLayoutManager(GoodsListContract.View view) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(
        GoodsListModule.provideLayoutManager(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
