/*
 * Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler, not served): one place where the
 * errors of the app's Rx streams end, handed to the listener it was built with.
 */
package me.jessyan.rxerrorhandler.core;

import android.content.Context;

public class RxErrorHandler {
    public interface ErrorListener {
        void handleResponseError(Context context, Throwable t);
    }

    private final Context mContext;
    private final ErrorListener mListener;

    public RxErrorHandler(Context context, ErrorListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    public void handleError(Throwable t) {
        mListener.handleResponseError(mContext, t);
    }
}
