/*
 * Fragment-scoped model with no request methods; it passes the repository manager to BaseModel and
 * keeps field-injected Gson and Application references until destroyed.
 */
package com.rennotec.lyz.goods.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.rennotec.lyz.goods.mvp.contract.FaceContract;

import javax.inject.Inject;

@FragmentScope
public class FaceModel extends BaseModel implements FaceContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FaceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only after super.onDestroy completes, so these references cannot be used after
        // destruction.
        this.mGson = null;
        this.mApplication = null;
    }
}
