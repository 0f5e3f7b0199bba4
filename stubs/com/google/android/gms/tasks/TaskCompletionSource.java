// Stand-in for Play services' TaskCompletionSource: completes its task once.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
  private final Task<T> task = new Task<>();

  public Task<T> getTask() { return task; }

  public void setResult(T result) {
    complete();
    task.result = result;
  }

  /**
   * A null exception still completes the task here, which then reports success; Play services
   * throws NullPointerException instead.
   */
  public void setException(Exception e) {
    complete();
    task.exception = e;
  }

  private void complete() {
    if (task.complete) throw new IllegalStateException("Task is already complete");
    task.complete = true;
  }
}
