/* Stand-in for MVPArms' IModel (com.jess.arms, not served). */
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
