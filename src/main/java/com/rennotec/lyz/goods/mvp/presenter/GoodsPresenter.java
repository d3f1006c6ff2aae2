/*
 * Loads the goods list when the view starts, handles a buy tapped in a list item, and then runs
 * the dispense and payment steps that follow. The list item holder reaches goodsBuy through a
 * static listener that the constructor registers. goodsBuy stores the chosen item and pay type,
 * then either charges the balance or asks for a payment code. Later steps arrive as EventBus
 * events in handleEvent, which uses that stored item to send the dispense command over the serial
 * port, report the result, or reopen the pay-type dialog. The fields goodsListBean, payType,
 * success and flag carry state between these calls, so goodsBuy must run before the events that
 * use them.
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

import com.jess.arms.di.scope.FragmentScope;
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
import com.rennotec.lyz.goods.mvp.contract.GoodsContract;
import com.rennotec.lyz.goods.mvp.model.data.GoodsListData;
import com.rennotec.lyz.goods.mvp.model.data.MoneyCodeResult;
import com.rennotec.lyz.goods.mvp.model.data.MoneyScoreData;
import com.rennotec.lyz.goods.mvp.model.data.SuccessData;
import com.rennotec.lyz.goods.mvp.model.entity.GoodsListBean;
import com.rennotec.lyz.goods.mvp.ui.holder.GoodsFItemHolder;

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

@FragmentScope
public class GoodsPresenter extends BasePresenter<GoodsContract.Model, GoodsContract.View> implements GoodsFItemHolder.GoodsBuy {

    /**
     * Item from the latest goodsBuy call. The WEIXIN, ZHIFUBAO and DIYAJIN events and getSuccess
     * act on it, so it stays null until a buy has been tapped.
     */
    private GoodsListBean goodsListBean;
    /**
     * Value from the last DIAOHUO event. The background thread in sendData reads it five seconds
     * after sending and resends while it still equals "1". It is volatile so that thread sees
     * writes made by handleEvent on the main thread.
     */
    private volatile String flag = "1";

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * Injected adapter; onGetData calls notifyDataSetChanged on it after refilling mGoodsListBean.
     */
    @Inject
    RecyclerView.Adapter mAdapter;
    /**
     * Injected list that onGetData clears and refills in place, so this field keeps pointing at
     * the same list object.
     */
    @Inject
    List<GoodsListBean> mGoodsListBean;
    /**
     * Pay type passed to goodsBuy, or chosen in the dialog built by goodsBuysMoneyDialog, where
     * "1" and "2" are its two radio choices.
     */
    private String payType;

    @Inject
    public GoodsPresenter(GoodsContract.Model model, GoodsContract.View rootView) {
        super(model, rootView);
        // Registers this presenter as the static buy listener of GoodsFItemHolder so item taps
        // reach goodsBuy; onDestroy removes it.
        GoodsFItemHolder.setGoodsBuyListener(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onGetData() {
        // Runs on each ON_START event delivered to this observer, so the list is fetched again
        // every time the view starts.
        Map params = new HashMap<>();
        params.put("customerId", mRootView.getCustomerId());
        // deviceId is read from Hawk storage; if nothing was saved under that key, null is sent.
        params.put("deviceId", Hawk.get("deviceId"));
        // The request runs on the io scheduler and is retried up to three times after a delay on
        // failure. It delivers on the main thread and is disposed with the view's lifecycle, and
        // errors go to the injected RxErrorHandler.
        mModel.getGoodsList(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<GoodsListData>(mErrorHandler) {
                    @Override
                    public void onNext(GoodsListData goodsListData) {
                        // Only err_code "0" updates the list; any other code leaves the current
                        // entries shown.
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
     * Result code of the current dispense check. "-10001" means no code has been taken since the
     * last goodsBuy, which resets it to that value.
     */
    String success = "-10001";

    /**
     * Runs on the main thread for every EventBusCarrier posted; the event type picks the step of
     * the purchase flow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusCarrier carrier) {
        String eventType = carrier.getEventType();
        if (eventType.equals(NetWorkLoadKey.JIANCE)) {
            // Gate: only the first JIANCE event after a goodsBuy is reported, because the field
            // then holds the received code. Example: goodsBuy sets "-10001", a JIANCE carrying "0"
            // is stored and sent to getSuccess, and a second JIANCE is ignored until the next
            // goodsBuy.
            if (success.equals("-10001")) {
                success = (String) carrier.getObject();
                getSuccess(success);
            }
        } else if (eventType.equals(NetWorkLoadKey.DIAOHUO)) {
            flag = (String) carrier.getObject();
        } else if (eventType.equals(NetWorkLoadKey.WEIXIN)) {
            // A completed code payment: close the code dialog, dispense the stored item and end
            // the purchase on the view.
            mRootView.closeCodeDialog();
            sendData(goodsListBean);//发送出货信号
            mRootView.goodsEnd();
        } else if (eventType.equals(NetWorkLoadKey.ZHIFUBAO)) {
            // Same three steps as the WEIXIN branch, for the other code payment.
            mRootView.closeCodeDialog();
            sendData(goodsListBean);//发送出货信号
            mRootView.goodsEnd();
        } else if (eventType.equals(NetWorkLoadKey.DIYAJIN)) {
            Log.i(TAG, "--- this.payType ---" + payType);
            // Reopens the pay-type dialog for the stored item; buying from that dialog requests a
            // payment code.
            goodsBuysMoneyDialog(goodsListBean);
        }
    }

    /**
     * Drops the injected references, and the static buy listener while it is this presenter, when
     * the presenter is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Identity check, so a listener that another presenter has since registered is left in
        // place.
        if (GoodsFItemHolder.goodsBuyListener == this) {
            GoodsFItemHolder.setGoodsBuyListener(null);
        }
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 子页点击购买
     *
     * @param data
     * @param type              //0是钱购买，1是二维码购买
     * @param payTypeWChatOrAli
     */
    @Override
    public void goodsBuy(GoodsListBean data, int type, String payTypeWChatOrAli) {
        // Stored for the later events in handleEvent, which always act on the last item bought.
        this.goodsListBean = data;
        this.payType = payTypeWChatOrAli;
        // Re-arms the gate in handleEvent so the next JIANCE result is reported for this purchase.
        success = "-10001";
        if (type == 0) {
            mRootView.loadingMessage("购买中...");
            // Balance purchase: the item and customer id go to the model.
            mModel.getGoodsBuy(data, mRootView.getCustomerId())
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 2))
                    .doOnSubscribe(disposable -> mRootView.showLoading())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> mRootView.hideLoading())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<MoneyScoreData>(mErrorHandler) {
                        @Override
                        public void onNext(MoneyScoreData moneyScoreData) {
                            // err_code "0" dispenses at once, "2" hands over to the mortgage
                            // payment dialog, and any other code shows err_msg.
                            if (moneyScoreData.err_code.equals("0")) {
                                sendData(data);
                                mRootView.goodsEnd();
                            } else if (moneyScoreData.err_code.equals("2")) {//抵押付款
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
            mRootView.loadingMessage("付款码生成中...");
            // Code purchase: asks for a payment code for the chosen pay type and hands it to the
            // view with the item. Completion arrives later as a WEIXIN or ZHIFUBAO event.
            mModel.getGoodsCode(data, mRootView.getCustomerId(), payTypeWChatOrAli)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 2))
                    .doOnSubscribe(disposable -> mRootView.showLoading())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> mRootView.hideLoading())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<MoneyCodeResult>(mErrorHandler) {
                        @Override
                        public void onNext(MoneyCodeResult moneyCodeResult) {
                            mRootView.buyShow(data, moneyCodeResult.data, payTypeWChatOrAli);
                        }
                    });
        }
    }

    /**
     * Builds and shows the pay-type dialog for an item. payType starts at "1" and follows the
     * tapped row or radio button. The buy button dismisses the dialog and calls goodsBuy with type
     * 1, so a payment code is requested with that pay type.
     */
    private void goodsBuysMoneyDialog(GoodsListBean data) {
        View inflate = View.inflate(mAppManager.getCurrentActivity(), R.layout.dialog_xuanze_open, null);
        Dialog dialog = new Dialog(mAppManager.getCurrentActivity());
        ImageView iv_icon = inflate.findViewById(R.id.iv_icon);
        TextView tv_goodsname = inflate.findViewById(R.id.tv_goodsname);
        TextView tv_goodsnum = inflate.findViewById(R.id.tv_goodsnum);
        TextView tv_goodsprice = inflate.findViewById(R.id.tv_goodsprice);
        TextView tv_qian = inflate.findViewById(R.id.tv_qian);
        TextView tv_mai = inflate.findViewById(R.id.tv_mai);
        LinearLayout ll_two = inflate.findViewById(R.id.ll_two);
        LinearLayout ll_three = inflate.findViewById(R.id.ll_three);
        LinearLayout ll_close = inflate.findViewById(R.id.ll_close);
        RadioGroup rg_xuanze = inflate.findViewById(R.id.rg_xuanze);
        RadioButton rb_two = inflate.findViewById(R.id.rb_two);
        RadioButton rb_three = inflate.findViewById(R.id.rb_three);
        mImageLoader.loadImage(mAppManager.getCurrentActivity(), ImageConfigImpl.builder().url(data.imgUrl)
                .imageView(iv_icon).build());
        tv_goodsname.setText(data.title);
        tv_goodsnum.setText("剩余：" + data.goodsWayResidue);
        tv_goodsprice.setText("￥" + data.money);
        tv_qian.setText("￥" + data.money);
        // Default choice, so buying without touching a row uses "1".
        payType = "1";
        ll_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rb_two.setChecked(true);
                payType = "1";
            }
        });
        ll_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rb_three.setChecked(true);
                payType = "2";
            }
        });
        // Keeps payType in step when a radio button is checked directly rather than through its
        // row.
        rg_xuanze.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (rb_two.isChecked()){
                    payType = "1";
                }else if (rb_three.isChecked()){
                    payType = "2";
                }
            }
        });
        //购买
        tv_mai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                goodsBuy(data, 1, payType);
            }
        });

        inflate.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Fixed content size of 416 by 674 pixels, with a horizontal offset of 700 set in the
        // window attributes.
        dialog.addContentView(inflate, new ViewGroup.LayoutParams(416, 674));
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getAttributes().x = 700;//左右边距
        dialog.setCanceledOnTouchOutside(false);//true可以点击空白处关闭弹窗，false则不能关闭弹窗
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // Hands the shown dialog to the view through getDialog.
        getDialog(dialog);//将这个dialog传给view
    }

    @Override
    public void getDialog(Dialog dialog) {
        // Forwards the dialog to the view unchanged.
        mRootView.getDialog(dialog);
    }

    /**
     * 发送出货信息给主板
     */
    private void sendData(GoodsListBean data) {
        // Sends the dispense command with the item's code. A background thread then waits five
        // seconds and sends it once more if flag still equals "1", that is, if no DIAOHUO event
        // has stored another value. The wait runs off the main thread.
        AppLifecyclesImpl.serialPortUtils.sendDataDiaoHuo(0x0A, 0x02, 0x09, data.code);
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    //睡眠5秒钟
                    Thread.sleep(5000);
                    //判断是否出货成功
                    if (flag.equals("1")) {
                        Log.i(TAG, "--- success 2---" + success);
                        AppLifecyclesImpl.serialPortUtils.sendDataDiaoHuo(0x0A, 0x02, 0x09, data.code);
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * 获取出货成功信息
     */
    private void getSuccess(String success) {
        // Reports the received result code with the stored item and customer id. Whatever the
        // reply, the view's dialog is closed with that code. When err_msg contains "失败" a toast is
        // shown first, and on an error the RxErrorHandler handles it before the dialog is closed.
        mModel.getSuccess(success, goodsListBean, mRootView.getCustomerId())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SuccessData>(mErrorHandler) {
                    @Override
                    public void onNext(SuccessData successData) {
                        if (!TextUtils.isEmpty(successData.err_msg) && successData.err_msg.contains("失败")) {
                            if (mRootView != null)
                                mRootView.toastMsg("掉货失败，请联系工作人员");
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
}
