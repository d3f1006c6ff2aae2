/*
 * Dagger component for the IC activity, built from IcModule, the supplied view and app-wide
 * bindings.
 */
package com.rennotec.lyz.goods.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.rennotec.lyz.goods.di.module.IcModule;
import com.rennotec.lyz.goods.mvp.contract.IcContract;
import com.rennotec.lyz.goods.mvp.ui.activity.IcActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * ic  界面
 */
@ActivityScope
@Component(modules = IcModule.class, dependencies = AppComponent.class)
public interface IcComponent {
    /**
     * Populates the activity's injected fields before they can be used.
     */
    void inject(IcActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Binds the view instance; Dagger rejects null.
         */
        @BindsInstance
        Builder view(IcContract.View view);

        /**
         * Required; build throws IllegalStateException if it is missing.
         */
        Builder appComponent(AppComponent appComponent);

        IcComponent build();
    }
}
