// Holds the current session; its start time goes into crash reports. startNewSession starts a new session.
package io.bidmachine;

import android.content.Context;

public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    private volatile long sessionStartTime = System.currentTimeMillis();

    public static SessionManager get() {
        return INSTANCE;
    }

    public static void startNewSession(SessionManager manager, Context context) {
        manager.sessionStartTime = System.currentTimeMillis();
    }

    public long getSessionStartTime() {
        return sessionStartTime;
    }
}
