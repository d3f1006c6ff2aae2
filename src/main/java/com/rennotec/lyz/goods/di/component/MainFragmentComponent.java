/*
 * Fragment-scoped Dagger component for the main fragment; its scoped bindings live as long as this
 * instance.
 */
package com.rennotec.lyz.goods.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.rennotec.lyz.goods.di.module.MainFragmentModule;
import com.rennotec.lyz.goods.mvp.contract.MainFragmentContract;
import com.rennotec.lyz.goods.mvp.ui.fragment.MainFragmentFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = MainFragmentModule.class, dependencies = AppComponent.class)
public interface MainFragmentComponent {
  /**
   * Injects the fragment's fields, so call it before reading any of them.
   */
  void inject(MainFragmentFragment fragment);

  @Component.Builder
  interface Builder {

    /**
     * Binds the view into the graph; null is rejected.
     */
    @BindsInstance
    Builder view(MainFragmentContract.View view);

    /**
     * Must be supplied, or build throws IllegalStateException.
     */
    Builder appComponent(AppComponent appComponent);

    MainFragmentComponent build();
  }
}
