/*
 * Dagger module binding FaceContract.Model to FaceModel, so injections of the contract receive
 * that implementation.
 */
package com.rennotec.lyz.goods.di.module;

import com.rennotec.lyz.goods.mvp.contract.FaceContract;
import com.rennotec.lyz.goods.mvp.model.FaceModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FaceModule {

    @Binds
    abstract FaceContract.Model bindFaceModel(FaceModel model);
}
