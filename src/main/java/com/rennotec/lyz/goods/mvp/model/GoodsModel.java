/*
 * Builds request parameter maps for the goods list, purchase, payment-code and result-report
 * calls, then hands each map to a GoodsService that the repository manager supplies through
 * Retrofit. Each method returns the service's Observable unchanged, so nothing goes over the
 * network until the caller subscribes. The request methods never read the injected Gson or
 * Application, and onDestroy clears both.
 */
package com.rennotec.lyz.goods.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.orhanobut.hawk.Hawk;
import com.rennotec.lyz.goods.mvp.contract.GoodsContract;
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

@FragmentScope
public class GoodsModel extends BaseModel implements GoodsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public GoodsModel(IRepositoryManager repositoryManager) {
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
        Timber.e("GoodsModel");
        // The caller's map goes to the service untouched, so the caller owns every key and value
        // in this request.
        return mRepositoryManager.obtainRetrofitService(GoodsService.class).getGoodsList(map);
    }

    @Override
    public Observable<MoneyScoreData> getGoodsBuy(GoodsListBean bean,String customerId) {
        // The purchase always asks for a quantity of one, because sum is fixed to "1". It reads
        // the device id from Hawk storage and takes the goods id, type and code from the bean.
        Map<String, String> map = new HashMap<String, String>();
        map.put("customerId", customerId);
        map.put("deviceId", Hawk.get("deviceId"));
        map.put("goodsId", bean.id);
        map.put("sum", "1");
        map.put("type", bean.type);
        // Appending an empty string turns code into its text form whatever its declared type; an
        // object reference holding null would be sent as the text null.
        map.put("code",bean.code +"");
        return mRepositoryManager.obtainRetrofitService(GoodsService.class).getGoodsBuy(map);
    }

    @Override
    public Observable<MoneyCodeResult> getGoodsCode(GoodsListBean bean,String customerId,String type) {
        // The code request sends the caller's type argument under the key status, next to the
        // bean's code and id and the stored device id.
        Map<String, String> map = new HashMap<String, String>();
        map.put("customerId", customerId);
        map.put("deviceId", Hawk.get("deviceId"));
        map.put("code", bean.code+"");
        map.put("goodsId", bean.id );
        map.put("status", type );
        return mRepositoryManager.obtainRetrofitService(GoodsService.class).getGoodsBuyCode(map);
    }

    @Override
    public Observable<SuccessData> getSuccess(String success,GoodsListBean bean,String customerId) {
        // The result report fixes state to "1" and passes the caller's success string through as
        // isSuccess; the bean contributes only its code.
        Map<String, String> map = new HashMap<String, String>();
        map.put("code", bean.code +"");
        map.put("customerId", customerId);
        map.put("deviceId", Hawk.get("deviceId"));
        map.put("outTradeNo", "");
        map.put("state", "1");
        map.put("isSuccess", success);
        return mRepositoryManager.obtainRetrofitService(GoodsService.class).getSuccess(map);
    }
}
