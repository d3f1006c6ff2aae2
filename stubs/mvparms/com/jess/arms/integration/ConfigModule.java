/*
 * Stand-in for MVPArms' ConfigModule (com.jess.arms, not served; own design): the app's
 * configuration, named in the manifest by a <meta-data> whose value is "ConfigModule".
 */
package com.jess.arms.integration;

import android.content.Context;

import com.jess.arms.base.delegate.AppLifecycles;

import java.util.List;

public interface ConfigModule {
    /** The backend's base URL; asked each time a Retrofit service is obtained. */
    String baseUrl(Context context);

    void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles);
}
