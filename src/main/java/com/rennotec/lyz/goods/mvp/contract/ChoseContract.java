/*
 * Connects a choose screen to a model that uploads a map of string pairs.
 */
package com.rennotec.lyz.goods.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.rennotec.lyz.goods.mvp.model.base.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

public interface ChoseContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void codeToast(String toast);
    }

    //必须要Model层实现此接口
    interface Model extends IModel {
        /**
         * ChoseModel forwards the map unchanged to MainService.upData.
         */
        Observable<BaseBean> upData(Map<String, String> map);
    }
}
