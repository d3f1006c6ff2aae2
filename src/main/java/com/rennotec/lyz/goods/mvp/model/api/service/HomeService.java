/*
 * Retrofit interface with one call that posts a form-encoded map to the device-initialisation path
 * and emits the reply as BroadIDData, whose data field holds a BroadIDBean.
 */
package com.rennotec.lyz.goods.mvp.model.api.service;

import com.rennotec.lyz.goods.mvp.model.api.Api;
import com.rennotec.lyz.goods.mvp.model.data.BroadIDData;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HomeService {
    //获取广告信息
    @FormUrlEncoded
    @POST(Api.BROADID)
    Observable<BroadIDData> getBroadID(@FieldMap Map<String, String> maps
    );


}
