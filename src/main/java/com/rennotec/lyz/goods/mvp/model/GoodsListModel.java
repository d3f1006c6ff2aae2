/*
 * Activity-scoped model for goods listing and purchase requests to GoodsService. getGoodsList
 * forwards a caller map, while getGoodsBuy, getGoodsCode and getSuccess each build a fresh map
 * from a GoodsListBean, a customer id and the device id read from Hawk. All requests go through a
 * Retrofit service obtained from the repository manager inherited from BaseModel.
 */
package com.rennotec.lyz.goods.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.orhanobut.hawk.Hawk;
import com.rennotec.lyz.goods.mvp.contract.GoodsListContract;
import com.rennotec.lyz.goods.mvp.model.api.service.GoodsService;
import com.rennotec.lyz.goods.mvp.model.data.GoodsListData;
import com.rennotec.lyz.goods.mvp.model.data.MoneyCodeResult;
import com.rennotec.lyz.goods.mvp.model.data.MoneyScoreData;
import com.rennotec.lyz.goods.mvp.model.data.SuccessData;
import com.rennotec.lyz.goods.mvp.model.entity.GoodsListBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

@ActivityScope
public class GoodsListModel extends BaseModel implements GoodsListContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public GoodsListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<GoodsListData> getGoodsList(Map<String, String> map) {
        // Logs a fixed message at error level on each call, before the request is made.
        Timber.e("GoodsModel");
        return mRepositoryManager.obtainRetrofitService(GoodsService.class).getGoodsList(map);
    }

    @Override
    public Observable<MoneyScoreData> getGoodsBuy(GoodsListBean goodsListBean,String customerId) {
        Map<String,String> map = new HashMap<>();
        map.put("customerId", customerId);
        // deviceId is read from Hawk storage on each call, not passed in by the caller.
        map.put("deviceId", Hawk.get("deviceId"));
        map.put("goodsId",goodsListBean.id);
        // sum is always the literal "1" and is not taken from any argument.
        map.put("sum","1");
        map.put("type",goodsListBean.type);
        // Concatenating with an empty string turns code into text whatever its type, so 42 becomes
        // "42"; a null reference would become "null".
        map.put("code",""+goodsListBean.code);
        return mRepositoryManager.obtainRetrofitService(GoodsService.class).getGoodsBuy(map);
    }

    /**
     * customerId and status are forwarded unchanged.
     */
    @Override
    public Observable<MoneyCodeResult> getGoodsCode(GoodsListBean goodsListBean, String customerId,String status) {
        Map<String,String> map = new HashMap<>();
        map.put("customerId", customerId);
        map.put("deviceId", Hawk.get("deviceId"));
        map.put("code",""+goodsListBean.code);
        map.put("goodsId",goodsListBean.id);
        map.put("status",status);
        // Posts to getGoodsBuyCode, not getGoodsBuy, with status added to the map.
        return mRepositoryManager.obtainRetrofitService(GoodsService.class).getGoodsBuyCode(map);
    }

    @Override
    public Observable<SuccessData> getSuccess(String isSuccess, GoodsListBean goodsListBean, String customerId) {
        Map<String,String> map = new HashMap<>();
        map.put("code",""+goodsListBean.code);
        map.put("customerId",customerId);
        map.put("deviceId", Hawk.get("deviceId"));
        // outTradeNo and state are fixed values here; only code, customerId, deviceId and
        // isSuccess vary with the call.
        map.put("outTradeNo","");
        map.put("state","1");
        map.put("isSuccess",isSuccess);
        return mRepositoryManager.obtainRetrofitService(GoodsService.class).getSuccess(map);
    }
}
