/*
 * Activity-scoped model that fetches QR code login data: getCodeData forwards the caller's map to
 * MainService through a Retrofit service obtained from the repository manager inherited from
 * BaseModel.
 */
package com.rennotec.lyz.goods.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.rennotec.lyz.goods.mvp.contract.CodeVerticalContract;
import com.rennotec.lyz.goods.mvp.model.api.service.MainService;
import com.rennotec.lyz.goods.mvp.model.data.LoginQRCodeData;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class CodeVerticalModel extends BaseModel implements CodeVerticalContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CodeVerticalModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // getCodeData reads neither of these fields, only mRepositoryManager.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<LoginQRCodeData> getCodeData(Map<String, String> map) {
        // The map is passed as given, with no keys added here, so callers must supply every
        // request parameter.
        return mRepositoryManager.obtainRetrofitService(MainService.class).getCodeData(map);
    }
}
