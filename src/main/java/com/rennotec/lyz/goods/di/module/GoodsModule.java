/*
 * Dagger module for the goods fragment: it binds the contract model and provides, per fragment
 * scope, a four-column grid layout manager, an empty GoodsListBean list and a GoodsFAdapter built
 * over that same list, so the injected list and adapter share one collection.
 */
package com.rennotec.lyz.goods.di.module;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.scope.FragmentScope;
import com.rennotec.lyz.goods.mvp.contract.GoodsContract;
import com.rennotec.lyz.goods.mvp.model.GoodsModel;
import com.rennotec.lyz.goods.mvp.model.entity.GoodsListBean;
import com.rennotec.lyz.goods.mvp.ui.adapter.GoodsFAdapter;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

@Module
public abstract class GoodsModule {

    @Binds
    abstract GoodsContract.Model bindGoodsModel(GoodsModel model);

    @FragmentScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(GoodsContract.View view) {
        // getThis() on the View supplies the Context the grid needs.
        return new GridLayoutManager(view.getThis(),4);
    }

    @FragmentScope
    @Provides
    static List<GoodsListBean> provideGoodsListBeanList() {
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    static RecyclerView.Adapter provideGoodsListBeanAdapter(List<GoodsListBean> list) {
        // Logs at error level each time the adapter is built.
        Timber.e("GoodsModule");
        return new GoodsFAdapter(list);
    }
}
