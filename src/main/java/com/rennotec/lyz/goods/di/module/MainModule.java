/*
 * Dagger module for the main screen: it binds the contract model and provides, per activity scope,
 * a five-column grid layout manager, an empty GoodsListBean list and a GoodsAdapter built over
 * that same list, so the injected list and adapter share one collection.
 */
package com.rennotec.lyz.goods.di.module;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.rennotec.lyz.goods.mvp.contract.MainContract;
import com.rennotec.lyz.goods.mvp.model.MainModel;
import com.rennotec.lyz.goods.mvp.model.entity.GoodsListBean;
import com.rennotec.lyz.goods.mvp.ui.adapter.GoodsAdapter;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

@Module
public abstract class MainModule {

    @Binds
    abstract MainContract.Model bindMainModel(MainModel model);

    @ActivityScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(MainContract.View view) {
        // Five columns per row, one more than the goods-list and goods grids; getThis() supplies
        // the Context.
        return new GridLayoutManager(view.getThis(),5);
    }

    @ActivityScope
    @Provides
    static List<GoodsListBean> provideGoodsListBeanList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    static RecyclerView.Adapter provideGoodsListBeanAdapter(List<GoodsListBean> list) {
        // Logs at error level each time the adapter is built.
        Timber.e("GoodsModule");
        return new GoodsAdapter(list);
    }
}
