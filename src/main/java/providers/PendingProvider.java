// A provider slot filled later: delegate stays NOT_SET until provided, then handler is told once.
package providers;

import callbacks.ProviderCallback;

import com.google.firebase.inject.Provider;

public final class PendingProvider {

    public static final Provider NOT_SET = () -> null;

    public ProviderCallback handler;
    public volatile Provider delegate = NOT_SET;

    public PendingProvider(ProviderCallback handler) {
        this.handler = handler;
    }
}
