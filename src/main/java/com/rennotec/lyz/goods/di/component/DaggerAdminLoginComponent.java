/*
 * Builds the object graph for the admin login screen. The builder takes the screen's view and the
 * app-wide AppComponent; initialize chains providers from AppComponent through the model to the
 * presenter; inject sets only the presenter on an AdminLoginActivity. The model and the presenter
 * are created once per component, while the app-wide values are read from AppComponent on each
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
import com.rennotec.lyz.goods.mvp.contract.AdminLoginContract;
import com.rennotec.lyz.goods.mvp.model.AdminLoginModel;
import com.rennotec.lyz.goods.mvp.model.AdminLoginModel_Factory;
import com.rennotec.lyz.goods.mvp.presenter.AdminLoginPresenter;
import com.rennotec.lyz.goods.mvp.presenter.AdminLoginPresenter_Factory;
import com.rennotec.lyz.goods.mvp.ui.activity.AdminLoginActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Written in the form Dagger 2.22.1 generates for AdminLoginComponent.
 */
public final class DaggerAdminLoginComponent implements AdminLoginComponent {
  /**
   * Reads the repository manager from AppComponent whenever asked; the model factory is its only
   * user.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * DoubleCheck makes this lazy and single: the AdminLoginModel is built on the first get and the
   * same object is returned afterwards.
   */
  private Provider<AdminLoginModel> adminLoginModelProvider;

  /**
   * Returns the exact view passed to the builder, never a new one.
   */
  private Provider<AdminLoginContract.View> viewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  /**
   * Passed only to the presenter factory, because this screen has no AppManager field of its own
   * to inject.
   */
  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * The presenter is cached too, so injecting several times through one component hands out one
   * shared AdminLoginPresenter.
   */
  private Provider<AdminLoginPresenter> adminLoginPresenterProvider;

  /**
   * Reachable only through Builder.build, so both inputs are already checked when initialize runs.
   */
  private DaggerAdminLoginComponent(AppComponent appComponentParam, AdminLoginContract.View viewParam) {
    initialize(appComponentParam, viewParam);
  }

  public static AdminLoginComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final AppComponent appComponentParam, final AdminLoginContract.View viewParam) {
    // Providers are created in dependency order, since each factory receives the providers it
    // needs when it is created; no object is built yet.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    this.adminLoginModelProvider = DoubleCheck.provider(AdminLoginModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(appComponentParam);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
    // The raw cast lets the model provider fit the presenter factory's expected provider type;
    // unchecked and raw warnings are suppressed on the method.
    this.adminLoginPresenterProvider = DoubleCheck.provider(AdminLoginPresenter_Factory.create((Provider) adminLoginModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(AdminLoginActivity activity) {
    // Only the presenter field is set; injecting again reuses the presenter this component already
    // built.
    injectAdminLoginActivity(activity);
  }

  private AdminLoginActivity injectAdminLoginActivity(AdminLoginActivity instance) {
    // The first get triggers the model build, then the presenter build, each drawing its
    // dependencies from the providers set up in initialize.
    BaseActivity_MembersInjector.injectMPresenter(instance, adminLoginPresenterProvider.get());
    return instance;
  }

  /**
   * Holds the view and the AppComponent until build; both are mandatory.
   */
  private static final class Builder implements AdminLoginComponent.Builder {
    private AdminLoginContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(AdminLoginContract.View view) {
      // A null view is rejected here with NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent is likewise rejected immediately.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public AdminLoginComponent build() {
      // If either setter was skipped, build throws IllegalStateException naming the missing type
      // instead of creating a half-wired component.
      Preconditions.checkBuilderRequirement(view, AdminLoginContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAdminLoginComponent(appComponent, view);
    }
  }

  /**
   * The nested adapters below wrap one AppComponent accessor each and call it on every get, with
   * no caching of their own.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null result is turned into a NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Hands the model factory the Gson from AppComponent.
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
   * The Application provider is shared by both the model and presenter factories.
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
   * Provides the presenter with the RxErrorHandler from AppComponent.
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
   * Provides the presenter with the ImageLoader from AppComponent.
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
   * Provides the presenter with the AppManager from AppComponent.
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
