// Stand-in for Play services' Task: the outcome a TaskCompletionSource sets.
package com.google.android.gms.tasks;

public class Task<T> {
  boolean complete;
  T result;
  Exception exception;

  public boolean isSuccessful() { return complete && exception == null; }

  public boolean isCanceled() { return false; }

  public Exception getException() { return exception; }

  public T getResult() {
    if (exception != null) throw new RuntimeException(exception);
    return result;
  }
}
