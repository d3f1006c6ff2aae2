/*
 * Dagger component for the goods-dispensing activity, built from ChoseModule, the supplied view
 * and the app-wide component's exports.
 */
package com.rennotec.lyz.goods.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.rennotec.lyz.goods.di.module.ChoseModule;
import com.rennotec.lyz.goods.mvp.contract.ChoseContract;
import com.rennotec.lyz.goods.mvp.ui.activity.ChoseActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 商品出货
 */

@ActivityScope
@Component(modules = ChoseModule.class, dependencies = AppComponent.class)
public interface ChoseComponent {
    /**
     * Fills the activity's injected fields; those fields stay null until this runs.
     */
    void inject(ChoseActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Binds the view instance so dependents can request it.
         */
        @BindsInstance
        Builder view(ChoseContract.View view);

        Builder appComponent(AppComponent appComponent);

        ChoseComponent build();
    }
}
