/*
 * Dagger component for the home selection activity, combining HomeModule, the passed view and the
 * app component.
 */
package com.rennotec.lyz.goods.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.rennotec.lyz.goods.di.module.HomeModule;
import com.rennotec.lyz.goods.mvp.contract.HomeContract;
import com.rennotec.lyz.goods.mvp.ui.activity.HomeActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 选择页面
 */

@ActivityScope
@Component(modules = HomeModule.class, dependencies = AppComponent.class)
public interface HomeComponent {
    /**
     * Assigns the activity's injected fields; call it before using them.
     */
    void inject(HomeActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The view bound here is handed to HomeModule dependents.
         */
        @BindsInstance
        Builder view(HomeContract.View view);

        Builder appComponent(AppComponent appComponent);

        HomeComponent build();
    }
}
