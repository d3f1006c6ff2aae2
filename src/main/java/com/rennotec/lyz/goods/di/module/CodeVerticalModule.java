/*
 * Dagger module binding CodeVerticalContract.Model to CodeVerticalModel, so any injection point
 * asking for the contract gets that implementation.
 */
package com.rennotec.lyz.goods.di.module;

import com.rennotec.lyz.goods.mvp.contract.CodeVerticalContract;
import com.rennotec.lyz.goods.mvp.model.CodeVerticalModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CodeVerticalModule {

    @Binds
    abstract CodeVerticalContract.Model bindCodeVerticalModel(CodeVerticalModel model);
}
