// Stand-in for the mbridge SDK's thread factory: numbers the threads it makes from the counter.
package com.mbridge.msdk.config.component.asy;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class b implements ThreadFactory {
  private final AtomicInteger counter;

  public b(AtomicInteger counter, int type) { this.counter = counter; }

  @Override public Thread newThread(Runnable r) {
    return new Thread(r, "pool-thread-" + counter.incrementAndGet());
  }
}
