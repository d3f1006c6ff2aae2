/*
 * Supplies FaceVerticalActivity's presenter. The component provides a Provider, and injectMembers
 * takes one FaceVerticalPresenter from it and stores it in the activity through
 * BaseActivity_MembersInjector.
 */
package com.rennotec.lyz.goods.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.rennotec.lyz.goods.mvp.presenter.FaceVerticalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FaceVerticalActivity_MembersInjector implements MembersInjector<FaceVerticalActivity> {
  private final Provider<FaceVerticalPresenter> mPresenterProvider;

  public FaceVerticalActivity_MembersInjector(
      Provider<FaceVerticalPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FaceVerticalActivity> create(
      Provider<FaceVerticalPresenter> mPresenterProvider) {
    return new FaceVerticalActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FaceVerticalActivity instance) {
    // get() runs on every injection, so whether instances are shared depends on the scope of the
    // provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
