// Stand-in for Unity's notification manager: e gets a notification's stored builder, a builds it
// to open the activity class, l posts it; a is the context, c the cached activity class.
package com.unity.androidnotifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UnityNotificationManager {

    public static UnityNotificationManager j;

    public final Context a;
    public Class c;
    public final Map<Integer, Notification.Builder> builders = new ConcurrentHashMap<>();

    public UnityNotificationManager(Context context) {
        this.a = context;
    }

    public Notification.Builder e(Integer id) {
        return builders.get(id);
    }

    public Notification a(Class activity, Notification.Builder builder) {
        Intent intent = new Intent(a, activity);
        builder.setContentIntent(PendingIntent.getActivity(a, 0, intent, PendingIntent.FLAG_IMMUTABLE));
        return builder.build();
    }

    public void l(int id, Notification notification) {
        ((NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notification);
    }
}
