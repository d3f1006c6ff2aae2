/*
 * Stand-in for MVPArms' BaseApplication (com.jess.arms, not served): the manifest's application.
 * Reads the ConfigModule named in the manifest (<meta-data android:name="<class>"
 * android:value="ConfigModule"/>), runs the AppLifecycles it registers, builds the AppComponent
 * and lets the AppManager track the activities.
 */
package com.jess.arms.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.gson.Gson;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import timber.log.Timber;

public class BaseApplication extends Application implements App {
    private ConfigModule mConfigModule;
    private final List<AppLifecycles> mLifecycles = new ArrayList<>();
    private AppComponent mAppComponent;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Only the first meta-data entry whose value is ConfigModule is used in this stub, whereas
        // MVPArms' ManifestParser collects every such module and applies each of them.
        mConfigModule = readConfigModule(base);
        // Only the module's app lifecycles are taken here; MVPArms also applies each module's
        // applyOptions when building the AppComponent, and registers the activity and fragment
        // lifecycles the module injects, none of which this stub calls.
        mConfigModule.injectAppLifecycle(base, mLifecycles);
        for (AppLifecycles lifecycle : mLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        final AppManager appManager = new AppManager(this);
        registerActivityLifecycleCallbacks(new ActivityTracker(appManager));
        final Gson gson = new Gson();
        final IRepositoryManager repositoryManager = new RepositoryManager(this, mConfigModule, gson);
        final RxErrorHandler rxErrorHandler = new RxErrorHandler(this, new RxErrorHandler.ErrorListener() {
            @Override
            public void handleResponseError(Context context, Throwable t) {
                Timber.e(t, "Rx stream error");
            }
        });
        final ImageLoader imageLoader = new ImageLoader();
        final Application application = this;
        mAppComponent = new AppComponent() {
            @Override
            public Application application() {
                return application;
            }

            @Override
            public AppManager appManager() {
                return appManager;
            }

            @Override
            public IRepositoryManager repositoryManager() {
                return repositoryManager;
            }

            @Override
            public RxErrorHandler rxErrorHandler() {
                return rxErrorHandler;
            }

            @Override
            public ImageLoader imageLoader() {
                return imageLoader;
            }

            @Override
            public Gson gson() {
                return gson;
            }
        };
        for (AppLifecycles lifecycle : mLifecycles) {
            lifecycle.onCreate(this);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        for (AppLifecycles lifecycle : mLifecycles) {
            lifecycle.onTerminate(this);
        }
    }

    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    private static ConfigModule readConfigModule(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                for (String key : info.metaData.keySet()) {
                    if ("ConfigModule".equals(info.metaData.get(key))) {
                        return (ConfigModule) Class.forName(key).newInstance();
                    }
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("Unable to read the ConfigModule", e);
        }
        throw new IllegalStateException("No ConfigModule named in the manifest's meta-data");
    }

    /** Feeds the AppManager: created and destroyed activities, and the resumed one. */
    private static final class ActivityTracker implements ActivityLifecycleCallbacks {
        private final AppManager mAppManager;

        ActivityTracker(AppManager appManager) {
            this.mAppManager = appManager;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            mAppManager.addActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            mAppManager.setCurrentActivity(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (mAppManager.getCurrentActivity() == activity) {
                mAppManager.setCurrentActivity(null);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            mAppManager.removeActivity(activity);
        }
    }
}
