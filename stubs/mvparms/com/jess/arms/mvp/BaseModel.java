/* Stand-in for MVPArms' BaseModel (com.jess.arms, not served): holds the repository manager. */
package com.jess.arms.mvp;

import com.jess.arms.integration.IRepositoryManager;

public class BaseModel implements IModel {
    protected IRepositoryManager mRepositoryManager;

    public BaseModel(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }
}
