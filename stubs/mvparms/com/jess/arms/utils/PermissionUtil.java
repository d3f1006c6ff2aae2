/* Stand-in for MVPArms' PermissionUtil (com.jess.arms, not served): asks the permissions not yet granted. */
package com.jess.arms.utils;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public final class PermissionUtil {
    private PermissionUtil() {
    }

    public interface RequestPermission {
        void onRequestPermissionSuccess();

        void onRequestPermissionFailure(List<String> permissions);

        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    public static void requestPermission(final RequestPermission requestPermission, RxPermissions rxPermissions,
                                         RxErrorHandler errorHandler, String... permissions) {
        List<String> needed = new ArrayList<>();
        for (String permission : permissions) {
            if (!rxPermissions.isGranted(permission)) {
                needed.add(permission);
            }
        }
        if (needed.isEmpty()) {
            requestPermission.onRequestPermissionSuccess();
            return;
        }
        rxPermissions.requestEach(needed.toArray(new String[0]))
                .buffer(needed.size())
                .subscribe(new ErrorHandleSubscriber<List<Permission>>(errorHandler) {
                    @Override
                    public void onNext(List<Permission> answers) {
                        List<String> failure = new ArrayList<>();
                        List<String> askNeverAgain = new ArrayList<>();
                        for (Permission p : answers) {
                            if (!p.granted) {
                                (p.shouldShowRequestPermissionRationale ? failure : askNeverAgain).add(p.name);
                            }
                        }
                        // When both lists are filled, MVPArms' PermissionUtil calls both failure
                        // callbacks, while this stub calls only onRequestPermissionFailure.
                        if (!failure.isEmpty()) {
                            requestPermission.onRequestPermissionFailure(failure);
                        } else if (!askNeverAgain.isEmpty()) {
                            requestPermission.onRequestPermissionFailureWithAskNeverAgain(askNeverAgain);
                        } else {
                            requestPermission.onRequestPermissionSuccess();
                        }
                    }
                });
    }
}
