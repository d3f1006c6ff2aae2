/*
 * Implements the admin model's single lookup. getServerAddress wraps the main board id in a
 * request map and returns the AdminService Observable taken from the repository manager. Gson and
 * Application are field-injected after construction and released in onDestroy.
 */
package com.rennotec.lyz.goods.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.rennotec.lyz.goods.mvp.contract.AdminContract;
import com.rennotec.lyz.goods.mvp.model.api.service.AdminService;
import com.rennotec.lyz.goods.mvp.model.entity.ServerAddressDataBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class AdminModel extends BaseModel implements AdminContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AdminModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ServerAddressDataBean> getServerAddress(String mainBoardId) {
        // The key must read mainBoardId; the service receives the map as built here, with no other
        // entries.
        Map<String, String> map = new HashMap<>();
        map.put("mainBoardId", mainBoardId);
        // The call is made only when the caller subscribes, and threading is left to the caller.
        return mRepositoryManager.obtainRetrofitService(AdminService.class).getServerAddress(map);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first; then the injected references are dropped so the model no
        // longer holds the Application.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
