/*
 * Connects a vertical QR-code screen to a model that fetches login QR data from a parameter map.
 * The view receives message text and scanner input.
 */
package com.rennotec.lyz.goods.mvp.contract;

import com.chice.scangun.ScanGun;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.rennotec.lyz.goods.mvp.model.data.LoginQRCodeData;

import io.reactivex.Observable;

import java.util.Map;

public interface CodeVerticalContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void setMessage(String msg);

        /**
         * 接收码枪的信息
         */
        void codeData(ScanGun scanGun);
    }

    //必须要Model层实现此接口
    interface Model extends IModel {
        /**
         * The map's keys are chosen entirely by the caller.
         */
        Observable<LoginQRCodeData> getCodeData(Map<String, String> map);
    }
}
