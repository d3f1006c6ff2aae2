/*
 * Dagger module for the goods-list screen: it binds the contract model and provides, per activity
 * scope, a grid layout manager, an empty GoodsListBean list and a GoodsListAdapter built over that
 * list. Because the adapter provider receives the scoped list from the graph, the injected list
 * and the adapter refer to one collection.
 */
package com.rennotec.lyz.goods.di.module;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.rennotec.lyz.goods.mvp.contract.GoodsListContract;
import com.rennotec.lyz.goods.mvp.model.GoodsListModel;
import com.rennotec.lyz.goods.mvp.model.entity.GoodsListBean;
import com.rennotec.lyz.goods.mvp.ui.adapter.GoodsListAdapter;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

@Module
public abstract class GoodsListModule {

    @Binds
    abstract GoodsListContract.Model bindGoodsListModel(GoodsListModel model);

    @ActivityScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(GoodsListContract.View view) {
        // Four columns per row; the View's getThis() must return a usable Context for the grid.
        return new GridLayoutManager(view.getThis(),4);
    }

    @ActivityScope
    @Provides
    static List<GoodsListBean> provideGoodsListBeanList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    static RecyclerView.Adapter provideGoodsListBeanAdapter(List<GoodsListBean> list) {
        // Logs at error level whenever a new adapter is created.
        Timber.e("GoodsModule");
        return new GoodsListAdapter(list);
    }
    
}
