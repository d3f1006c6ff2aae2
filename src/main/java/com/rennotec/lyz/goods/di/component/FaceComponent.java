/*
 * Fragment-scoped Dagger component for the face-scan fragment; its scoped bindings last as long as
 * the built instance.
 */
package com.rennotec.lyz.goods.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.rennotec.lyz.goods.di.module.FaceModule;
import com.rennotec.lyz.goods.mvp.contract.FaceContract;
import com.rennotec.lyz.goods.mvp.ui.fragment.FaceFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 扫脸
 */

@FragmentScope
@Component(modules = FaceModule.class, dependencies = AppComponent.class)
public interface FaceComponent {

    /**
     * Fills the fragment's injected fields, so it must run before they are used.
     */
    void inject(FaceFragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * Supplies the view that FaceModule bindings receive.
         */
        @BindsInstance
        Builder view(FaceContract.View view);

        Builder appComponent(AppComponent appComponent);

        FaceComponent build();
    }
}
