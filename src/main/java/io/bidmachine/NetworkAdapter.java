// An ad network behind the SDK, known by its key, usable once initialized.
package io.bidmachine;

public interface NetworkAdapter {

    String getKey();

    boolean isInitialized(ContextProvider contextProvider);
}
