/*
 * Fragment-scoped model that receives the repository manager through its constructor and a Gson
 * and Application through field injection, then releases both fields on destroy.
 */
package com.rennotec.lyz.goods.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.rennotec.lyz.goods.mvp.contract.CodeContract;

import javax.inject.Inject;

@FragmentScope
public class CodeModel extends BaseModel implements CodeContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CodeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only after super.onDestroy runs, so neither field may be used once the model is
        // destroyed.
        this.mGson = null;
        this.mApplication = null;
    }
}
