/*
 * Dagger component for the goods list activity; each instance keeps its own activity-scoped
 * bindings.
 */
package com.rennotec.lyz.goods.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.rennotec.lyz.goods.di.module.GoodsListModule;
import com.rennotec.lyz.goods.mvp.contract.GoodsListContract;
import com.rennotec.lyz.goods.mvp.ui.activity.GoodsListActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * 商品列表
 */

@ActivityScope
@Component(modules = GoodsListModule.class, dependencies = AppComponent.class)
public interface GoodsListComponent {
    /**
     * Fills the activity's injected fields, which stay null until this call.
     */
    void inject(GoodsListActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * Binds the given view into the graph; null is rejected.
         */
        @BindsInstance
        Builder view(GoodsListContract.View view);

        /**
         * Must be set before build, or build throws IllegalStateException.
         */
        Builder appComponent(AppComponent appComponent);

        GoodsListComponent build();
    }
}
