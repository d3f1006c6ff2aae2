/*
 * Dagger component for the admin activity, combining AdminModule bindings, the view given to the
 * builder and whatever the app-wide component exports.
 */
package com.rennotec.lyz.goods.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.rennotec.lyz.goods.di.module.AdminModule;
import com.rennotec.lyz.goods.mvp.contract.AdminContract;
import com.rennotec.lyz.goods.mvp.ui.activity.AdminActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * admin 界面
 */

@ActivityScope
@Component(modules = AdminModule.class, dependencies = AppComponent.class)
public interface AdminComponent {
    void inject(AdminActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Binds the passed view into the graph; Dagger rejects null here.
         */
        @BindsInstance
        Builder view(AdminContract.View view);

        /**
         * Required; build throws IllegalStateException if it was never set.
         */
        Builder appComponent(AppComponent appComponent);

        AdminComponent build();
    }
}
