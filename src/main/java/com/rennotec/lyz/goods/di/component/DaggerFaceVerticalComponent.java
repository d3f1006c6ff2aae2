/*
 * Provides a FaceVerticalActivity with its presenter, built from a parent AppComponent and a
 * FaceVerticalContract.View given to the nested Builder. build() stops unless both are set, then
 * the private constructor calls initialize, which creates every provider exactly once. inject
 * reads a FaceVerticalPresenter from a cached provider and writes it into the activity's presenter
 * field. Six nested adapters forward AppComponent accessors and reject null results. The presenter
 * and its FaceVerticalModel are created on the first inject and then kept for the lifetime of the
 * component, so every injected activity shares them.
 */
package com.rennotec.lyz.goods.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.rennotec.lyz.goods.mvp.contract.FaceVerticalContract;
import com.rennotec.lyz.goods.mvp.model.FaceVerticalModel;
import com.rennotec.lyz.goods.mvp.model.FaceVerticalModel_Factory;
import com.rennotec.lyz.goods.mvp.presenter.FaceVerticalPresenter;
import com.rennotec.lyz.goods.mvp.presenter.FaceVerticalPresenter_Factory;
import com.rennotec.lyz.goods.mvp.ui.activity.FaceVerticalActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Written in the form Dagger 2.22.1 generates for FaceVerticalComponent.
 */
public final class DaggerFaceVerticalComponent implements FaceVerticalComponent {
  /**
   * Like every provider field here, it is set once in initialize and not changed later.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * DoubleCheck makes this a per-component single instance: it is created on the first get() and
   * then returned unchanged.
   */
  private Provider<FaceVerticalModel> faceVerticalModelProvider;

  /**
   * Always returns the view that the Builder was given.
   */
  private Provider<FaceVerticalContract.View> viewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Also cached, so each activity injected through this component gets the same presenter.
   */
  private Provider<FaceVerticalPresenter> faceVerticalPresenterProvider;

  /**
   * Only Builder.build() calls this, after both inputs have been validated.
   */
  private DaggerFaceVerticalComponent(AppComponent appComponentParam, FaceVerticalContract.View viewParam) {
    initialize(appComponentParam, viewParam);
  }

  /**
   * Set view and appComponent on the returned builder before calling build(), or it throws.
   */
  public static FaceVerticalComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final AppComponent appComponentParam, final FaceVerticalContract.View viewParam) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(appComponentParam);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(appComponentParam);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(appComponentParam);
    // Depends on the repository manager, Gson and Application adapters created above, which is why
    // they come first.
    this.faceVerticalModelProvider = DoubleCheck.provider(FaceVerticalModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(appComponentParam);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(appComponentParam);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(appComponentParam);
    // The raw cast of the model provider, permitted by the SuppressWarnings, removes its type
    // argument for this call. The presenter shares the cached model and the same application
    // adapter that the model uses.
    this.faceVerticalPresenterProvider = DoubleCheck.provider(FaceVerticalPresenter_Factory.create((Provider) faceVerticalModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(FaceVerticalActivity activity) {
    injectFaceVerticalActivity(activity);
  }

  private FaceVerticalActivity injectFaceVerticalActivity(FaceVerticalActivity instance) {
    // The first injection creates the presenter and its model. Every later injection, even into a
    // different activity instance, receives that same presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, faceVerticalPresenterProvider.get());
    return instance;
  }

  /**
   * Stores the two mandatory inputs. Passing null throws NullPointerException at once, and calling
   * a setter again replaces the earlier value.
   */
  private static final class Builder implements FaceVerticalComponent.Builder {
    private FaceVerticalContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(FaceVerticalContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public FaceVerticalComponent build() {
      // IllegalStateException if view was never given. appComponent is checked afterwards, so with
      // both missing the view is reported.
      Preconditions.checkBuilderRequirement(view, FaceVerticalContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFaceVerticalComponent(appComponent, view);
    }
  }

  /**
   * Unscoped: each get() asks appComponent.repositoryManager() again and throws
   * NullPointerException with this message if it returns null. The other five adapters apply the
   * same rule to their own accessor.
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
