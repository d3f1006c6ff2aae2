/*
 * Factory producing MainModule's layout manager: get() fetches the View from viewProvider and
 * passes it to the module method, which builds a new five-column grid on each call. A null result
 * is rejected.
 */
package com.rennotec.lyz.goods.di.module;

import android.support.v7.widget.RecyclerView;

import com.rennotec.lyz.goods.mvp.contract.MainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideLayoutManagerFactory
    implements Factory<RecyclerView.LayoutManager> {
  private final Provider<MainContract.View> viewProvider;

  public MainModule_ProvideLayoutManagerFactory(Provider<MainContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    // The View is requested fresh on every call and the result is not stored, so this factory adds
    // no caching.
    return provideLayoutManager(viewProvider.get());
  }

  public static MainModule_ProvideLayoutManagerFactory create(
      Provider<MainContract.View> viewProvider) {
    return new MainModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static RecyclerView.LayoutManager provideLayoutManager(MainContract.View view) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(
        MainModule.provideLayoutManager(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
