/*
 * Connects an admin screen's presenter to its view and model. The presenter pushes device details,
 * status text, admin init data, the resolved server address and scanner input to the view. The
 * model's only job here is to look up a server address for a main board id, and it returns the
 * answer as an Observable.
 */
package com.rennotec.lyz.goods.mvp.contract;

import android.graphics.Bitmap;

import com.chice.scangun.ScanGun;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.rennotec.lyz.goods.mvp.model.entity.AdminData;
import com.rennotec.lyz.goods.mvp.model.entity.ServerAddressDataBean;

import io.reactivex.Observable;

public interface AdminContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * 设置本机id
         */
        void setId(Bitmap bitmap);

        /**
         * 设置第几层
         */
        void setZhu(String boardId);

        /**
         * 设置重量
         */
        void setWeightoc(String weightoc);

        /**
         * 设置是否开门
         */
        void setLopen(String lopen);

        /**
         * 获取管理员返回初始化的信息
         */
        void getAdminData(AdminData adminData);

        /**
         * 执行返回服务端地址
         */
        void doServerAddress(ServerAddressDataBean.ServerAddressBean serverAddress);

        /**
         * 提示toast
         */
        void toastInfo(String msg);

        /**
         * 设置提示信息
         */
        void setToastMessage(String msg);

        /**
         * 硬件更新的状态
         */
        void showHardwareUpdateState(String msg);

        /**
         * 接收码枪的信息
         */
        void codeData(ScanGun scanGun);
    }

    //必须要Model层实现此接口
    interface Model extends IModel {
        /**
         * AdminModel puts mainBoardId into a one-entry map under that same key before calling the
         * service. Nothing is sent until someone subscribes to the returned Observable.
         */
        Observable<ServerAddressDataBean> getServerAddress(String mainBoardId);
    }
}
