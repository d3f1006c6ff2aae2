/*
 * Dagger component for the main activity, combining MainModule, the given view and the app
 * component's exports.
 */
package com.rennotec.lyz.goods.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.rennotec.lyz.goods.di.module.MainModule;
import com.rennotec.lyz.goods.mvp.contract.MainContract;
import com.rennotec.lyz.goods.mvp.ui.activity.MainActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MainModule.class, dependencies = AppComponent.class)
public interface MainComponent {
  /**
   * Fills the activity's injected fields; they are null until this runs.
   */
  void inject(MainActivity activity);

  @Component.Builder
  interface Builder {

    /**
     * Binds the view so MainModule dependents can request it.
     */
    @BindsInstance
    Builder view(MainContract.View view);

    Builder appComponent(AppComponent appComponent);

    MainComponent build();
  }
}
