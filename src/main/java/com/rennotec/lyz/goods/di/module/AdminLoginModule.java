/*
 * Dagger module that satisfies every request for AdminLoginContract.Model with the AdminLoginModel
 * instance Dagger supplies for the parameter.
 */
package com.rennotec.lyz.goods.di.module;

import com.rennotec.lyz.goods.mvp.contract.AdminLoginContract;
import com.rennotec.lyz.goods.mvp.model.AdminLoginModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AdminLoginModule {

    @Binds
    abstract AdminLoginContract.Model bindAdminLoginModel(AdminLoginModel model);
}
