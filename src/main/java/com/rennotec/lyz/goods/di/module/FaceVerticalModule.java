/*
 * Dagger module binding FaceVerticalContract.Model to FaceVerticalModel, so any injection point
 * asking for the contract gets that implementation.
 */
package com.rennotec.lyz.goods.di.module;

import com.rennotec.lyz.goods.mvp.contract.FaceVerticalContract;
import com.rennotec.lyz.goods.mvp.model.FaceVerticalModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FaceVerticalModule {

    @Binds
    abstract FaceVerticalContract.Model bindFaceVerticalModel(FaceVerticalModel model);
}
