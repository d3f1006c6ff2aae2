/* Stand-in for Toasty (es.dmoral.toasty, not served): plain Toasts instead of styled ones. */
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

/**
 * Each method returns a Toast without showing it; callers call show().
 */
public final class Toasty {
    private Toasty() {
    }

    public static Toast success(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast error(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast warning(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }
}
