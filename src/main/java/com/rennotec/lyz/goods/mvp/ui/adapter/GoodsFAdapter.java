/*
 * Supplies a RecyclerView adapter for goods entries that differs from GoodsAdapter only in its
 * item parts. Every item, whatever its view type, is inflated from recycle_listf and wrapped in a
 * GoodsFItemHolder typed for GoodsListBean, while DefaultAdapter keeps the list.
 */
package com.rennotec.lyz.goods.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.rennotec.lyz.goods.R;
import com.rennotec.lyz.goods.mvp.model.entity.GoodsListBean;
import com.rennotec.lyz.goods.mvp.ui.holder.GoodsFItemHolder;

import java.util.List;

import timber.log.Timber;

public class GoodsFAdapter extends DefaultAdapter<GoodsListBean> {


    public GoodsFAdapter(List<GoodsListBean> infos) {
        super(infos);
        Timber.e("GoodsAdapter" + infos.size());
    }

    @Override
    public BaseHolder<GoodsListBean> getHolder(View v, int viewType) {
        Timber.e("GoodsAdapter");
        return new GoodsFItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.recycle_listf;
    }
}
