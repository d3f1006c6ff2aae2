/*
 * Dagger component for the scan-code activity, combining CodeVerticalModule, the given view and
 * app-wide bindings.
 */
package com.rennotec.lyz.goods.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.rennotec.lyz.goods.di.module.CodeVerticalModule;
import com.rennotec.lyz.goods.mvp.contract.CodeVerticalContract;
import com.rennotec.lyz.goods.mvp.ui.activity.CodeVerticalActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 扫码界面
 */

@ActivityScope
@Component(modules = CodeVerticalModule.class, dependencies = AppComponent.class)
public interface CodeVerticalComponent {
    /**
     * Assigns the activity's injected fields; any access before this call sees null.
     */
    void inject(CodeVerticalActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Binds the view into the graph; null is rejected.
         */
        @BindsInstance
        Builder view(CodeVerticalContract.View view);

        /**
         * Must be set, or build throws IllegalStateException.
         */
        Builder appComponent(AppComponent appComponent);

        CodeVerticalComponent build();
    }
}
