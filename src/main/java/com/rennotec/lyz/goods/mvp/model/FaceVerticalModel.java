/*
 * Activity-scoped model for face and QR code login requests: getFaceData builds a parameter map
 * from a face image and the stored device id, and getCodeData forwards a caller-supplied map. Both
 * call MainService through a Retrofit service taken from the repository manager.
 */
package com.rennotec.lyz.goods.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.orhanobut.hawk.Hawk;
import com.rennotec.lyz.goods.mvp.contract.FaceVerticalContract;
import com.rennotec.lyz.goods.mvp.model.api.service.MainService;
import com.rennotec.lyz.goods.mvp.model.data.FaceBitmapData;
import com.rennotec.lyz.goods.mvp.model.data.LoginFaceData;
import com.rennotec.lyz.goods.mvp.model.data.LoginQRCodeData;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class FaceVerticalModel extends BaseModel implements FaceVerticalContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FaceVerticalModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<LoginFaceData> getFaceData(FaceBitmapData faceBitmapData) {
        Map<String, String> map = new HashMap<>();
        // Reads base64_image directly, so a null faceBitmapData throws NullPointerException before
        // any request is made.
        map.put("image",faceBitmapData.base64_image);
        // deviceId comes from Hawk storage on every call, not from the argument.
        map.put("deviceId", Hawk.get("deviceId"));
        return mRepositoryManager.obtainRetrofitService(MainService.class).getFaceData(map);
    }

    @Override
    public Observable<LoginQRCodeData> getCodeData(Map<String, String> map) {
        // Unlike getFaceData, no deviceId is added here; the map is sent exactly as passed.
        return mRepositoryManager.obtainRetrofitService(MainService.class).getCodeData(map);
    }
}
