/*
 * Fills an IcActivity's injected members. The create factory or the constructor keeps a provider
 * of IcPresenter, and each injectMembers call takes a presenter from it and hands it to the
 * base-activity injector, which sets the activity's presenter field.
 */
package com.rennotec.lyz.goods.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.rennotec.lyz.goods.mvp.presenter.IcPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IcActivity_MembersInjector implements MembersInjector<IcActivity> {
  private final Provider<IcPresenter> mPresenterProvider;

  public IcActivity_MembersInjector(Provider<IcPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IcActivity> create(Provider<IcPresenter> mPresenterProvider) {
    return new IcActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IcActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
