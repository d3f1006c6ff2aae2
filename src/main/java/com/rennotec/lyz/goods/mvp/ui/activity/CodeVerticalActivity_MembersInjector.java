/*
 * Supplies CodeVerticalActivity's presenter. The component provides a Provider, and injectMembers
 * takes one CodeVerticalPresenter from it and stores it in the activity through
 * BaseActivity_MembersInjector.
 */
package com.rennotec.lyz.goods.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.rennotec.lyz.goods.mvp.presenter.CodeVerticalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CodeVerticalActivity_MembersInjector implements MembersInjector<CodeVerticalActivity> {
  private final Provider<CodeVerticalPresenter> mPresenterProvider;

  public CodeVerticalActivity_MembersInjector(Provider<CodeVerticalPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CodeVerticalActivity> create(
      Provider<CodeVerticalPresenter> mPresenterProvider) {
    return new CodeVerticalActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CodeVerticalActivity instance) {
    // get() runs on every injection, so whether instances are shared depends on the scope of the
    // provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
