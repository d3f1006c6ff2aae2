/*
 * Injects the presenter into an AdminLoginActivity: injectMembers asks the provider for an
 * AdminLoginPresenter on each call and stores it in the inherited presenter field through the base
 * activity's injector.
 */
package com.rennotec.lyz.goods.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.rennotec.lyz.goods.mvp.presenter.AdminLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdminLoginActivity_MembersInjector implements MembersInjector<AdminLoginActivity> {
    private final Provider<AdminLoginPresenter> mPresenterProvider;


    public AdminLoginActivity_MembersInjector(Provider<AdminLoginPresenter> presenterProvider) {
        mPresenterProvider = presenterProvider;
    }

    public static MembersInjector<AdminLoginActivity> create(Provider<AdminLoginPresenter> presenterProvider) {
        return new AdminLoginActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AdminLoginActivity instance) {
        // Whether get yields a new or a shared presenter depends on the provider's binding.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());

    }
}
