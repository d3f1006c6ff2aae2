/*
 * Connects the main screen's presenter to its view and model. The model gathers QR-code and face
 * login results, the goods list, uploads, clock and version strings, and the local advert video
 * path. The presenter passes these to the view, which shows them, switches fragments with the
 * logged-in customer's details and starts video playback.
 */
package com.rennotec.lyz.goods.mvp.contract;

import android.content.Context;

import com.chice.scangun.ScanGun;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.rennotec.lyz.goods.mvp.model.base.BaseBean;
import com.rennotec.lyz.goods.mvp.model.data.FaceBitmapData;
import com.rennotec.lyz.goods.mvp.model.data.GoodsListData;
import com.rennotec.lyz.goods.mvp.model.data.LoginFaceData;
import com.rennotec.lyz.goods.mvp.model.data.LoginQRCodeData;

import io.reactivex.Observable;

import java.util.Map;

public interface MainContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        /**
         * Gives the presenter a Context, for instance to pass to the model's getVersion.
         */
        Context getThis();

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
         * Returns a boolean, unlike the void codeData in the other contracts here; what true means
         * is up to the implementing view.
         */
        boolean codeData(ScanGun scanGun);

        /**
         * thisFragment is an int; customerId, userScore, customerName and image are passed on as
         * unparsed Strings.
         */
        void nextFragment(int thisFragment, String customerId, String userScore, String customerName, String image);

        /**
         * Shows the given text as a toast-style message.
         */
        void codeToast(String msg);

        /**
         * 开始播放广告视频
         *
         * @param localVideoPath local
         */
        void startVdieo(String localVideoPath);
    }

    //必须要Model层实现此接口
    interface Model extends IModel {
        //动态二维码
        Observable<LoginQRCodeData> getCodeData(Map<String, String> map);

        //人脸登录的使用
        Observable<LoginFaceData> getFaceData(FaceBitmapData face);

        //物品数据获取
        Observable<GoodsListData> getGoodsList(Map<String, String> params);

        /**
         * Same signature as ChoseContract.Model.upData; ChoseModel sends such a map straight to
         * MainService.upData.
         */
        Observable<BaseBean> upData(Map<String, String> map);

        /**
         * These helpers repeat AdminLoginContract.Model; AdminLoginModel shows one way to build
         * them from the current clock and package info.
         */
        String getTimes();

        String getWeek();

        String getDate();

        String getVersion(Context context);

        /**
         * 获取本地视频的本地路径
         */
        String getLocalVideoPath();
    }
}
