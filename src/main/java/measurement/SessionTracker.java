// Tracks sessions of the runtime; used on its worker thread once initialized.
package measurement;

public final class SessionTracker {
  public final MeasurementRuntime runtime;
  /**
   * Starts false; only initialize() sets it, and nothing here resets it.
   */
  private boolean initialized;

  public SessionTracker(MeasurementRuntime runtime) { this.runtime = runtime; }

  public void initialize() { initialized = true; }

  public void checkInitialized() {
    if (!initialized) throw new IllegalStateException("Not initialized");
  }

  public void checkOnWorkerThread() {
    // Compares thread identity with the runtime's worker, the thread that constructed
    // MeasurementRuntime.
    if (Thread.currentThread() != runtime.worker) throw new IllegalStateException("Call expected from worker thread");
  }

  /**
   * Only logs to the verbose FA channel and changes no stored session state.
   */
  public void expireSession() { runtime.logger.verbose.log("Session expired"); }
}
