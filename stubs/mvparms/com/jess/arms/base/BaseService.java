/* Stand-in for MVPArms' BaseService (com.jess.arms, not served): an unbound Service that calls init() on create. */
package com.jess.arms.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.jess.arms.integration.EventBusManager;

public abstract class BaseService extends Service {

    public abstract void init();

    @Override
    public void onCreate() {
        super.onCreate();
        EventBusManager.register(this);
        init();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.unregister(this);
    }
}
