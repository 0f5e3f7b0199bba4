// Stand-in for Unity notifications' helpers: f finds the app's launch activity class, or null.
package com.unity.androidnotifications;

import android.content.Context;
import android.content.Intent;

public final class g_2 {

    public static Class f(Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null || launch.getComponent() == null) {
            return null;
        }
        try {
            return Class.forName(launch.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
