// Receives the outcome of an ad's processing.
package io.bidmachine;

import io.bidmachine.utils.SdkError;

public interface AdProcessCallback {
    void processShown();

    void processShowFail(SdkError error);
}
