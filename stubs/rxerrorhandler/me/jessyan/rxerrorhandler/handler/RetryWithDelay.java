/*
 * Stand-in for RxErrorHandler's RetryWithDelay (not served): for retryWhen, resubscribes up to
 * maxRetries times, retryDelaySecond seconds apart, then lets the error through.
 */
package me.jessyan.rxerrorhandler.handler;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class RetryWithDelay implements Function<Observable<Throwable>, ObservableSource<?>> {
    private final int maxRetries;
    private final int retryDelaySecond;
    private int retryCount;

    public RetryWithDelay(int maxRetries, int retryDelaySecond) {
        this.maxRetries = maxRetries;
        this.retryDelaySecond = retryDelaySecond;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        return errors.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Throwable t) {
                if (++retryCount <= maxRetries) {
                    return Observable.timer(retryDelaySecond, TimeUnit.SECONDS);
                }
                return Observable.error(t);
            }
        });
    }
}
