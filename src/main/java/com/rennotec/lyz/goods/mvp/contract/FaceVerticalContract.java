/*
 * Connects a vertical face-login screen to a model offering two asynchronous lookups: one from
 * face bitmap data, the other for dynamic QR-code data from a parameter map. The view exposes only
 * a message setter.
 */
package com.rennotec.lyz.goods.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.rennotec.lyz.goods.mvp.model.data.FaceBitmapData;
import com.rennotec.lyz.goods.mvp.model.data.LoginFaceData;
import com.rennotec.lyz.goods.mvp.model.data.LoginQRCodeData;

import io.reactivex.Observable;

import java.util.Map;

public interface FaceVerticalContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        //显示login的中文的信息
        void setMessage(String msg);
    }

    //必须要Model层实现此接口
    interface Model extends IModel {
        //人脸登录的使用
        Observable<LoginFaceData> getFaceData(FaceBitmapData face);

        //动态二维码
        Observable<LoginQRCodeData> getCodeData(Map<String, String> map);
    }
}
