/*
 * Builds and injects the object graph for GoodsFragment. A builder collects the fragment's view
 * and the app-wide AppComponent. initialize then wires providers for the model, item list,
 * adapter, presenter and layout manager, and inject hands the results to the fragment's fields.
 * Objects taken from AppComponent are fetched again on every request, while the model, list,
 * adapter, presenter and layout manager are each made once per component instance and then reused.
 * Because of that caching, the fragment and presenter hold the same adapter, and the adapter and
 * presenter draw from the same list provider.
 */
package com.rennotec.lyz.goods.di.component;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.rennotec.lyz.goods.di.module.GoodsModule_ProvideGoodsListBeanAdapterFactory;
import com.rennotec.lyz.goods.di.module.GoodsModule_ProvideGoodsListBeanListFactory;
import com.rennotec.lyz.goods.di.module.GoodsModule_ProvideLayoutManagerFactory;
import com.rennotec.lyz.goods.mvp.contract.GoodsContract;
import com.rennotec.lyz.goods.mvp.model.GoodsModel;
import com.rennotec.lyz.goods.mvp.model.GoodsModel_Factory;
import com.rennotec.lyz.goods.mvp.model.entity.GoodsListBean;
import com.rennotec.lyz.goods.mvp.presenter.GoodsPresenter;
import com.rennotec.lyz.goods.mvp.presenter.GoodsPresenter_Factory;
import com.rennotec.lyz.goods.mvp.ui.fragment.GoodsFragment;
import com.rennotec.lyz.goods.mvp.ui.fragment.GoodsFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Written in the form Dagger 2.22.1 generates for GoodsComponent.
 */
public final class DaggerGoodsComponent implements GoodsComponent {
  /**
   * These AppComponent wrappers hold no value of their own, so each get() asks AppComponent again
   * rather than reusing an earlier result.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Holds one GoodsModel per component, built from the repository manager, Gson and Application
   * providers on first request.
   */
  private Provider<GoodsModel> goodsModelProvider;

  private Provider<GoodsContract.View> viewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * One list per component; the adapter and presenter factories both receive this cached provider,
   * so within this component they get the same list object.
   */
  private Provider<List<GoodsListBean>> provideGoodsListBeanListProvider;

  private Provider<RecyclerView.Adapter> provideGoodsListBeanAdapterProvider;

  private Provider<GoodsPresenter> goodsPresenterProvider;

  private Provider<RecyclerView.LayoutManager> provideLayoutManagerProvider;

  /**
   * Private, so instances come only through builder(); all provider wiring finishes here, before
   * any inject call can run.
   */
  private DaggerGoodsComponent(AppComponent appComponentParam, GoodsContract.View viewParam) {
    initialize(appComponentParam, viewParam);
  }

  /**
   * Each call returns a fresh, empty builder; both view and appComponent must be set on it before
   * build().
   */
  public static GoodsComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider field is assigned before any factory that takes it, since a
   * factory keeps the provider it is given and a field not yet assigned would still be null. For
   * example, the list provider is set before the adapter and presenter providers that use it.
   * Nothing is constructed here; objects are created lazily on the first get().
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final AppComponent appComponentParam, final GoodsContract.View viewParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    // DoubleCheck makes the first get() build the model and every later get() return that same
    // one, with locking so concurrent first calls still yield a single instance.
    this.goodsModelProvider = DoubleCheck.provider(GoodsModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Wraps the builder's view, already checked non-null, so every get() returns that exact
    // object.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(appComponentParam);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
    this.provideGoodsListBeanListProvider = DoubleCheck.provider(GoodsModule_ProvideGoodsListBeanListFactory.create());
    this.provideGoodsListBeanAdapterProvider = DoubleCheck.provider(GoodsModule_ProvideGoodsListBeanAdapterFactory.create(provideGoodsListBeanListProvider));
    // The model provider is passed as a raw Provider; the unchecked and rawtypes suppression on
    // this method covers that cast. Reusing the cached adapter and list providers here is what
    // lets the presenter share them with the fragment.
    this.goodsPresenterProvider = DoubleCheck.provider(GoodsPresenter_Factory.create((Provider) goodsModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, provideGoodsListBeanAdapterProvider, provideGoodsListBeanListProvider));
    // The layout manager is built from the view provider only and, once made, is reused for the
    // life of this component.
    this.provideLayoutManagerProvider = DoubleCheck.provider(GoodsModule_ProvideLayoutManagerFactory.create(viewProvider));
  }

  @Override
  public void inject(GoodsFragment fragment) {
    injectGoodsFragment(fragment);
  }

  /**
   * The presenter is resolved first, and building it also creates the list and adapter, so the
   * adapter injected afterwards is that same cached instance. The fragment is returned for
   * chaining, though inject ignores the result.
   */
  private GoodsFragment injectGoodsFragment(GoodsFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, goodsPresenterProvider.get());
    GoodsFragment_MembersInjector.injectMLayoutManager(instance, provideLayoutManagerProvider.get());
    GoodsFragment_MembersInjector.injectMAdapter(instance, provideGoodsListBeanAdapterProvider.get());
    GoodsFragment_MembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
    return instance;
  }

  /**
   * Setters may be called in any order, and a second call to either replaces the earlier value.
   */
  private static final class Builder implements GoodsComponent.Builder {
    private GoodsContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(GoodsContract.View view) {
      // Null is rejected at once with a NullPointerException instead of surfacing later in
      // build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public GoodsComponent build() {
      // If either input was never set, build() throws an IllegalStateException naming the missing
      // type rather than creating a half-wired component.
      Preconditions.checkBuilderRequirement(view, GoodsContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerGoodsComponent(appComponent, view);
    }
  }

  /**
   * Forwards get() to the matching AppComponent method; a null result becomes a
   * NullPointerException with the message below, raised when the value is first needed, not when
   * the component is built.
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

    /**
     * Like the other wrappers, a null from AppComponent here fails only when the presenter is
     * first built, during inject.
     */
    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
