/*
 * Fragment-scoped Dagger component for the code fragment: the builder needs the view and the app
 * component before build.
 */
package com.rennotec.lyz.goods.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.rennotec.lyz.goods.di.module.CodeModule;
import com.rennotec.lyz.goods.mvp.contract.CodeContract;
import com.rennotec.lyz.goods.mvp.ui.fragment.CodeFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = CodeModule.class, dependencies = AppComponent.class)
public interface CodeComponent {
  /**
   * Injects the fragment's fields; call it before using any of them.
   */
  void inject(CodeFragment fragment);

  @Component.Builder
  interface Builder {

    /**
     * The view bound here is the one the graph hands out.
     */
    @BindsInstance
    Builder view(CodeContract.View view);

    Builder appComponent(AppComponent appComponent);

    CodeComponent build();
  }
}
