/*
 * Shows one goods entry with its name, points price, cash price and a type icon, and turns a tap
 * on its open area into a purchase request. The tap reads the stored customer id. For "-2" it
 * opens a dialog with two cash options; otherwise type "1" goods go straight to the listener and
 * other goods open a dialog with a points option and two cash options. Each dialog records the
 * chosen way in the buysOf field, which both dialogs of a holder share, and its buy button reports
 * that way through the static GoodsBuy listener.
 */
package com.rennotec.lyz.goods.mvp.ui.holder;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.orhanobut.hawk.Hawk;
import com.rennotec.lyz.goods.R;
import com.rennotec.lyz.goods.mvp.model.entity.GoodsListBean;

public class GoodsListItemHolder extends BaseHolder<GoodsListBean> {

    @BindView(R.id.iv_good_icon)
    ImageView mIVIcon;
    @BindView(R.id.tv_good_name)
    TextView mTVName;
    @BindView(R.id.tv_price)
    TextView mTVScore;
    @BindView(R.id.tv_money)
    TextView mTVMoney;
    @BindView(R.id.iv_type)
    ImageView mType;
    @BindView(R.id.ll_open)
    LinearLayout mOpen;
    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;
    /**
     * Static and dereferenced without a null check, so setGoodsBuyListener has to run before a row
     * is tapped; one listener serves every holder.
     */
    public static GoodsBuy goodsBuyListener;
    /**
     * Holds the dialog last opened by goodsBuysDialog, so that its buy and close handlers can
     * dismiss it.
     */
    Dialog dialog;

    public static void setGoodsBuyListener(GoodsBuy goodsBuyListener) {
        GoodsListItemHolder.goodsBuyListener = goodsBuyListener;
    }

    public GoodsListItemHolder(View itemView) {
        super(itemView);
        mAppComponent = ArmsUtils.obtainAppComponentFromContext(itemView.getContext());
        mImageLoader = mAppComponent.imageLoader();
    }

    @Override
    public void setData(GoodsListBean data, int position) {

        mTVName.setText(data.title);
        // When price is an empty string, the text is cleared, so a recycled holder does not keep
        // the text it showed for its previous item.
        if (!"".equals(data.price)){
        mTVScore.setText(data.price+"积分");
        } else {
            mTVScore.setText("");
        }
        mTVMoney.setText("￥"+data.money);
        // Compared with equals on data.type, so a null type throws; every value other than "0"
        // falls to the second icon.
        if (data.type.equals("0")){//实物兑换
            mType.setImageResource(R.mipmap.icon_btn_cart);
        }else {//免费领取
            mType.setImageResource(R.mipmap.icon_btn_mflq);
        }
        mOpen.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {

                // customerId must already be stored in Hawk, since the value is compared with
                // equals without a null check.
                String customerId = Hawk.get("customerId");
                if(customerId.equals("-2")) {//测试账号-->开通自己的
                    goodsBuysMoneyDialog(data);
                } else {//真实用户-->判断类型
                    // buysOf is sent as it stands here: null if no dialog has run on this holder,
                    // otherwise the last way chosen in one.
                    if (data.type.equals("1")) {
                        goodsBuyListener.goodsBuy(data,0, buysOf);
                    } else {//真实用户兑换实物商品-->选择方式
                        goodsBuysDialog(data);
                    }
                }
            }
        });
        mImageLoader.loadImage(itemView.getContext(), ImageConfigImpl.builder().url(data.imgUrl)
                .imageView(mIVIcon).build());
    }

    @Override
    protected void onRelease() {
        // Cancels the pending image request for the row icon; it must run before mImageLoader and
        // mAppComponent are nulled below.
        mImageLoader.clear(mAppComponent.application(), ImageConfigImpl.builder().imageViews(mIVIcon).build());
        this.mIVIcon = null;
        this.mTVName = null;
        this.mTVScore = null;
        this.mTVMoney = null;
        this.mAppComponent = null;
        this.mImageLoader = null;
    }

    /**
     * In the dialog paths, getDialog receives each purchase dialog right after it is shown, and
     * goodsBuy receives the goods, 0 for a points payment or 1 for a cash payment, and the way
     * code.
     */
    public interface GoodsBuy {
        void getDialog(Dialog dialog);
        void goodsBuy(GoodsListBean bean, int money, String buysOf);
    }
    /**
     * Way code of the current purchase: "0" is points, while "1" and "2" are the two cash options.
     * Both dialogs set it, and it is read when a buy is reported.
     */
    private String buysOf;

    /**
     * Builds the three-way dialog for real customers buying physical goods. Row one pays with
     * points and rows two and three with cash, and the amount line mQian switches between the
     * points price and the cash price.
     */
    @SuppressLint("SetTextI18n")
    private void goodsBuysDialog(GoodsListBean data) {
        View view = View.inflate(itemView.getContext(), R.layout.dialog_xuanze, null);
        dialog = new Dialog(itemView.getContext());
        LinearLayout mClose = view.findViewById(R.id.ll_close);
        ImageView mIconIV = view.findViewById(R.id.iv_icon);
        TextView mNameTV = view.findViewById(R.id.tv_goodsname);
        TextView mNumTV = view.findViewById(R.id.tv_goodsnum);
        TextView mPriceTV = view.findViewById(R.id.tv_goodsprice);
        TextView mBuyTV = view.findViewById(R.id.tv_mai);
        TextView mQian = view.findViewById(R.id.tv_qian);
        LinearLayout llOne = view.findViewById(R.id.ll_one);
        LinearLayout llTwo = view.findViewById(R.id.ll_two);
        LinearLayout llThree = view.findViewById(R.id.ll_three);
        RadioGroup mRg = view.findViewById(R.id.rg_xuanze);
        RadioButton rbOne = view.findViewById(R.id.rb_one);
        RadioButton rbTwo = view.findViewById(R.id.rb_two);
        RadioButton rbThree = view.findViewById(R.id.rb_three);

        mQian.setText(data.price + "积分");
        // Resets the way to points each time the dialog opens, matching the amount text set just
        // above, so a choice left by an earlier dialog is not reused.
        buysOf = "0";
        //设置数据
        mImageLoader.loadImage(itemView.getContext(), ImageConfigImpl.builder().url(data.imgUrl)
                .imageView(mIconIV).build());
        mNameTV.setText(data.title);
        mNumTV.setText("剩余：" + data.goodsWayResidue);
        mPriceTV.setText("￥" + data.money + "/" + data.price + "积分");

        // Tapping a whole row checks its radio button and sets the way directly; the group
        // listener below repeats the same update when a button itself is tapped.
        llOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbOne.setChecked(true);

                buysOf = "0";
                mQian.setText(data.price + "积分");
            }
        });
        llTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbTwo.setChecked(true);
                buysOf = "1";
                mQian.setText("￥" + data.money);
            }
        });
        llThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbThree.setChecked(true);
                buysOf = "2";
                mQian.setText("￥" + data.money);
            }
        });
        // Reads which button is checked rather than using checkedId; if none is checked, buysOf
        // and the amount text stay as they were.
        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rbOne.isChecked()) {
                    buysOf = "0";
                    mQian.setText(data.price + "积分");
                } else if (rbTwo.isChecked()) {
                    buysOf = "1";
                    mQian.setText("￥" +  data.money);
                } else if (rbThree.isChecked()) {
                    buysOf = "2";
                    mQian.setText("￥" +  data.money);
                }
            }
        });
        mBuyTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Example: way "0" sends money 0, while "1" or "2" sends money 1 with the way code
                // passed unchanged.
                if (buysOf.equals("0")){//积分
                    goodsBuyListener.goodsBuy(data,0, buysOf);
                }else {//钱
                    goodsBuyListener.goodsBuy(data,1, buysOf);
                }
            }
        });

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Fixed content size of 416 by 674 pixels, because ViewGroup.LayoutParams takes pixel
        // values.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(416, 674);
        dialog.addContentView(view, params);
        Window win = dialog.getWindow();
        // The transparent window background lets the inflated layout draw its own shape. Outside
        // taps do not close the dialog, which leaves the close icon, the close row and the buy
        // button to dismiss it.
        win.setBackgroundDrawableResource(android.R.color.transparent);
        win.setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // The listener receives the dialog only after it has been shown.
        goodsBuyListener.getDialog(dialog);
    }
    /**
     * Builds the cash-only dialog used when the customer id is "-2". It offers ways "1" and "2",
     * shows the cash price in both places, and always reports money 1.
     */
    @SuppressLint("SetTextI18n")
    private void goodsBuysMoneyDialog(GoodsListBean data) {
        View view = View.inflate(itemView.getContext(), R.layout.dialog_xuanze_open, null);
        // A local dialog, so the dialog field from goodsBuysDialog is not replaced.
        Dialog dialog = new Dialog(itemView.getContext());
        ImageView goodsIV = view.findViewById(R.id.iv_icon);
        TextView goodsNameTV = view.findViewById(R.id.tv_goodsname);
        TextView goodsNumTV = view.findViewById(R.id.tv_goodsnum);
        TextView goodsPriceTV = view.findViewById(R.id.tv_goodsprice);
        TextView mQian = view.findViewById(R.id.tv_qian);
        TextView buyTV = view.findViewById(R.id.tv_mai);
        LinearLayout llTwo = view.findViewById(R.id.ll_two);
        LinearLayout llThree = view.findViewById(R.id.ll_three);
        LinearLayout llClose = view.findViewById(R.id.ll_close);
        RadioGroup radioGroup = view.findViewById(R.id.rg_xuanze);
        RadioButton twoRB = view.findViewById(R.id.rb_two);
        RadioButton threeRB = view.findViewById(R.id.rb_three);

        //设置数据
        mImageLoader.loadImage(itemView.getContext(),ImageConfigImpl.builder().url(data.imgUrl).imageView(goodsIV).build());
        goodsNameTV.setText(data.title);
        goodsNumTV.setText("剩余：" + data.goodsWayResidue);
        goodsPriceTV.setText("￥" + data.money);
        mQian.setText("￥" + data.money);
        // Starts at way "1" because the points way is not offered here; the amount text stays the
        // cash price whichever way is picked.
        buysOf = "1";
        llTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                twoRB.setChecked(true);
                buysOf = "1";
            }
        });
        llThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                threeRB.setChecked(true);
                buysOf = "2";
            }
        });
        // As in goodsBuysDialog, tapping a button itself goes through this listener, while tapping
        // its row goes through the handlers above.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (twoRB.isChecked()) {
                    buysOf = "1";
                } else if (threeRB.isChecked()) {
                    buysOf = "2";
                }
            }
        });
        buyTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Dismisses the local dialog, not the dialog field, then reports a cash payment
                // with the way chosen here.
                goodsBuyListener.goodsBuy(data,1, buysOf);
            }
        });

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(416, 674);
        dialog.addContentView(view, params);
        Window win = dialog.getWindow();
        win.setBackgroundDrawableResource(android.R.color.transparent);
        win.setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        goodsBuyListener.getDialog(dialog);
    }
}
