// One log level and tag; arguments follow the message after a colon.
package services;

import android.util.Log;

public final class LogChannel {
  private final int priority;
  private final String tag;

  public LogChannel(int priority, String tag) {
    this.priority = priority;
    this.tag = tag;
  }

  public void log(String s) { Log.println(priority, tag, s); }

  public void logWithArg(Object a, String s) { log(s + ": " + a); }

  public void logWithTwoArgs(String s, Object a, Object b) { log(s + ": " + a + ", " + b); }

  public void logWithThreeArgs(String s, Object a, Object b, Object c) { log(s + ": " + a + ", " + b + ", " + c); }
}
