/*
 * Supplies ChoseActivity's presenter. The component hands in a Provider, and injectMembers takes
 * one ChosePresenter from it and stores it in the activity through BaseActivity_MembersInjector.
 */
package com.rennotec.lyz.goods.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.rennotec.lyz.goods.mvp.presenter.ChosePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChoseActivity_MembersInjector implements MembersInjector<ChoseActivity> {
  private final Provider<ChosePresenter> mPresenterProvider;

  public ChoseActivity_MembersInjector(Provider<ChosePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChoseActivity> create(Provider<ChosePresenter> mPresenterProvider) {
    return new ChoseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChoseActivity instance) {
    // get() is called on every injection, so whether activities share a presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
