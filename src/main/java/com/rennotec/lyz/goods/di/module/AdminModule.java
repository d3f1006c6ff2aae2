/*
 * Dagger module answering requests for AdminContract.Model by binding them to the AdminModel
 * implementation.
 */
package com.rennotec.lyz.goods.di.module;

import com.rennotec.lyz.goods.mvp.contract.AdminContract;
import com.rennotec.lyz.goods.mvp.model.AdminModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AdminModule {

    @Binds
    abstract AdminContract.Model bindAdminModel(AdminModel model);
}
