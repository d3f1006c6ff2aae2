/*
 * Stand-in for MVPArms' RepositoryManager (com.jess.arms, not served): Retrofit (RxJava2 + Gson)
 * services on the base URL the ConfigModule gives at the time; one Retrofit per base URL.
 */
package com.jess.arms.integration;

import android.content.Context;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RepositoryManager implements IRepositoryManager {
    private final Context mContext;
    private final ConfigModule mConfigModule;
    private final Gson mGson;
    private final OkHttpClient mClient = new OkHttpClient();
    private final Map<String, Retrofit> mRetrofits = new HashMap<>();

    public RepositoryManager(Context context, ConfigModule configModule, Gson gson) {
        this.mContext = context;
        this.mConfigModule = configModule;
        this.mGson = gson;
    }

    @Override
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        String url = mConfigModule.baseUrl(mContext);
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        Retrofit retrofit = mRetrofits.get(url);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(mClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(mGson))
                    .build();
            mRetrofits.put(url, retrofit);
        }
        // MVPArms' RepositoryManager uses one injected Retrofit and caches each service by class,
        // while this stub keys Retrofits by base URL and calls create on every request.
        return retrofit.create(service);
    }
}
