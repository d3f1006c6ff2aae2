/* Stand-in for MVPArms' App (com.jess.arms, not served): an application that holds the AppComponent. */
package com.jess.arms.base;

import com.jess.arms.di.component.AppComponent;

public interface App {
    AppComponent getAppComponent();
}
