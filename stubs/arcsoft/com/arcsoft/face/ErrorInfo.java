// Stand-in for ArcSoft's com.arcsoft.face.ErrorInfo: the result codes the engine returns.
package com.arcsoft.face;

public class ErrorInfo {
    public static final int MOK = 0;
    /** Not yet initialised: init() has not succeeded. */
    public static final int MERR_ASF_NOT_INIT = 5;
    /** HomeModel treats this one as ready as well. */
    public static final int MERR_ASF_ALREADY_ACTIVATED = 90114;
    /** The licence server refused the activation. */
    public static final int MERR_ASF_ACTIVATION_FAIL = 90115;
    /** init() without an activated licence. */
    public static final int MERR_ASF_NOT_ACTIVATED = 90118;
}
