/*
 * Supplies the login QR code request. getCodeData passes the caller's parameter map unchanged to a
 * MainService from the repository manager and returns that service's Observable. The injected Gson
 * and Application are never read and are cleared in onDestroy.
 */
package com.rennotec.lyz.goods.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.rennotec.lyz.goods.mvp.contract.IcContract;
import com.rennotec.lyz.goods.mvp.model.api.service.MainService;
import com.rennotec.lyz.goods.mvp.model.data.LoginQRCodeData;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class IcModel extends BaseModel implements IcContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public IcModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<LoginQRCodeData> getCodeData(Map<String, String> map) {
        // The service comes from the repository manager on each call, so this class holds no
        // service reference of its own.
        return mRepositoryManager.obtainRetrofitService(MainService.class).getCodeData(map);
    }


}
