/*
 * Injects only the presenter into a MainFragmentFragment. create stores one provider, and
 * injectMembers takes a value from it and writes it through the base fragment injector.
 */
package com.rennotec.lyz.goods.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.rennotec.lyz.goods.mvp.presenter.MainFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFragmentFragment_MembersInjector implements MembersInjector<MainFragmentFragment> {
  private final Provider<MainFragmentPresenter> mPresenterProvider;

  public MainFragmentFragment_MembersInjector(Provider<MainFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainFragmentFragment> create(Provider<MainFragmentPresenter> mPresenterProvider) {
      return new MainFragmentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainFragmentFragment instance) {
    // Each injection calls get again, so injecting the same fragment twice may replace its
    // presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
