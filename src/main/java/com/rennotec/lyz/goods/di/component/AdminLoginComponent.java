/*
 * Dagger component for the admin login activity; each built instance holds its own copy of
 * activity-scoped bindings.
 */
package com.rennotec.lyz.goods.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.rennotec.lyz.goods.di.module.AdminLoginModule;
import com.rennotec.lyz.goods.mvp.contract.AdminLoginContract;
import com.rennotec.lyz.goods.mvp.ui.activity.AdminLoginActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 管理员密码登录
 */

@ActivityScope
@Component(modules = AdminLoginModule.class, dependencies = AppComponent.class)
public interface AdminLoginComponent {
    /**
     * Populates the activity's injected fields, so call it before they are read.
     */
    void inject(AdminLoginActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Makes this view injectable by AdminLoginModule providers and constructors.
         */
        @BindsInstance
        Builder view(AdminLoginContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Fails if the view or app component was not supplied.
         */
        AdminLoginComponent build();
    }
}
