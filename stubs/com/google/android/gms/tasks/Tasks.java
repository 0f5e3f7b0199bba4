// Stand-in for Play services' Tasks: ready-made tasks.
package com.google.android.gms.tasks;

public final class Tasks {
  public static <T> Task<T> forException(Exception e) {
    TaskCompletionSource<T> source = new TaskCompletionSource<>();
    source.setException(e);
    return source.getTask();
  }
}
