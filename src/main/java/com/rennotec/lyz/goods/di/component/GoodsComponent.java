/*
 * Fragment-scoped Dagger component for the goods fragment, joining GoodsModule, the supplied view
 * and app-wide bindings.
 */
package com.rennotec.lyz.goods.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.rennotec.lyz.goods.di.module.GoodsModule;
import com.rennotec.lyz.goods.mvp.contract.GoodsContract;
import com.rennotec.lyz.goods.mvp.ui.fragment.GoodsFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = GoodsModule.class, dependencies = AppComponent.class)
public interface GoodsComponent {
  /**
   * Injects the fragment's fields; call it before they are read.
   */
  void inject(GoodsFragment fragment);

  @Component.Builder
  interface Builder {

    /**
     * Binds the view so dependents can receive it.
     */
    @BindsInstance
    Builder view(GoodsContract.View view);

    Builder appComponent(AppComponent appComponent);

    GoodsComponent build();
  }
}
