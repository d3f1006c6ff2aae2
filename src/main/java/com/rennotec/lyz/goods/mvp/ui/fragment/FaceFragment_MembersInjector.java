/*
 * Fills FaceFragment's presenter after construction. The Provider, passed to the constructor or
 * the static create factory, is asked for a FacePresenter on each injectMembers call. That
 * presenter is handed to BaseFragment_MembersInjector.injectMPresenter together with the fragment
 * instance.
 */
package com.rennotec.lyz.goods.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.rennotec.lyz.goods.mvp.presenter.FacePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaceFragment_MembersInjector implements MembersInjector<FaceFragment> {
  private final Provider<FacePresenter> mPresenterProvider;

  public FaceFragment_MembersInjector(Provider<FacePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FaceFragment> create(
      Provider<FacePresenter> mPresenterProvider) {
    return new FaceFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FaceFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
