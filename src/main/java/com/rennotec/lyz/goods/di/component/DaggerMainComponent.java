/*
 * Wires the object graph for MainActivity. The builder collects the view and an AppComponent, the
 * constructor runs initialize once to link providers from both sources with the MainModule
 * factories, and inject hands the activity its presenter, layout manager, adapter and image
 * loader. Providers wrapped in DoubleCheck create their object on first get and return that same
 * object for the life of this component. The nested AppComponent adapters are not cached and ask
 * the AppComponent again on every get.
 */
package com.rennotec.lyz.goods.di.component;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.rennotec.lyz.goods.di.module.MainModule_ProvideGoodsListBeanAdapterFactory;
import com.rennotec.lyz.goods.di.module.MainModule_ProvideGoodsListBeanListFactory;
import com.rennotec.lyz.goods.di.module.MainModule_ProvideLayoutManagerFactory;
import com.rennotec.lyz.goods.mvp.contract.MainContract;
import com.rennotec.lyz.goods.mvp.model.MainModel;
import com.rennotec.lyz.goods.mvp.model.MainModel_Factory;
import com.rennotec.lyz.goods.mvp.model.entity.GoodsListBean;
import com.rennotec.lyz.goods.mvp.presenter.MainPresenter;
import com.rennotec.lyz.goods.mvp.presenter.MainPresenter_Factory;
import com.rennotec.lyz.goods.mvp.ui.activity.MainActivity;
import com.rennotec.lyz.goods.mvp.ui.activity.MainActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Written in the form Dagger 2.22.1 generates for MainComponent.
 */
public final class DaggerMainComponent implements MainComponent {
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Cached model: it is created on the first get, and the presenter factory receives this
   * provider, so this component's presenter uses one MainModel.
   */
  private Provider<MainModel> mainModelProvider;

  /**
   * Wraps the view given to the builder, so every get returns that exact instance.
   */
  private Provider<MainContract.View> viewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Both the adapter factory and the presenter factory receive this one cached provider, so the
   * adapter and the presenter hold the same List instance.
   */
  private Provider<List<GoodsListBean>> provideGoodsListBeanListProvider;

  private Provider<RecyclerView.Adapter> provideGoodsListBeanAdapterProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  private Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

  /**
   * Private so that instances come only from Builder.build, which has already rejected a missing
   * view or AppComponent.
   */
  private DaggerMainComponent(AppComponent appComponentParam, MainContract.View viewParam) {
    initialize(appComponentParam, viewParam);
  }

  /**
   * Callers set view and appComponent on the returned builder and then call build, in any order
   * between the two setters.
   */
  public static MainComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory captures provider fields set on earlier lines. For
   * example, the adapter and presenter factories read provideGoodsListBeanListProvider, so it must
   * be assigned before them or they would capture null. No object is created here, only providers.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final AppComponent appComponentParam, final MainContract.View viewParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    // The model is built lazily from the repository manager, Gson and Application providers when
    // the presenter first asks for it.
    this.mainModelProvider = DoubleCheck.provider(MainModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(appComponentParam);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
    this.provideGoodsListBeanListProvider = DoubleCheck.provider(MainModule_ProvideGoodsListBeanListFactory.create());
    this.provideGoodsListBeanAdapterProvider = DoubleCheck.provider(MainModule_ProvideGoodsListBeanAdapterFactory.create(provideGoodsListBeanListProvider));
    // The presenter gets the model, the view, the AppComponent services, and the shared list and
    // adapter providers. Because of DoubleCheck, repeated inject calls on this component hand out
    // the same presenter.
    this.mainPresenterProvider = DoubleCheck.provider(MainPresenter_Factory.create((Provider) mainModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, provideGoodsListBeanListProvider, provideGoodsListBeanAdapterProvider));
    // The layout manager factory depends only on the view, so it needs nothing from the
    // AppComponent.
    this.provideLayoutManagerProvider = DoubleCheck.provider(MainModule_ProvideLayoutManagerFactory.create(viewProvider));
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  /**
   * The get calls here are what first create the model, list, adapter and presenter. The presenter
   * is injected through the base activity injector, and the activity's own fields follow. The
   * image loader is fetched from the AppComponent each time.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mainPresenterProvider.get());
    MainActivity_MembersInjector.injectMLayoutManager(instance, provideLayoutManagerProvider.get());
    MainActivity_MembersInjector.injectMAdapter(instance, provideGoodsListBeanAdapterProvider.get());
    MainActivity_MembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }

  /**
   * Holds the two required inputs until build. Each setter throws NullPointerException at once on
   * a null argument rather than at build time.
   */
  private static final class Builder implements MainComponent.Builder {
    private MainContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(MainContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public MainComponent build() {
      // If either setter was never called, build throws IllegalStateException naming the missing
      // type, so no half-configured component is created.
      Preconditions.checkBuilderRequirement(view, MainContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMainComponent(appComponent, view);
    }
  }

  /**
   * Adapts one AppComponent method to a Provider: each get calls the AppComponent again and throws
   * NullPointerException with the given message if it returns null. The other AppComponent
   * adapters below follow the same pattern for their own methods.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_gson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_application implements Provider<Application> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_imageLoader implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_imageLoader(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
