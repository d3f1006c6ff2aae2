/*
 * Binds one goods list row and, on tap, may open a purchase dialog whose chosen payment option
 * goes back through a static GoodsBuy listener. setData fills the row and sets a click handler
 * that picks the path. When the stored customerId is "-2", the money-only dialog opens. Otherwise,
 * type "1" items go to the listener at once with money 0, and other types open the three-option
 * dialog. Both dialogs keep the selected option in the shared buysOf field and hand the shown
 * Dialog to the listener through getDialog. setGoodsBuyListener must be called before any row is
 * tapped.
 */
package com.rennotec.lyz.goods.mvp.ui.holder;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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

public class GoodsFItemHolder extends BaseHolder<GoodsListBean> {

    @BindView(R.id.iv_goods_icon)
    ImageView mIVIcon;
    @BindView(R.id.tv_goods_name)
    TextView mTVName;
    @BindView(R.id.tv_goods_score)
    TextView mTVScore;
    @BindView(R.id.bt_score)
    TextView mBTScore;
    @BindView(R.id.ll_open)
    LinearLayout mOpen;
    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;
    /**
     * Holds the chosen payment option as "0", "1" or "2". There is one field per holder, so each
     * dialog resets it when it opens, and the dialog's listeners overwrite it.
     */
    private String buysOf;
    /**
     * The listener is static, so one listener serves every holder instance, and the last
     * setGoodsBuyListener call wins.
     */
    public static GoodsBuy goodsBuyListener;
    /**
     * Only goodsBuysDialog keeps its dialog in this field; the money dialog uses a local.
     */
    Dialog dialog;

    public static void setGoodsBuyListener(GoodsBuy goodsBuyListener) {
        GoodsFItemHolder.goodsBuyListener = goodsBuyListener;
    }

    public GoodsFItemHolder(View itemView) {
        super(itemView);
        // The app component comes from the item view's context, which lets the holder reach the
        // shared image loader without injection.
        mAppComponent = ArmsUtils.obtainAppComponentFromContext(itemView.getContext());
        mImageLoader = mAppComponent.imageLoader();
    }

    @Override
    public void setData(GoodsListBean data, int position) {
        mTVName.setText(data.title);
        mTVScore.setText("￥" + data.money);
        mBTScore.setBackgroundResource(R.drawable.bg_list_item);
        // type must be non-null because equals is called on it. "0" gets one label, and any other
        // value gets the second.
        if (data.type.equals("0")) {
            mBTScore.setText("选择");
        } else {
            mBTScore.setText("领取");
        }
        // Rebinding the row replaces the previous listener, so a click always acts on the latest
        // data.
        mOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The customerId stored in Hawk is cast to String and must be present, since
                // equals is called on it.
                if (((String) Hawk.get("customerId")).equals("-2")) {
                    goodsBuysMoneyDialog(data);
                } else {
                    if (data.type.equals("1")) {
                        // Passes money 0 and the current buysOf, which is null until a dialog on
                        // this holder has set it.
                        goodsBuyListener.goodsBuy(data, 0, buysOf);
                    } else {
                        goodsBuysDialog(data);
                    }
                }
            }
        });
        mImageLoader.loadImage(itemView.getContext(),
                ImageConfigImpl
                        .builder()
                        .url(data.imgUrl)
                        .imageView(mIVIcon)
                        .build());
    }

    @Override
    protected void onRelease() {
        // The pending image load is cleared through the application context while mIVIcon is still
        // set, because clear needs that view.
        mImageLoader.clear(mAppComponent.application(), ImageConfigImpl.builder().imageViews(mIVIcon).build());
        mIVIcon = null;
        mTVName = null;
        mTVScore = null;
        mBTScore = null;
        this.mAppComponent = null;
        this.mImageLoader = null;
    }

    /**
     * Builds the three-option dialog. Option "0" shows the points price, and options "1" and "2"
     * show the money price. The buy button reports money 0 for option "0" and 1 for the others.
     */
    private void goodsBuysDialog(GoodsListBean data) {
        View view = View.inflate(itemView.getContext(), R.layout.dialog_xuanze, null);
        dialog = new Dialog(itemView.getContext());
        LinearLayout ll_close = view.findViewById(R.id.ll_close);
        ImageView iv_icon = view.findViewById(R.id.iv_icon);
        TextView tv_goodsname = view.findViewById(R.id.tv_goodsname);
        TextView tv_goodsnum = view.findViewById(R.id.tv_goodsnum);
        TextView tv_goodsprice = view.findViewById(R.id.tv_goodsprice);
        TextView tv_mai = view.findViewById(R.id.tv_mai);
        TextView tv_qian = view.findViewById(R.id.tv_qian);
        LinearLayout ll_one = view.findViewById(R.id.ll_one);
        LinearLayout ll_two = view.findViewById(R.id.ll_two);
        LinearLayout ll_three = view.findViewById(R.id.ll_three);

        RadioGroup rg_xuanze = view.findViewById(R.id.rg_xuanze);
        RadioButton rb_one = view.findViewById(R.id.rb_one);
        RadioButton rb_two = view.findViewById(R.id.rb_two);
        RadioButton rb_three = view.findViewById(R.id.rb_three);

        tv_qian.setText(data.price + "积分");
        // Resets the shared choice to "0" so it matches the points price already shown in tv_qian.
        buysOf = "0";
        mImageLoader.loadImage(itemView.getContext(),
                ImageConfigImpl
                        .builder()
                        .url(data.imgUrl)
                        .imageView(iv_icon)
                        .build());
        //商品名称
        tv_goodsname.setText(data.title);
        tv_goodsnum.setText("剩余：" + data.goodsWayResidue);
        // For example, money 10 and price 200 show "￥10/200积分".
        tv_goodsprice.setText("￥" + data.money + "/" + data.price + "积分");
        // Tapping a row checks its radio button, which also fires the group listener below. Both
        // set the same buysOf and price text, so the order in which they run does not change the
        // outcome.
        ll_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rb_one.setChecked(true);
                buysOf = "0";
                tv_qian.setText(data.price + "积分");
            }
        });
        ll_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rb_two.setChecked(true);
                buysOf = "1";
                tv_qian.setText("￥" + data.money);
            }
        });
        ll_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rb_three.setChecked(true);
                buysOf = "2";
                tv_qian.setText("￥" + data.money);
            }
        });
        //选择状态变化监听
        rg_xuanze.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Handles taps on the radio buttons themselves. The first checked of one, two and
            // three decides buysOf and the price line.
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (rb_one.isChecked()) {
                    buysOf = "0";
                    tv_qian.setText(data.price + "积分");
                } else if (rb_two.isChecked()) {
                    buysOf = "1";
                    tv_qian.setText("￥" + data.money);
                } else if (rb_three.isChecked()) {
                    buysOf = "2";
                    tv_qian.setText("￥" + data.money);
                }
            }
        });
        tv_mai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before reporting. For example, option "2" gives
                // goodsBuy(data, 1, "2").
                dialog.dismiss();
                if (buysOf.equals("0")) {
                    goodsBuyListener.goodsBuy(data, 0, buysOf);
                } else {
                    goodsBuyListener.goodsBuy(data, 1, buysOf);
                }
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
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
        // The content view is a fixed 416 by 674 pixels, independent of screen density.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(416, 674);
        dialog.addContentView(view, layoutParams);
        //备注：这里，我们对dialog的window属性进行设置，主要是下面几个
        Window window = dialog.getWindow();
        //1、设置window背景为透明色
        window.setBackgroundDrawableResource(android.R.color.transparent);
        //2、重点：可以获取dialog中的window的属性进行设置
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 700;
        // Touches outside do not close the dialog. The close icon, ll_close and the buy button
        // dismiss it explicitly.
        dialog.setCanceledOnTouchOutside(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // The listener receives the dialog after show, so it is already visible.
        goodsBuyListener.getDialog(dialog);
    }

    /**
     * 购买Money商品dialog
     */
    private void goodsBuysMoneyDialog(GoodsListBean data) {
        // Builds the money-only dialog. It has no points option, buysOf starts at "1", and the
        // price text stays on the money price whichever option is picked.
        View view = View.inflate(itemView.getContext(), R.layout.dialog_xuanze_open, null);
        // The listeners below capture this local, so they close this dialog, not whatever the
        // dialog field holds.
        Dialog dialog = new Dialog(itemView.getContext());
        ImageView iv_icon = view.findViewById(R.id.iv_icon);
        TextView tv_goodsname = view.findViewById(R.id.tv_goodsname);
        TextView tv_goodsnum = view.findViewById(R.id.tv_goodsnum);
        TextView tv_goodsprice = view.findViewById(R.id.tv_goodsprice);
        TextView tv_qian = view.findViewById(R.id.tv_qian);
        TextView tv_mai = view.findViewById(R.id.tv_mai);
        LinearLayout ll_two = view.findViewById(R.id.ll_two);
        LinearLayout ll_three = view.findViewById(R.id.ll_three);
        LinearLayout ll_close = view.findViewById(R.id.ll_close);
        RadioGroup rg_xuanze = view.findViewById(R.id.rg_xuanze);
        RadioButton rb_two = view.findViewById(R.id.rb_two);
        RadioButton rb_three = view.findViewById(R.id.rb_three);
        mImageLoader.loadImage(itemView.getContext(),
                ImageConfigImpl
                        .builder()
                        .url(data.imgUrl)
                        .imageView(iv_icon)
                        .build());
        tv_goodsname.setText(data.title);
        tv_goodsnum.setText("剩余：" + data.goodsWayResidue);
        tv_goodsprice.setText("￥" + data.money);
        tv_qian.setText("￥" + data.money);
        // Matches the default money option, so buying without a tap reports "1".
        buysOf = "1";
        ll_two.setOnClickListener(new View.OnClickListener() {
            //方式为buysOf（1）
            @Override
            public void onClick(View view) {
                rb_two.setChecked(true);
                buysOf = "1";
            }
        });
        ll_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rb_three.setChecked(true);
                buysOf = "2";
            }
        });
        //选择状态变化监听
        rg_xuanze.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (rb_two.isChecked()) {
                    buysOf = "1";
                } else if (rb_three.isChecked()) {
                    buysOf = "2";
                }
            }
        });
        // Reports money 1 for either option, e.g. goodsBuy(data, 1, "2") after the third row is
        // picked.
        tv_mai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                goodsBuyListener.goodsBuy(data, 1, buysOf);
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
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
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(416, 674);
        dialog.addContentView(view, layoutParams);
        //备注：这里，我们对dialog的window属性进行设置，主要是下面几个
        Window window = dialog.getWindow();
        //1、设置window背景为透明色
        window.setBackgroundDrawableResource(android.R.color.transparent);
        //2、重点：可以获取dialog中的window的属性进行设置
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 700;
        dialog.setCanceledOnTouchOutside(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        goodsBuyListener.getDialog(dialog);
    }

    /**
     * The host supplies this callback. goodsBuy receives the item, the money flag of 0 or 1 passed
     * by this holder, and the option string. getDialog receives each dialog right after it is
     * shown.
     */
    public interface GoodsBuy {
        void goodsBuy(GoodsListBean bean, int money, String buysOf);

        void getDialog(Dialog dialog);
    }
}
