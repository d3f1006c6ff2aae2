/*
 * Retrofit interface for customer lookup by face or by scanned code, plus a data upload call, each
 * posting a form-encoded map. The face and code lookups both parse their data field as
 * LoginQRCodeBean, while the upload reply carries only err_code and err_msg.
 */
package com.rennotec.lyz.goods.mvp.model.api.service;

import com.rennotec.lyz.goods.mvp.model.api.Api;
import com.rennotec.lyz.goods.mvp.model.base.BaseBean;
import com.rennotec.lyz.goods.mvp.model.data.LoginFaceData;
import com.rennotec.lyz.goods.mvp.model.data.LoginQRCodeData;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MainService {
    //人脸登录
    @FormUrlEncoded
    @POST(Api.FACE)
    Observable<LoginFaceData> getFaceData(@FieldMap Map<String, String> maps
    );


    //二维码登录
    @FormUrlEncoded
    @POST(Api.RQCODE)
    Observable<LoginQRCodeData> getCodeData(@FieldMap Map<String, String> maps
    );


    //上传数据
    @FormUrlEncoded
    @POST(Api.UPDATA)
    Observable<BaseBean> upData(@FieldMap Map<String, String> maps
    );
}
