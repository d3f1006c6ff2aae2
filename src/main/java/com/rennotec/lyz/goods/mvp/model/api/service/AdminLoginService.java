/*
 * Retrofit interface whose login call posts a form-encoded map to the admin login path and emits
 * the reply parsed as BaseBean, which carries only err_code and err_msg.
 */
package com.rennotec.lyz.goods.mvp.model.api.service;

import com.rennotec.lyz.goods.mvp.model.api.Api;
import com.rennotec.lyz.goods.mvp.model.base.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AdminLoginService {

    @FormUrlEncoded
    @POST(Api.LOGINADMIN)
    Observable<BaseBean> login(@FieldMap Map<String, String> maps
    );

}
