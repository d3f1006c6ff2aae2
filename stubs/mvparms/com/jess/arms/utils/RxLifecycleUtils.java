/*
 * Stand-in for MVPArms' RxLifecycleUtils (com.jess.arms, not served): ends a stream when the
 * view's lifecycle reaches ON_DESTROY (views that are no LifecycleOwner pass it through).
 */
package com.jess.arms.utils;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;

import com.jess.arms.mvp.IView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Cancellable;

public final class RxLifecycleUtils {
    private RxLifecycleUtils() {
    }

    /**
     * MVPArms' RxLifecycleUtils throws for a view that is not Lifecycleable and ends the stream at
     * the event matching the one it was bound in, such as ON_PAUSE after ON_RESUME, while this
     * stub passes such views through and stops only on ON_DESTROY.
     */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(IView view) {
        final Lifecycle lifecycle = view instanceof LifecycleOwner ? ((LifecycleOwner) view).getLifecycle() : null;
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return lifecycle == null ? upstream : upstream.takeUntil(destroyed(lifecycle));
            }
        };
    }

    private static Observable<Object> destroyed(final Lifecycle lifecycle) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) {
                if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    emitter.onNext(Lifecycle.Event.ON_DESTROY);
                    return;
                }
                final GenericLifecycleObserver observer = new GenericLifecycleObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            emitter.onNext(event);
                        }
                    }
                };
                lifecycle.addObserver(observer);
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        lifecycle.removeObserver(observer);
                    }
                });
            }
        });
    }
}
