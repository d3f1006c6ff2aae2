/*
 * Connects a home screen's presenter to its view and model. The view handles toast, reboot and
 * refusal callbacks and supplies a permissions helper; the model fetches device info by main board
 * id and initialises data.
 */
package com.rennotec.lyz.goods.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.rennotec.lyz.goods.mvp.model.data.BroadIDData;

import io.reactivex.Observable;

public interface HomeContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void toastShow();


        void getReboot();


        /**
         * The reason string is passed through for the view to show.
         */
        void notRebootInfo(String reason);

        /**
         * Lets the presenter request Android runtime permissions through the view's RxPermissions
         * instance.
         */
        RxPermissions getRxPermissions();

    }

    //必须要Model层实现此接口
    interface Model extends IModel {

        /**
         * get deviceInfo
         */
        Observable<BroadIDData> getDeviceInfo(String mainBoardId);

        /**
         * init data
         */
        void initData();

    }
}
