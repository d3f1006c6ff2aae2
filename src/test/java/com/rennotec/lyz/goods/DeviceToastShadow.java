package com.rennotec.lyz.goods;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part (NOTES): a device running an app that targets below 30 gives Toast.makeText the
 * framework's transient_notification view, which the app reaches into; Robolectric gives none.
 */
@Implements(Toast.class)
public class DeviceToastShadow extends ShadowToast {

    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = new Toast(context);
        Resources system = Resources.getSystem();
        View view = LayoutInflater.from(context).inflate(
                system.getIdentifier("transient_notification", "layout", "android"), null);
        ((TextView) view.findViewById(system.getIdentifier("message", "id", "android"))).setText(text);
        toast.setView(view);
        toast.setText(text);
        toast.setDuration(duration);
        return toast;
    }
}
