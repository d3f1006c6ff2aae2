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
 * Member for member identical to GoodsContract; a change to one does not reach the other.
 */
public interface GoodsListContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void loadingMessage(String loadingTips);

        void closeDialog(String success);

        void goodsEnd();

        /**
         * The item, its MoneyCodeBean and the pay type are passed together in one call.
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
         * Takes a Dialog instance from the caller.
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
         * customerId is a String here, as in every model method of this contract.
         */
        Observable<MoneyScoreData> getGoodsBuy(GoodsListBean item, String customerId);

        Observable<MoneyCodeResult> getGoodsCode(GoodsListBean item, String customerId, String payType);

        /**
         * Reuses item and customerId from the earlier calls and adds the dispense result.
         */
        Observable<SuccessData> getSuccess(String success, GoodsListBean item, String customerId);
    }
}
