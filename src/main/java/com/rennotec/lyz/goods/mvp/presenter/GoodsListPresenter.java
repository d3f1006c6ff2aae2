/*
 * Drives a goods vending screen: it loads the goods list for the current customer and device, runs
 * purchases either by direct charge or by a payment code, sends dispense commands over the serial
 * port and reports the dispense result. Item holders reach goodsBuy through the listener
 * registered in the constructor; goodsBuy stores the chosen item and pay type and resets success,
 * and EventBus events handled in handleEvent later act on that stored item. A JIANCE event is
 * reported through getSuccess only once per purchase. sendData re-sends the dispense command after
 * five seconds unless a DIAOHUO event has changed flag. Network calls run on the io scheduler,
 * deliver on the main thread and are bound to the view's lifecycle.
 */
package com.rennotec.lyz.goods.mvp.presenter;

import android.app.Application;
import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.orhanobut.hawk.Hawk;
import com.rennotec.lyz.goods.R;
import com.rennotec.lyz.goods.app.AppLifecyclesImpl;
import com.rennotec.lyz.goods.app.utils.EventBusCarrier;
import com.rennotec.lyz.goods.constant.NetWorkLoadKey;
import com.rennotec.lyz.goods.mvp.contract.GoodsListContract;
import com.rennotec.lyz.goods.mvp.model.data.GoodsListData;
import com.rennotec.lyz.goods.mvp.model.data.MoneyCodeResult;
import com.rennotec.lyz.goods.mvp.model.data.MoneyScoreData;
import com.rennotec.lyz.goods.mvp.model.data.SuccessData;
import com.rennotec.lyz.goods.mvp.model.entity.GoodsListBean;
import com.rennotec.lyz.goods.mvp.ui.holder.GoodsListItemHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

@ActivityScope
public class GoodsListPresenter extends BasePresenter<GoodsListContract.Model, GoodsListContract.View> implements GoodsListItemHolder.GoodsBuy {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * onGetData refills the injected list in place and then notifies this adapter, so the list
     * object itself is never replaced.
     */
    @Inject
    RecyclerView.Adapter mAdapter;
    @Inject
    List<GoodsListBean> mGoodsListBean;

    /**
     * Pay type of the current purchase: goodsBuy sets it from its argument, and the choice dialog
     * sets it too, where the rb_two row gives "1" and the rb_three row gives "2".
     */
    private String payType;

    /**
     * Item of the last goodsBuy call; the WEIXIN, ZHIFUBAO and DIYAJIN events and getSuccess all
     * act on it, so it is null until a first purchase starts.
     */
    private GoodsListBean goodsListBean;


    @Inject
    public GoodsListPresenter(GoodsListContract.Model model, GoodsListContract.View rootView) {
        super(model, rootView);
        // Registers this presenter as the static buy listener of GoodsListItemHolder; this runs in
        // the constructor, before any injected field is set.
        GoodsListItemHolder.setGoodsBuyListener(this);
    }

    /**
     * 使 {@link OnLifecycleEvent} 在 {@link Lifecycle.Event#ON_CREATE} 时候执行
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onGetData() {
        // Request parameters: customerId comes from the view and deviceId from Hawk storage.
        Map<String, String> map = new HashMap();
        map.put("customerId", mRootView.getCustomerId());
        map.put("deviceId", Hawk.get("deviceId"));
        // Failed requests are retried through RetryWithDelay(3, 2); results arrive on the main
        // thread so the adapter is updated there, and the subscription ends with the view's
        // lifecycle.
        mModel.getGoodsList(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                //使用RxLifecycle使RxJava在Activity生命周期内,绑定生命周期
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<GoodsListData>(mErrorHandler) {
                    @Override
                    public void onNext(GoodsListData goodsListData) {
                        // Only err_code "0" replaces the rows; any other code keeps the list shown
                        // before. Clearing and refilling keeps the same list object.
                        if (goodsListData.err_code.equals("0")) {
                            mGoodsListBean.clear();
                            mGoodsListBean.addAll(goodsListData.data);
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Timber.e("失败");
                    }
                });
    }

    /**
     * 购物
     */
    @Override
    public void goodsBuy(GoodsListBean data, int buyState, String payTypeWChatOrAli) {
        goodsListBean = data;
        payType = payTypeWChatOrAli;
        // Resets the sentinel so the next JIANCE event is taken as this purchase's result; see
        // handleEvent.
        success = "-10001";
        // buyState 0 buys directly. Any other value requests a payment code for pay type payTypeWChatOrAli.
        if (buyState == 0) {
            mRootView.loadingMessage("购买中...");
            mModel.getGoodsBuy(data, mRootView.getCustomerId()).subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 2))
                    .doOnSubscribe(disposable -> {
                        mRootView.showLoading();
                    }).subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                        mRootView.hideLoading();
                    }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<MoneyScoreData>(mErrorHandler) {
                        @Override
                        public void onNext(MoneyScoreData moneyScoreData) {
                            // err_code "0" dispenses the item and ends the purchase, "2" opens the
                            // view's second payment dialog, and any other code shows err_msg.
                            if (moneyScoreData.err_code.equals("0")) {
                                // 可操作售货调货
                                sendData(data);
                                mRootView.goodsEnd();
                            } else if (moneyScoreData.err_code.equals("2")) {
                                // 二级弹窗
                                mRootView.showMortgagePaymentDialog();
                            } else {
                                mRootView.toastMsg(moneyScoreData.err_msg);
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            Timber.e("失败");
                        }
                    });
        } else {
            // 生成付款码
            mRootView.loadingMessage("付款码生成中...");
            mModel.getGoodsCode(data, mRootView.getCustomerId(), payTypeWChatOrAli)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 2))
                    .doOnSubscribe(disposable -> mRootView.showLoading())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                        mRootView.hideLoading();
                    }).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).
                    subscribe(new ErrorHandleSubscriber<MoneyCodeResult>(mErrorHandler) {
                        @Override
                        public void onNext(MoneyCodeResult moneyCodeResult) {
                            // The code in moneyCodeResult.data is passed to the view whatever
                            // err_code says; request errors get the default ErrorHandleSubscriber
                            // handling, as no onError is overridden here.
                            mRootView.buyShow(data, moneyCodeResult.data, payTypeWChatOrAli);
                        }
                    });
        }
    }

    /**
     * 购物机支付
     */
    private void goodsBuysMoneyDialog(GoodsListBean data) {
        // Builds a pay type choice dialog for one item in the current activity; DIYAJIN events
        // open it. Buying from it calls goodsBuy with buyState 1, which requests a payment code
        // for the chosen type.
        View dialog_view = View.inflate(mAppManager.getCurrentActivity(), R.layout.dialog_xuanze_open, null);
        Dialog dialog = new Dialog(mAppManager.getCurrentActivity());
        ImageView iv_icon = dialog_view.findViewById(R.id.iv_icon);
        TextView tv_goodsname = dialog_view.findViewById(R.id.tv_goodsname);
        TextView tv_goodsnum = dialog_view.findViewById(R.id.tv_goodsnum);
        TextView tv_goodsprice = dialog_view.findViewById(R.id.tv_goodsprice);
        TextView tv_qian = dialog_view.findViewById(R.id.tv_qian);
        TextView tv_mai = dialog_view.findViewById(R.id.tv_mai);
        LinearLayout ll_two = dialog_view.findViewById(R.id.ll_two);
        LinearLayout ll_three = dialog_view.findViewById(R.id.ll_three);
        LinearLayout ll_close = dialog_view.findViewById(R.id.ll_close);
        RadioGroup rg_xuanze = dialog_view.findViewById(R.id.rg_xuanze);
        final RadioButton rb_two = dialog_view.findViewById(R.id.rb_two);
        final RadioButton rb_three = dialog_view.findViewById(R.id.rb_three);

        mImageLoader.loadImage(mAppManager.getCurrentActivity(), ImageConfigImpl.builder()
                .url(data.imgUrl)
                .imageView(iv_icon)
                .build());
        tv_goodsname.setText(data.title);// 商品名称
        tv_goodsnum.setText("剩余：" + data.goodsWayResidue);// 商品数量
        tv_goodsprice.setText("￥" + data.money);// 商品价格
        tv_qian.setText("￥" + data.money);// 合计钱数

        // The default choice before any row is tapped is "1", so tapping buy at once requests a
        // code with pay type "1".
        payType = "1";

        ll_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_two.setChecked(true);
                payType = "1";
            }
        });

        ll_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_three.setChecked(true);
                payType = "2";
            }
        });

        // Kept in step with the row click listeners, so a direct radio tap sets the same value as
        // tapping its row.
        rg_xuanze.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rb_two.isChecked()) {
                    payType = "1";
                } else if (rb_three.isChecked()) {
                    payType = "2";
                }
            }
        });

        tv_mai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Dismisses first, then starts the payment-code branch of goodsBuy with the
                // currently chosen payType.
                goodsBuy(data, 1, payType);
            }
        });

        dialog_view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.addContentView(dialog_view, new ViewGroup.LayoutParams(416, 674));
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getAttributes().x = 700;
        // Touches outside do not close the dialog, so it closes only through iv_close, ll_close or
        // the buy button.
        dialog.setCanceledOnTouchOutside(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // Hands the shown dialog on to the view, since getDialog below only forwards it.
        getDialog(dialog);
    }

    @Override
    public void getDialog(Dialog dialog) {
        mRootView.getDialog(dialog);
    }

    /**
     * Holds "-10001" until a JIANCE event supplies a result; handleEvent accepts a result only
     * while that value is still present, and goodsBuy restores it.
     */
    String success = "-10001";
    /**
     * Starts as "1" and only DIAOHUO events change it; the delayed re-send in sendData fires only
     * while it equals "1".
     */
    private String flag = "1";

    /**
     * 出货通信码
     */
    private void sendData(GoodsListBean data) {
        // Sends the dispense command for data.code at once. The thread below waits 5000 ms and
        // sends it again if flag is still "1", for example when no DIAOHUO event has set another
        // value in that time.
        AppLifecyclesImpl.serialPortUtils.sendDataDiaoHuo(10, 2, 9, data.code);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(5000);
                    if (flag.equals("1")) {
                        Log.i(TAG, "--- success 2---" + success);
                        AppLifecyclesImpl.serialPortUtils.sendDataDiaoHuo(10, 2, 9, data.code);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Reports the dispense result for the stored item. The view's dialog is closed with that
     * result on success and on error alike.
     */
    private void getSuccess(String success) {
        mModel.getSuccess(success, goodsListBean, mRootView.getCustomerId())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SuccessData>(mErrorHandler) {
                    @Override
                    public void onNext(SuccessData successData) {
                        // The warning toast shows only when err_msg is non-empty and contains
                        // "失败"; closeDialog runs in every onNext.
                        if (!TextUtils.isEmpty(successData.err_msg)) {
                            if (successData.err_msg.contains("失败")) {
                                if (mRootView != null) {
                                    mRootView.toastMsg("掉货失败，请联系工作人员");
                                }
                            }
                        }
                        mRootView.closeDialog(success);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.closeDialog(success);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier event) {
        String code = event.getEventType();
        // Example: after goodsBuy, a JIANCE event carrying "A" sets success to "A" and reports it.
        // A second JIANCE event then finds success no longer "-10001" and is ignored until the
        // next goodsBuy.
        if (code.equals(NetWorkLoadKey.JIANCE)) {
            if (success.equals("-10001")) {
                success = (String) event.getObject();
                getSuccess(success);
            }
        } else if (code.equals(NetWorkLoadKey.DIAOHUO)) {
            flag = (String) event.getObject();
        } else if (code.equals(NetWorkLoadKey.WEIXIN)) {
            // WEIXIN and ZHIFUBAO events both close the code dialog, dispense the stored item and
            // end the purchase.
            mRootView.closeCodeDialog();
            sendData(goodsListBean);
            mRootView.goodsEnd();
        } else if (code.equals(NetWorkLoadKey.ZHIFUBAO)) {
            mRootView.closeCodeDialog();
            sendData(goodsListBean);
            mRootView.goodsEnd();
        } else if (code.equals(NetWorkLoadKey.DIYAJIN)) {
            Log.i(TAG, "--- this.payType ---" + payType);
            // Opens the pay type choice dialog for the item stored by the last goodsBuy.
            goodsBuysMoneyDialog(goodsListBean);
        }
    }

    @Override
    public void onDestroy() {
        // Drops four of the injected references after the base class teardown.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
