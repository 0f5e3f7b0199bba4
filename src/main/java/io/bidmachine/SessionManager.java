// Holds the current session; its start time goes into crash reports.
package io.bidmachine;

public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    private volatile long sessionStartTime = System.currentTimeMillis();

    public static SessionManager get() {
        return INSTANCE;
    }

    public long getSessionStartTime() {
        return sessionStartTime;
    }
}
