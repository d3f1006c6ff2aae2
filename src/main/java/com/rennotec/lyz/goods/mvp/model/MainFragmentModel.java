/*
 * A main-fragment model that holds only the injected Gson and Application and drops both in
 * onDestroy after BaseModel's own cleanup. It declares no requests or data of its own, so
 * everything else it offers comes from BaseModel.
 */
package com.rennotec.lyz.goods.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.rennotec.lyz.goods.mvp.contract.MainFragmentContract;

import javax.inject.Inject;

@FragmentScope
public class MainFragmentModel extends BaseModel implements MainFragmentContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MainFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
