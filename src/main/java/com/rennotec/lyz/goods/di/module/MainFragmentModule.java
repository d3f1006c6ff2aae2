/*
 * Dagger module binding MainFragmentContract.Model to MainFragmentModel, so any injection point
 * asking for the contract gets that implementation.
 */
package com.rennotec.lyz.goods.di.module;

import com.rennotec.lyz.goods.mvp.contract.MainFragmentContract;
import com.rennotec.lyz.goods.mvp.model.MainFragmentModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MainFragmentModule {

    @Binds
    abstract MainFragmentContract.Model bindMainFragmentModel(MainFragmentModel model);
}
