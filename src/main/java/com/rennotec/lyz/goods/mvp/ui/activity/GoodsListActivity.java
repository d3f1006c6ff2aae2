/*
 * Lists goods for one customer and acts as the view that GoodsListPresenter drives through a
 * purchase: the loading dialog, a deposit prompt, a payment-code dialog with a QR image, a
 * dispensing spinner and a final result toast. initData reads the customer from the intent, saves
 * its id in Hawk and fills the header; the list itself comes from the injected adapter and layout
 * manager. A 60 s CountTimer runs while the screen is visible and closes it through backMain when
 * it expires. The fields codeDialog and timer always change together in buyShow. closeDialog
 * expects goodsEnd to have created the spinner dialog first.
 */
package com.rennotec.lyz.goods.mvp.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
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
import com.rennotec.lyz.goods.di.component.DaggerGoodsListComponent;
import com.rennotec.lyz.goods.dialog.LoadingDialog;
import com.rennotec.lyz.goods.mvp.contract.GoodsListContract;
import com.rennotec.lyz.goods.mvp.model.entity.GoodsListBean;
import com.rennotec.lyz.goods.mvp.model.entity.MoneyCodeBean;
import com.rennotec.lyz.goods.mvp.presenter.GoodsListPresenter;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GoodsListActivity extends BaseActivity<GoodsListPresenter> implements GoodsListContract.View, CountTimer.BackMain {

    @BindView(R.id.iv_back)
    ImageView mBack;
    @BindView(R.id.tv_name)
    TextView  mName;
    @BindView(R.id.tv_score)
    TextView  mScore;
    @BindView(R.id.iv_title)
    ImageView mTitle;
    /**
     * Header row holding name, score and avatar; hidden for the customer id "-2".
     */
    @BindView(R.id.ll_kz)
    LinearLayout     mKz;
    /**
     * These three are filled by Dagger in setupActivityComponent, before initData uses them.
     */
    @Inject
    ImageLoader                 mImageLoader;
    @Inject
    RecyclerView.LayoutManager  mLayoutManager;
    @Inject
    RecyclerView.Adapter        mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView                mRecyclerView;
    Context mContext;
    String customerId;
    String userScore;
    String customerName;
    String image;
    /**
     * Payment-code dialog built by buyShow; it is replaced whenever buyShow runs again.
     */
    Dialog codeDialog;
    protected CountTimer countTimerView;
    LoadingDialog loadingDialog;
    /**
     * Countdown that closes codeDialog; it is non-null only after buyShow, so a non-null timer
     * also means codeDialog exists.
     */
    CountDownTimer timer;
    /**
     * Dialog handed over through getDialog, kept only so onStop can dismiss it.
     */
    Dialog dialogClose;
    /**
     * Spinner created by goodsEnd and dismissed by closeDialog.
     */
    ProgressDialog dialog;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_goods_list;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerGoodsListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mContext = this;
        loadingDialog = new LoadingDialog(mContext, R.style.MyDialogStyle);
        // 60 000 ms in total with a 1 000 ms tick; when it runs out, CountTimer calls backMain
        // through the listener set on the next line.
        countTimerView = new CountTimer(60 * 1000, 1000, mContext);
        countTimerView.setBackMainListener(this);
        Intent intent = getIntent();
        customerId = intent.getStringExtra("customerId");
        // Saved under the key "customerId" so other code can read it through Hawk without the
        // intent.
        Hawk.put("customerId", customerId);
        // For any id other than "-2", the intent also carries score, name and image URL for the
        // header. For "-2" the header is made INVISIBLE, so it keeps its space in the layout.
        if (!"-2".equals(customerId)) {
            userScore = intent.getStringExtra("userScore");
            customerName = intent.getStringExtra("customerName");
            image = intent.getStringExtra("image");
            mName.setText(customerName);
            mScore.setText(userScore);
            mImageLoader.loadImage(mContext, ImageConfigImpl.builder().url(image).imageView(mTitle).build());
        } else {
            mKz.setVisibility(View.INVISIBLE);
        }
        // Attaches the layout manager before the adapter is set on the next line.
        ArmsUtils.configRecyclerView(mRecyclerView, mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public String getCustomerId() {
        return customerId;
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
    public void onStart() {
        super.onStart();
        // The timeout restarts each time the screen becomes visible, so the 60 s count starts
        // again from onStart.
        countTimerView.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dialogs still showing are closed when the screen stops, so none remains on screen once
        // it is no longer visible.
        if (dialogClose != null) {
            if (dialogClose.isShowing()) {
                dialogClose.dismiss();
            }
        }
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
        // Stops the timeout while the screen is hidden, so backMain cannot fire in the background.
        countTimerView.cancel();
    }

    /**
     * The payment-code dialog and its countdown go with the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            codeDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    @OnClick(R.id.iv_back)
    public void onBackClick(View view) {
        // Bound only to iv_back, so the default branch is not reached through this binding.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 返回首页
     */
    @Override
    public void backMain() {
        finish();
    }

    /**
     * 押金不足弹窗
     */
    @Override
    public void showMortgagePaymentDialog() {
        // Yes posts an EventBusCarrier of type DIYAJIN to the default EventBus; No only closes the
        // alert.
        new AlertDialog.Builder(mContext)
                .setTitle("提示：")
                .setMessage("押金不足，是否立即购买?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        EventBusCarrier carrier = new EventBusCarrier();
                        carrier.setEventType(NetWorkLoadKey.DIYAJIN);
                        EventBus.getDefault().post(carrier);
                    }
                })
                .setNegativeButton(android.R.string.no, null)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * 商品出货中弹窗
     */
    @Override
    public void goodsEnd() {
        // The spinner cannot be cancelled by the back key or by an outside touch; closeDialog
        // dismisses it.
        dialog = ProgressDialog.show(mContext, "", "商品掉货中...", false, false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("商品掉货中...");
        dialog.show();
    }

    @Override
    public void toastMsg(String msg) {
        Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_LONG);
        // Reaches the message TextView as child 0 of the toast's LinearLayout view and sets its
        // size to 50 sp; this depends on the default toast layout.
        LinearLayout linearLayout = (LinearLayout) toast.getView();
        TextView messageTextView = (TextView) linearLayout.getChildAt(0);
        messageTextView.setTextSize(50);
        toast.show();

    }

    @Override
    public void closeDialog(String msg) {
        // Relies on goodsEnd having created dialog. "0" shows 请取货 and "1" shows a failure toast,
        // and both finish the screen; any other value only hides the spinner.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if(msg.equals("0")){
            Toast.makeText(mContext, "请取货", Toast.LENGTH_SHORT).show();
            finish();
        }else if(msg.equals("1")){
            Toast.makeText(mContext, "出货失败，请联系管理员", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * 更新加载框的提示文字
     */
    @Override
    public void loadingMessage(String msg) {
        loadingDialog.setMessage(msg);
    }

    /**
     * codeDialog is only assigned in buyShow.
     */
    @Override
    public void closeCodeDialog() {
        if (codeDialog.isShowing()) {
            codeDialog.dismiss();
        }
    }

    @Override
    public void getDialog(Dialog dialog) {
        // Stored so that onStop can dismiss it if it is still showing.
        this.dialogClose = dialog;
    }


    @Override
    public void buyShow(GoodsListBean goodsListBean, MoneyCodeBean moneyCodeBean, String msg) {
        // An earlier dialog and its countdown end here, so that countdown cannot dismiss this one.
        if (timer != null) {
            timer.cancel();
            codeDialog.dismiss();
        }
        // The inflated layout becomes the dialog content at a fixed 416 × 674 px.
        View view = View.inflate(mContext, R.layout.dialog_code, null);
        codeDialog = new Dialog(mContext);
        ImageView ivIcon = view.findViewById(R.id.iv_icon);
        ImageView ivTop = view.findViewById(R.id.iv_top);
        TextView tvMoney = view.findViewById(R.id.tv_money);
        ImageView ivKuang = view.findViewById(R.id.iv_kuang);
        ImageView ivBottom = view.findViewById(R.id.iv_bottom);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        TextView tvGoodsName = view.findViewById(R.id.tv_goodsname);
        TextView tvGoodsPrice = view.findViewById(R.id.tv_goodsprice);
        TextView tvGoodsNum = view.findViewById(R.id.tv_goodsnum);
        LinearLayout llClose = view.findViewById(R.id.ll_close);
        ImageView ivCode = view.findViewById(R.id.iv_code);
        // msg picks one of two sets of top, frame and bottom images; any value other than "1" or
        // "2" keeps the layout's own images.
        if (msg.equals("1")) {
            ivTop.setImageResource(R.mipmap.wxsm_icon_wxzf);
            ivKuang.setImageResource(R.mipmap.wxsm_squ_fkmbg);
            ivBottom.setImageResource(R.mipmap.png_wxzflc);
        } else if (msg.equals("2")) {
            ivTop.setImageResource(R.mipmap.zfbsm_icon_zfbzf);
            ivKuang.setImageResource(R.mipmap.zfbsm_squ_ewmbg);
            ivBottom.setImageResource(R.mipmap.png_zfbzflc);
        }
        mImageLoader.loadImage(mContext, ImageConfigImpl
                .builder()
                .url(goodsListBean.imgUrl)
                .imageView(ivIcon)
                .build());
        tvGoodsName.setText(goodsListBean.title);
        tvGoodsPrice.setText(goodsListBean.money);
        // Appending "" turns the remaining count into a String, so the CharSequence overload of
        // setText is used rather than the int resource-id one.
        tvGoodsNum.setText(goodsListBean.goodsWayResidue + "");
        tvMoney.setText("￥" + goodsListBean.money);
        // The QR image is drawn only when a non-empty URL arrives, as a 114 × 114 bitmap;
        // otherwise iv_code keeps what the layout gives it.
        if (moneyCodeBean != null && !TextUtils.isEmpty(moneyCodeBean.url)) {
            ivCode.setImageBitmap(ZXingUtils.createQRImage(moneyCodeBean.url, 114, 114));
        }

        TextView tvClose = view.findViewById(R.id.tv_close);
        Window window = codeDialog.getWindow();
        // A transparent window background leaves only the inflated layout visible around its own
        // shape.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(416, 674);
        codeDialog.addContentView(view, layoutParams);
        window.setGravity(Gravity.CENTER);
        // Outside taps do not close the dialog. Each of the three close views below cancels the
        // countdown and then dismisses the dialog.
        codeDialog.setCanceledOnTouchOutside(false);
        // timer is assigned further down, before show, so it is already set by the time any of
        // these listeners can be clicked.
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timer.cancel();
                codeDialog.dismiss();

            }
        });
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timer.cancel();
                codeDialog.dismiss();

            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timer.cancel();
                codeDialog.dismiss();

            }
        });
        // new CountDownTimer(总时间, 间隔毫秒)：时间走完后执行onFinish()，关闭付款码弹窗
        timer = new CountDownTimer(30 * 1000, 1000) {

            // Shows the whole seconds left, truncated: at 12 500 ms the label reads 放弃购买(12s).
            public void onTick(long millisUntilFinished) {
                tvClose.setText("放弃购买(" + millisUntilFinished / 1000 + "s)");
            }

            public void onFinish() {
                codeDialog.dismiss();
            }
        }.start();
        timer.start();

        codeDialog.show();
    }

    @Override
    public Context getThis() {
        return null;
    }
}
