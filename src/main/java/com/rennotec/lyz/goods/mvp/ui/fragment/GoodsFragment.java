/*
 * Shows the goods list and drives the purchase dialogs that the GoodsPresenter can request through
 * GoodsContract.View. initData wires the injected layout manager and adapter into the RecyclerView
 * and reads optional customer details from the arguments into the header and into Hawk. It also
 * sets up a CountTimer whose BackMain callback returns MainActivity to the main fragment, the same
 * route as the back button; touches forwarded by MainActivity cancel that timer, and ACTION_UP
 * restarts it. buyShow shows a payment code dialog with its own 30-second countdown, goodsEnd
 * holds a non-cancelable progress dialog while goods are dispensed, and closeDialog ends that wait
 * with a result flag.
 */
package com.rennotec.lyz.goods.mvp.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.orhanobut.hawk.Hawk;
import com.rennotec.lyz.goods.R;
import com.rennotec.lyz.goods.app.utils.CountTimer;
import com.rennotec.lyz.goods.app.utils.EventBusCarrier;
import com.rennotec.lyz.goods.app.utils.ZXingUtils;
import com.rennotec.lyz.goods.constant.NetWorkLoadKey;
import com.rennotec.lyz.goods.di.component.DaggerGoodsComponent;
import com.rennotec.lyz.goods.dialog.LoadingDialog;
import com.rennotec.lyz.goods.mvp.contract.GoodsContract;
import com.rennotec.lyz.goods.mvp.model.entity.GoodsListBean;
import com.rennotec.lyz.goods.mvp.model.entity.MoneyCodeBean;
import com.rennotec.lyz.goods.mvp.presenter.GoodsPresenter;
import com.rennotec.lyz.goods.mvp.ui.activity.MainActivity;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GoodsFragment extends BaseFragment<GoodsPresenter> implements GoodsContract.View, CountTimer.BackMain {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_user_name)
    TextView mTVUserName;
    @BindView(R.id.tv_user_score)
    TextView mTVUserScore;
    @BindView(R.id.ll_user_info)
    LinearLayout mUserInfo;
    @BindView(R.id.iv_user_icon)
    ImageView mIVUserIcon;
    @Inject
    RecyclerView.LayoutManager mLayoutManager;
    @Inject
    RecyclerView.Adapter mAdapter;
    @Inject
    ImageLoader mImageLoader;
    /**
     * Read from the "customerId" argument, saved to Hawk and returned by getCustomerId; stays null
     * when the fragment has no arguments.
     */
    String customerId;
    @BindView(R.id.iv_back)
    ImageView mIVBack;
    /**
     * Progress dialog created by goodsEnd and dismissed by closeDialog, so closeDialog needs
     * goodsEnd to have run first.
     */
    ProgressDialog dialog;
    Dialog codeDialog;
    LoadingDialog loadingDialog;
    /**
     * Countdown of the current payment code dialog; once non-null it marks that buyShow has
     * already shown a codeDialog, which the next buyShow cancels and dismisses.
     */
    CountDownTimer timer;
    MainActivity.FragmentTouchListener fragmentTouchListener;
    /**
     * Created in initData with 60000, 1000 and the context; the fragment passes itself as its
     * BackMain listener.
     */
    protected CountTimer countTimerView;
    /**
     * Dialog handed in through getDialog; onStop dismisses it when it is still showing.
     */
    Dialog dialogClose;

    public static GoodsFragment newInstance() {
        return new GoodsFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerGoodsComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public boolean useEventBus() {
        return super.useEventBus();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_goods, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // showLoading, hideLoading and loadingMessage all use this dialog without a null check, so
        // they rely on initData having run.
        loadingDialog = new LoadingDialog(getContext(), R.style.MyDialogStyle);
        countTimerView = new CountTimer(60000, 1000, getContext());
        countTimerView.setBackMainListener(this);
        // Every touch action except ACTION_UP cancels the countdown and ACTION_UP starts it again,
        // so it only runs while the screen is untouched.
        fragmentTouchListener = new MainActivity.FragmentTouchListener() {
            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                if (ev.getAction() != MotionEvent.ACTION_UP) {
                    countTimerView.cancel();
                } else {
                    countTimerView.start();
                }
                return false;
            }
        };
        ((MainActivity) getActivity()).registerFragmentTouchListener(fragmentTouchListener);

        // The layout manager and adapter are the ones injected by the component built in
        // setupFragmentComponent.
        ArmsUtils.configRecyclerView(mRecyclerView, mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        Bundle bundle = getArguments();
        if (bundle != null) {
            customerId = bundle.getString("customerId");
            Hawk.put("customerId",customerId);
            // "-2" skips the customer header; any other value shows the name, score and icon from
            // the arguments, and so does a null customerId, since "-2".equals(null) is false.
            if (!"-2".equals(customerId)) {
                mTVUserScore.setVisibility(View.VISIBLE);
                mUserInfo.setVisibility(View.VISIBLE);
                mIVUserIcon.setVisibility(View.VISIBLE);
                String score = bundle.getString("userScore");
                String name = bundle.getString("customerName");
                String image = bundle.getString("image");
                // The score is stored in Hawk under "userScore", next to the "customerId" entry
                // written above.
                Hawk.put("userScore",score);
                mTVUserName.setText(name);
                mTVUserScore.setText(score);
                // The avatar is loaded from the "image" argument URL into mIVUserIcon through the
                // injected ImageLoader.
                mImageLoader.loadImage(getContext(), ImageConfigImpl.builder()
                        .url(image)
                        .imageView(mIVUserIcon)
                        .build());
            }
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    /**
     * Starts the countdown each time the fragment is started; countTimerView must already exist
     * from initData.
     */
    @Override
    public void onStart() {
        super.onStart();
        countTimerView.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismisses the dialog received through getDialog and the loading dialog if they are
        // showing, then cancels the countdown so it does not run while the fragment is stopped.
        if (dialogClose!=null&&dialogClose.isShowing()){
            dialogClose.dismiss();
        }
        if (loadingDialog!=null&&loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        countTimerView.cancel();
    }

    @Override
    public void onDestroy() {
        // Unregisters the listener from initData so MainActivity no longer holds one that cancels
        // and starts this fragment's timer.
        super.onDestroy();
        ((MainActivity)getActivity()).unRegisterFragmentTouchListener(fragmentTouchListener);
    }

    @OnClick(R.id.iv_back)
    public void onBackClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                backMainFragment();
                break;
        }
    }

    /**
     * getContext() returns null once the fragment is detached, so callers then get null.
     */
    @Override
    public Context getThis() {
        return getContext();
    }

    /**
     * Returns the argument value read in initData, or null when there were no arguments or
     * initData has not run.
     */
    @Override
    public String getCustomerId() {
        return customerId;
    }

    @Override
    public void showMortgagePaymentDialog() {
        // Answering yes posts an EventBusCarrier typed NetWorkLoadKey.DIYAJIN on the default
        // EventBus for whichever subscriber handles it; answering no only closes the dialog.
        new AlertDialog.Builder(this.getContext())
                .setTitle("提示：")
                .setMessage("抵押金不足，是否立即购买?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        EventBusCarrier eventBusCarrier = new EventBusCarrier();
                        eventBusCarrier.setEventType(NetWorkLoadKey.DIYAJIN);
                        EventBus.getDefault().post(eventBusCarrier);
                    }
                })
                .setNegativeButton(android.R.string.no, null)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    @Override
    public void goodsEnd() {
        // The dialog is created shown and non-cancelable; the calls that follow keep it a spinner
        // that back presses and outside touches cannot close, so only closeDialog dismisses it.
        dialog = ProgressDialog.show(getContext(), "", "商品掉货中...", false, false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("商品掉货中...");
        dialog.show();
    }

    @Override
    public void toastMsg(String msg) {
        // The text is enlarged to size 50 by reaching into the toast's own view, which assumes
        // that view is a LinearLayout whose first child is the message TextView; otherwise a cast
        // fails.
        Toast toast = Toast.makeText(getContext(), msg, Toast.LENGTH_LONG);
        LinearLayout linearLayout = (LinearLayout) toast.getView();
        TextView messageTextView = (TextView) linearLayout.getChildAt(0);
        messageTextView.setTextSize(50);
        toast.show();
    }

    @Override
    public void closeDialog(String flag) {
        // Needs goodsEnd to have created dialog. Flag "0" shows a pick-up toast and "1" a failure
        // toast, both then returning to the main fragment; any other flag only dismisses the
        // progress dialog and stays here, and a null flag throws NullPointerException.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (flag.equals("0")) {
            Toast.makeText(getContext(), "请取货", Toast.LENGTH_SHORT).show();
            backMainFragment();
        } else if (flag.equals("1")) {
            Toast.makeText(getContext(), "出货失败，请联系管理员", Toast.LENGTH_SHORT).show();
            backMainFragment();
        }
    }

    @Override
    public void loadingMessage(String msg) {
        // Only changes the text of the loading dialog from initData; it does not show it.
        loadingDialog.setMessage(msg);
    }

    /**
     * buyShow must have run first, because codeDialog is only assigned there.
     */
    @Override
    public void closeCodeDialog() {
        if (codeDialog.isShowing()) {
            codeDialog.dismiss();
        }
    }

    @Override
    public void getDialog(Dialog dialog) {
        // Kept so onStop can dismiss this dialog if it is still showing.
        dialogClose=dialog;
    }



    @Override
    public void buyShow(GoodsListBean goodsBean, MoneyCodeBean codeBean,String msg) {
        // An earlier dialog and its countdown end here, so that countdown cannot dismiss this one.
        if (timer != null) {
            timer.cancel();
            codeDialog.dismiss();
        }
        // Each call builds a fresh layout and Dialog, so views and listeners from an earlier call
        // are never reused.
        View inflate = View.inflate(getContext(), R.layout.dialog_code, null);
        codeDialog = new Dialog(getContext());
        ImageView mIVicon = inflate.findViewById(R.id.iv_icon);//商品图片
        ImageView mIVTop = inflate.findViewById(R.id.iv_top);//支付宝还是微信logo
        TextView mTVMoney = inflate.findViewById(R.id.tv_money);//价格
        ImageView mIVkuang = inflate.findViewById(R.id.iv_kuang);//外框
        ImageView mIVBottom = inflate.findViewById(R.id.iv_bottom);//下面文字
        ImageView mIVClose = inflate.findViewById(R.id.iv_close);
        TextView mTVName = inflate.findViewById(R.id.tv_goodsname);
        TextView mTVprice = inflate.findViewById(R.id.tv_goodsprice);
        TextView mTVnum = inflate.findViewById(R.id.tv_goodsnum);
        LinearLayout mLLClose = inflate.findViewById(R.id.ll_close);
        ImageView mIVCode = inflate.findViewById(R.id.iv_code);
        // msg "1" and "2" pick between two image sets for the top logo, the frame and the bottom
        // text; any other value keeps the images set in dialog_code.
        if (msg.equals("1")) {
            mIVTop.setImageResource(R.mipmap.wxsm_icon_wxzf);
            mIVkuang.setImageResource(R.mipmap.wxsm_squ_fkmbg);
            mIVBottom.setImageResource(R.mipmap.png_wxzflc);
        } else if (msg.equals("2")) {
            mIVTop.setImageResource(R.mipmap.zfbsm_icon_zfbzf);
            mIVkuang.setImageResource(R.mipmap.zfbsm_squ_ewmbg);
            mIVBottom.setImageResource(R.mipmap.png_zfbzflc);
        }
        mImageLoader.loadImage(getContext(), ImageConfigImpl.builder()
                .url(goodsBean.imgUrl)
                .imageView(mIVicon)
                .build());
        mTVName.setText(goodsBean.title);
        mTVprice.setText(goodsBean.money);
        // Concatenating with "" turns goodsWayResidue into a String, so setText(CharSequence) is
        // called rather than an overload such as setText(int resId).
        mTVnum.setText("" + goodsBean.goodsWayResidue);
        mTVMoney.setText("￥" + goodsBean.money);

        // With no code bean or an empty url, iv_code keeps what the layout gives it; otherwise the
        // url is drawn as a 114 by 114 QR bitmap through ZXingUtils.
        if (codeBean != null && !TextUtils.isEmpty(codeBean.url))
            mIVCode.setImageBitmap(ZXingUtils.createQRImage(codeBean.url, 114, 114));
        TextView mTVClose = inflate.findViewById(R.id.tv_close);
        Window win = codeDialog.getWindow(); // 得到对话框窗口
        win.setBackgroundDrawableResource(android.R.color.transparent); // 设置背景
        // Content is fixed at 416 by 674 pixels and the window's x attribute is set to 700, over a
        // transparent window background so only the layout's own shapes show.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(416, 674);
        codeDialog.addContentView(inflate, layoutParams);  //设置弹出框加载的布局
        win.getAttributes().x = 700; // 设置显示位置
        codeDialog.setCanceledOnTouchOutside(false);
        // ll_close, tv_close and iv_close all cancel the countdown before dismissing, so the timer
        // stops together with the dialog.
        mLLClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timer.cancel();
                codeDialog.dismiss();
            }
        });
        mTVClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timer.cancel();
                codeDialog.dismiss();
            }
        });
        mIVClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timer.cancel();
                codeDialog.dismiss();
            }
        });
        // Thirty-second countdown ticking each second. tv_close shows the whole seconds left: for
        // example, 25400 ms left gives 25400 / 1000 = 25. When it finishes, the dialog is
        // dismissed without user action.
        timer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTVClose.setText("放弃购买(" + millisUntilFinished / 1000 + "s)");//时间

            }

            @Override
            public void onFinish() {
                codeDialog.dismiss();
            }
        }.start();
        timer.start();
        codeDialog.show();
    }

    @Override
    public void backMain() {
        // The CountTimer's BackMain callback shares the back button's route to the main fragment.
        backMainFragment();
    }

    /**
     * Requires the hosting activity to be MainActivity; it switches that activity to
     * NetWorkLoadKey.MAINFRAGMENT and is the exit path for the back button, closeDialog and
     * backMain.
     */
    private void backMainFragment(){
        ((MainActivity)getActivity()).setFragment(NetWorkLoadKey.MAINFRAGMENT);
    }
}
