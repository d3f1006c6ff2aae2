/*
 * Dagger module binding ChoseContract.Model to ChoseModel, so injections of the contract receive
 * that implementation.
 */
package com.rennotec.lyz.goods.di.module;

import com.rennotec.lyz.goods.mvp.contract.ChoseContract;
import com.rennotec.lyz.goods.mvp.model.ChoseModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ChoseModule {

    @Binds
    abstract ChoseContract.Model bindChoseModel(ChoseModel model);
}
