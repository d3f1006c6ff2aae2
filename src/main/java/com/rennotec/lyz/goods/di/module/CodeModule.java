/*
 * Dagger module binding CodeContract.Model to CodeModel, so injections of the contract receive
 * that implementation.
 */
package com.rennotec.lyz.goods.di.module;

import com.rennotec.lyz.goods.mvp.contract.CodeContract;
import com.rennotec.lyz.goods.mvp.model.CodeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CodeModule {

    @Binds
    abstract CodeContract.Model bindCodeModel(CodeModel model);
}
