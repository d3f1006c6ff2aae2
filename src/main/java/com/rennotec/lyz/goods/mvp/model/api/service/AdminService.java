/*
 * Retrofit interface that posts a form-encoded map to the server-address path and emits the reply
 * parsed into ServerAddressDataBean; each map entry becomes one form field.
 */
package com.rennotec.lyz.goods.mvp.model.api.service;

import com.rennotec.lyz.goods.mvp.model.api.Api;
import com.rennotec.lyz.goods.mvp.model.entity.ServerAddressDataBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AdminService {
    @FormUrlEncoded
    @POST(Api.SERVERADDRESS)
    Observable<ServerAddressDataBean> getServerAddress(@FieldMap Map<String, String> maps
    );
}
