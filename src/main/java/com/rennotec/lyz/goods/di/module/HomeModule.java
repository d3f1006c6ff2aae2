/*
 * Dagger module binding HomeContract.Model to HomeModel, so injections of the contract receive
 * that implementation.
 */
package com.rennotec.lyz.goods.di.module;

import com.rennotec.lyz.goods.mvp.contract.HomeContract;
import com.rennotec.lyz.goods.mvp.model.HomeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HomeModule {

    @Binds
    abstract HomeContract.Model bindHomeModel(HomeModel model);
}
