/*
 * Retrofit interface for the goods flow: listing channels, requesting a payment code, redeeming
 * points and checking a purchase result. Each call is a form-encoded POST whose map entries become
 * form fields, and each returns a cold Observable, so the request is sent only when it is
 * subscribed to.
 */
package com.rennotec.lyz.goods.mvp.model.api.service;

import com.rennotec.lyz.goods.mvp.model.api.Api;
import com.rennotec.lyz.goods.mvp.model.data.GoodsListData;
import com.rennotec.lyz.goods.mvp.model.data.MoneyCodeResult;
import com.rennotec.lyz.goods.mvp.model.data.MoneyScoreData;
import com.rennotec.lyz.goods.mvp.model.data.SuccessData;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The points-redemption and purchase-check calls parse into types with no fields beyond err_code
 * and err_msg, so only those two values come back from them.
 */
public interface GoodsService {
    //获取货道列表
    @FormUrlEncoded
    @POST(Api.GOODS)
    Observable<GoodsListData> getGoodsList(@FieldMap Map<String, String> maps
    );

    //获取支付码
    @FormUrlEncoded
    @POST(Api.MONEYCODE)
    Observable<MoneyCodeResult> getGoodsBuyCode(@FieldMap Map<String, String> map
    );


    //积分兑换领取
    @FormUrlEncoded
    @POST(Api.moneyScore)
    Observable<MoneyScoreData> getGoodsBuy(@FieldMap Map<String, String> map
    );


    //购买商品成功查询
    @FormUrlEncoded
    @POST(Api.SUCCESS)
    Observable<SuccessData> getSuccess(@FieldMap Map<String, String> map
    );
}
