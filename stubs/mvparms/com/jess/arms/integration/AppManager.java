/*
 * Stand-in for MVPArms' AppManager (com.jess.arms, not served): tracks the app's activities
 * (BaseApplication feeds it through ActivityLifecycleCallbacks) and starts or finishes them.
 */
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class AppManager {
    private static volatile AppManager sAppManager;
    private final Application mApplication;
    private final List<Activity> mActivityList = new ArrayList<>();
    private Activity mCurrentActivity;

    public AppManager(Application application) {
        this.mApplication = application;
        sAppManager = this;
    }

    /**
     * This returns null until an AppManager has been constructed, while MVPArms' own getAppManager
     * creates the singleton on its first call.
     */
    public static AppManager getAppManager() {
        return sAppManager;
    }

    public Application getApplication() {
        return mApplication;
    }

    public synchronized void addActivity(Activity activity) {
        if (!mActivityList.contains(activity)) {
            mActivityList.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        mActivityList.remove(activity);
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }

    /** The activity in the foreground (resumed), or null. */
    public synchronized Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public synchronized void setCurrentActivity(Activity activity) {
        this.mCurrentActivity = activity;
    }

    /** The most recently created activity still alive, or null. */
    public synchronized Activity getTopActivity() {
        return mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
    }

    public void startActivity(Intent intent) {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            activity = getTopActivity();
        }
        if (activity != null && !activity.isFinishing()) {
            activity.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApplication.startActivity(intent);
        }
    }

    public void startActivity(Class<?> activityClass) {
        startActivity(new Intent(mApplication, activityClass));
    }

    public void killActivity(Class<?> activityClass) {
        for (Activity activity : snapshot()) {
            if (activity.getClass().equals(activityClass)) {
                activity.finish();
            }
        }
    }

    public void killAll() {
        for (Activity activity : snapshot()) {
            activity.finish();
        }
    }

    private synchronized List<Activity> snapshot() {
        return new ArrayList<>(mActivityList);
    }
}
