// Core executors: runInBackground runs a task on the SDK's background thread.
package io.bidmachine.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutor {

    private static final ExecutorService background = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "BidMachine");
        thread.setDaemon(true);
        return thread;
    });

    public static void runInBackground(Runnable task) {
        background.execute(task);
    }
}
