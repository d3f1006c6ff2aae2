/*
 * Fills CodeFragment's presenter after construction. The Provider given to the constructor or to
 * the static create factory is asked for a CodePresenter on every injectMembers call. The result
 * goes to BaseFragment_MembersInjector.injectMPresenter for that fragment instance.
 */
package com.rennotec.lyz.goods.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.rennotec.lyz.goods.mvp.presenter.CodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CodeFragment_MembersInjector implements MembersInjector<CodeFragment> {
  private final Provider<CodePresenter> mPresenterProvider;

  public CodeFragment_MembersInjector(Provider<CodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CodeFragment> create(Provider<CodePresenter> mPresenterProvider) {
    return new CodeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CodeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
