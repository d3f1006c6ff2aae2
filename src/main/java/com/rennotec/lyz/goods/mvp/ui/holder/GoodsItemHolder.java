/*
 * Displays one goods entry in a list row. The constructor takes the image loader from the app
 * component found through the row's context. setData loads the picture with a corner radius and
 * writes the price followed by a points label. onRelease cancels the image request and drops the
 * references. A buy callback is kept in a static field that every instance shares.
 */
package com.rennotec.lyz.goods.mvp.ui.holder;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.rennotec.lyz.goods.R;
import com.rennotec.lyz.goods.mvp.model.entity.GoodsListBean;

public class GoodsItemHolder extends BaseHolder<GoodsListBean> {

    @BindView(R.id.iv_goods_icon)
    ImageView mIVIcon;
    @BindView(R.id.tv_goods_score)
    TextView mTVScore;
    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;
    /**
     * Static, so one listener set through setGoodsBuyListener serves every row of this type at
     * once.
     */
    public static GoodsBuy goodsBuyListener;
    CountDownTimer timer;
  
    public GoodsItemHolder(View itemView) {
        super(itemView);
        mAppComponent = ArmsUtils.obtainAppComponentFromContext(itemView.getContext());
        mImageLoader = mAppComponent.imageLoader();
    }

    @Override
    public void setData(GoodsListBean data, int position) {
        mImageLoader.loadImage(itemView.getContext(), ImageConfigImpl.builder().url(data.imgUrl)
                .imageView(mIVIcon).imageRadius(40).build());

        mTVScore.setText(data.price+" 积分");
    }


    public static void setGoodsBuyListener(GoodsBuy goodsBuyListener) {
        GoodsItemHolder.goodsBuyListener = goodsBuyListener;
    }


    @Override
    protected void onRelease() {
        // The clear has to run before mImageLoader, mAppComponent and mIVIcon are set to null
        // below, since it uses all three.
        mImageLoader.clear(mAppComponent.application(), ImageConfigImpl.builder().imageViews(mIVIcon).build());
        this.mIVIcon = null;
        this.mAppComponent = null;
        this.mImageLoader = null;
    }

    public interface GoodsBuy {
        void goodsBuy(GoodsListBean bean);
    }
}
