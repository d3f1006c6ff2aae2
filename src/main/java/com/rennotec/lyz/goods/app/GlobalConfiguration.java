/*
 * Supplies the framework's global settings: the base URL is read from Hawk, and AppLifecyclesImpl
 * is registered so that its startup work runs.
 */
package com.rennotec.lyz.goods.app;

import android.content.Context;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.integration.ConfigModule;
import com.orhanobut.hawk.Hawk;
import com.rennotec.lyz.goods.mvp.model.api.Api;

import java.util.List;

/**
 * App 的全局配置，由 AndroidManifest 的 meta-data（value="ConfigModule"）声明
 */
public final class GlobalConfiguration implements ConfigModule {

    /**
     * 服务器地址：管理员设置的 server_address，未设置时为 Api.BASE_URL。每次取服务时读取，改后即生效
     */
    @Override
    public String baseUrl(Context context) {
        return Hawk.get("server_address", Api.BASE_URL);
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // Adding the instance to this list is what makes the framework call
        // AppLifecyclesImpl.onCreate when the application starts.
        lifecycles.add(new AppLifecyclesImpl());
    }
}
