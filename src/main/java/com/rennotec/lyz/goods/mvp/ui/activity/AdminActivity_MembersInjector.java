/*
 * Gives an AdminActivity its two injected members. injectMembers gets an AdminPresenter and an
 * AppManager from their providers. It passes the presenter to the BaseActivity injector for the
 * inherited mPresenter field, and assigns the AppManager directly to the activity's own field.
 */
package com.rennotec.lyz.goods.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.integration.AppManager;
import com.rennotec.lyz.goods.mvp.presenter.AdminPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class AdminActivity_MembersInjector implements MembersInjector<AdminActivity> {
  private final Provider<AdminPresenter> mPresenterProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public AdminActivity_MembersInjector(
      Provider<AdminPresenter> mPresenterProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MembersInjector<AdminActivity> create(
      Provider<AdminPresenter> mPresenterProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new AdminActivity_MembersInjector(mPresenterProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(AdminActivity instance) {
    // The presenter field is declared in BaseActivity, so that class's injector sets it rather
    // than this one.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  public static void injectMAppManager(AdminActivity instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
