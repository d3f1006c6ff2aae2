/*
 * Implements the choose screen's model. upData forwards the caller's map unchanged to MainService
 * and returns its Observable. Gson and Application are field-injected and cleared in onDestroy.
 */
package com.rennotec.lyz.goods.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.rennotec.lyz.goods.mvp.contract.ChoseContract;
import com.rennotec.lyz.goods.mvp.model.api.service.MainService;
import com.rennotec.lyz.goods.mvp.model.base.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ChoseModel extends BaseModel implements ChoseContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ChoseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
    /** 更新后台*/
    @Override
    public Observable<BaseBean> upData(Map<String, String> map) {
        // Uses MainService rather than a dedicated service, so any change to MainService.upData
        // affects this model too.
        return mRepositoryManager.obtainRetrofitService(MainService.class).upData(map);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs before the fields are nulled; after this, the model holds neither
        // reference.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
