/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served): asks Android for runtime
 * permissions through a headless support Fragment and reports each answer. Built before onCreate,
 * so the constructor only keeps the activity.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity mActivity;

    public RxPermissions(FragmentActivity activity) {
        this.mActivity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** One Permission per name; granted ones at once, the others after Android's dialog. Main thread. */
    public Observable<Permission> requestEach(final String... permissions) {
        // Unlike the library, which throws IllegalArgumentException when no permission is given,
        // an empty list here just completes the stream.
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(final ObservableEmitter<Permission> emitter) {
                List<String> ask = new ArrayList<>();
                for (String p : permissions) {
                    // The library reports a permission revoked by policy as denied without asking,
                    // while this stub asks for it like any other permission that is not granted.
                    if (isGranted(p)) {
                        emitter.onNext(new Permission(p, true, false));
                    } else {
                        ask.add(p);
                    }
                }
                if (ask.isEmpty()) {
                    emitter.onComplete();
                    return;
                }
                requestFragment().request(ask.toArray(new String[0]), emitter);
            }
        });
    }

    private RequestFragment requestFragment() {
        FragmentManager fm = mActivity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** Headless fragment that receives the permission results. */
    public static class RequestFragment extends Fragment {
        private final SparseArray<ObservableEmitter<Permission>> mPending = new SparseArray<>();
        private final SparseArray<String[]> mAsked = new SparseArray<>();
        private int mNextCode = 1;

        void request(String[] permissions, ObservableEmitter<Permission> emitter) {
            // Codes run 1 to 255, then 0, and then wrap round, while the library always uses
            // request code 42 and matches results by permission name.
            int code = mNextCode++ & 0xff;
            mPending.put(code, emitter);
            mAsked.put(code, permissions);
            requestPermissions(permissions, code);
        }

        /** A permission missing from the answer (request interrupted) counts as denied. */
        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            ObservableEmitter<Permission> emitter = mPending.get(requestCode);
            String[] asked = mAsked.get(requestCode);
            if (emitter == null) {
                return;
            }
            mPending.remove(requestCode);
            mAsked.remove(requestCode);
            List<String> answered = Arrays.asList(permissions);
            for (String p : asked) {
                int i = answered.indexOf(p);
                boolean granted = i >= 0 && i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                emitter.onNext(new Permission(p, granted,
                        !granted && ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), p)));
            }
            emitter.onComplete();
        }
    }
}
