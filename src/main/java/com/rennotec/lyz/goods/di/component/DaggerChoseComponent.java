/*
 * Builds the object graph for the chose screen. The builder gathers the screen's view and the
 * app-wide AppComponent; initialize links AppComponent-backed providers to a cached model and
 * presenter; inject gives a ChoseActivity its presenter. Each component builds at most one
 * ChoseModel and one ChosePresenter, and the app-wide values are fetched from AppComponent at each
 * request.
 */
package com.rennotec.lyz.goods.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.rennotec.lyz.goods.mvp.contract.ChoseContract;
import com.rennotec.lyz.goods.mvp.model.ChoseModel;
import com.rennotec.lyz.goods.mvp.model.ChoseModel_Factory;
import com.rennotec.lyz.goods.mvp.presenter.ChosePresenter;
import com.rennotec.lyz.goods.mvp.presenter.ChosePresenter_Factory;
import com.rennotec.lyz.goods.mvp.ui.activity.ChoseActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Written in the form Dagger 2.22.1 generates for ChoseComponent.
 */
public final class DaggerChoseComponent implements ChoseComponent {
  /**
   * On each call this adapter asks AppComponent for the repository manager, which the model
   * factory consumes.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * DoubleCheck builds the ChoseModel on the first request and returns that one object from then
   * on.
   */
  private Provider<ChoseModel> choseModelProvider;

  /**
   * Returns the view instance supplied to the builder.
   */
  private Provider<ChoseContract.View> viewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  /**
   * Only the presenter factory uses this, because ChoseActivity receives nothing but its
   * presenter.
   */
  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Cached by DoubleCheck, so all injections through this component share one ChosePresenter.
   */
  private Provider<ChosePresenter> chosePresenterProvider;

  /**
   * Only Builder.build calls this, after it has confirmed both inputs are present.
   */
  private DaggerChoseComponent(AppComponent appComponentParam, ChoseContract.View viewParam) {
    initialize(appComponentParam, viewParam);
  }

  public static ChoseComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final AppComponent appComponentParam, final ChoseContract.View viewParam) {
    // Dependencies are set up before the factories that take them; construction itself waits until
    // the first get.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    // The model factory receives the repository manager, Gson and Application providers.
    this.choseModelProvider = DoubleCheck.provider(ChoseModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(appComponentParam);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
    // Casting the model provider to a raw Provider matches the presenter factory's parameter type;
    // the unchecked warning is suppressed for the method.
    this.chosePresenterProvider = DoubleCheck.provider(ChosePresenter_Factory.create((Provider) choseModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(ChoseActivity activity) {
    // Sets the activity's presenter; repeated calls give the same cached presenter.
    injectChoseActivity(activity);
  }

  private ChoseActivity injectChoseActivity(ChoseActivity instance) {
    // The first get builds the model and then the presenter, drawing the view and the app-level
    // objects from their providers.
    BaseActivity_MembersInjector.injectMPresenter(instance, chosePresenterProvider.get());
    return instance;
  }

  /**
   * Gathers the two mandatory inputs before a component can be built.
   */
  private static final class Builder implements ChoseComponent.Builder {
    private ChoseContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(ChoseContract.View view) {
      // Null is refused immediately with NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null is refused here as well, before build is ever reached.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ChoseComponent build() {
      // A setter that was never called makes build throw IllegalStateException naming the absent
      // type.
      Preconditions.checkBuilderRequirement(view, ChoseContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerChoseComponent(appComponent, view);
    }
  }

  /**
   * Each nested adapter forwards get to one AppComponent accessor, calling it again every time
   * with no caching.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from AppComponent surfaces as a NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Gives the model factory AppComponent's Gson.
   */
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

  /**
   * Shared by the model and presenter factories as their Application source.
   */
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

  /**
   * Supplies the presenter with AppComponent's RxErrorHandler.
   */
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

  /**
   * Supplies the presenter with AppComponent's ImageLoader.
   */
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

  /**
   * Supplies the presenter with AppComponent's AppManager.
   */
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
