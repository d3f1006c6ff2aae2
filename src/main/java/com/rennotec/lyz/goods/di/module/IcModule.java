/*
 * Dagger module binding IcContract.Model to IcModel, so injections of the contract receive that
 * implementation.
 */
package com.rennotec.lyz.goods.di.module;

import com.rennotec.lyz.goods.mvp.contract.IcContract;
import com.rennotec.lyz.goods.mvp.model.IcModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class IcModule {

    @Binds
    abstract IcContract.Model bindIcModel(IcModel model);
}
