/* Stand-in for RxErrorHandler's ErrorHandleSubscriber (not served): an Observer whose errors go to the RxErrorHandler. */
package me.jessyan.rxerrorhandler.handler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public abstract class ErrorHandleSubscriber<T> implements Observer<T> {
    private final RxErrorHandler mHandler;

    public ErrorHandleSubscriber(RxErrorHandler rxErrorHandler) {
        this.mHandler = rxErrorHandler;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable t) {
        // A null handler silently drops the error here, while the library's constructor would
        // already have failed on it.
        if (mHandler != null) {
            mHandler.handleError(t);
        }
    }
}
