/* Stand-in for MVPArms' IView (com.jess.arms, not served): what every screen offers its presenter. */
package com.jess.arms.mvp;

import android.content.Intent;

public interface IView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    void showMessage(String message);

    void launchActivity(Intent intent);

    void killMyself();
}
