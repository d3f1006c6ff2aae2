/*
 * Connects an admin login screen's presenter to its view and model. The model performs the login
 * and also supplies clock and version strings. The view shows these strings, along with progress
 * text, errors and scanner input.
 */
package com.rennotec.lyz.goods.mvp.contract;

import android.content.Context;

import com.chice.scangun.ScanGun;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.rennotec.lyz.goods.mvp.model.base.BaseBean;

import io.reactivex.Observable;

public interface AdminLoginContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        /**
         * 显示登录时候的进度信息
         */
        void loadingMessage(String loadingTips);

        /**
         * 参数出错的提示信息
         */
        void toastInfo(String msg);

        //time
        void times(String time);

        //date
        void date(String date);

        //week
        void week(String week);

        //wifi
        void wifi(String wifi);

        //version
        void version(String version);

        /**
         * 接收码枪的信息
         */
        void codeData(ScanGun scanGun);
    }

    //必须要Model层实现此接口
    interface Model extends IModel {
        /**
         * AdminLoginModel adds a stored deviceId to the request map beside these two values.
         */
        Observable<BaseBean> login(String userName, String password);

        /**
         * Each call reads the current clock again, so a view must be refreshed to stay current.
         */
        String getTimes();

        String getWeek();

        String getDate();

        /**
         * Needs a Context because AdminLoginModel reads the version from the package manager. It
         * can return null.
         */
        String getVersion(Context context);
    }
}
