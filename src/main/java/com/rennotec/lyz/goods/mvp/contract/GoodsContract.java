package com.rennotec.lyz.goods.mvp.contract;

import android.app.Dialog;
import android.content.Context;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.rennotec.lyz.goods.mvp.model.data.GoodsListData;
import com.rennotec.lyz.goods.mvp.model.data.MoneyCodeResult;
import com.rennotec.lyz.goods.mvp.model.data.MoneyScoreData;
import com.rennotec.lyz.goods.mvp.model.data.SuccessData;
import com.rennotec.lyz.goods.mvp.model.entity.GoodsListBean;
import com.rennotec.lyz.goods.mvp.model.entity.MoneyCodeBean;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Same members as GoodsListContract, but the two are separate types, so an implementation of one
 * does not satisfy the other.
 */
public interface GoodsContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void loadingMessage(String loadingTips);

        void closeDialog(String success);

        void goodsEnd();

        /**
         * payType is passed as a String, matching the payType parameter of getGoodsCode.
         */
        void buyShow(GoodsListBean item, MoneyCodeBean moneyCodeBean, String payType);

        /**
         * 显示购买二维码弹窗
         */
        void showMortgagePaymentDialog();

        /**
         * 关闭购买二维码弹窗
         */
        void closeCodeDialog();

        /**
         * Hands a Dialog instance to the view.
         */
        void getDialog(Dialog dialog);

        void toastMsg(String msg);

        /**
         * 获取view的context
         */
        Context getThis();

        /**
         * 获取customerId
         */
        String getCustomerId();
    }

    //必须要Model层实现此接口
    interface Model extends IModel {
        Observable<GoodsListData> getGoodsList(Map<String, String> map);

        /**
         * customerId stays a String throughout; any parsing is left to the implementation.
         */
        Observable<MoneyScoreData> getGoodsBuy(GoodsListBean item, String customerId);

        /**
         * payType is also a String.
         */
        Observable<MoneyCodeResult> getGoodsCode(GoodsListBean item, String customerId, String payType);

        /**
         * Takes the dispense result together with the same item and customerId used by getGoodsBuy
         * and getGoodsCode.
         */
        Observable<SuccessData> getSuccess(String success, GoodsListBean item, String customerId);
    }
}
