/*
 * Dagger component for the face-scan activity, built from FaceVerticalModule, the passed view and
 * the app component's exports.
 */
package com.rennotec.lyz.goods.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.rennotec.lyz.goods.di.module.FaceVerticalModule;
import com.rennotec.lyz.goods.mvp.contract.FaceVerticalContract;
import com.rennotec.lyz.goods.mvp.ui.activity.FaceVerticalActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 扫脸界面
 */

@ActivityScope
@Component(modules = FaceVerticalModule.class, dependencies = AppComponent.class)
public interface FaceVerticalComponent {
    /**
     * Populates the activity's injected fields; until this runs they remain unset.
     */
    void inject(FaceVerticalActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Binds the view instance into the graph.
         */
        @BindsInstance
        Builder view(FaceVerticalContract.View view);

        /**
         * Required dependency; build fails with IllegalStateException without it.
         */
        Builder appComponent(AppComponent appComponent);

        FaceVerticalComponent build();
    }
}
