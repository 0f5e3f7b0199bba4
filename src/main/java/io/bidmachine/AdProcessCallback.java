// Receives the outcome of an ad's processing.
package io.bidmachine;

import io.bidmachine.utils.a_2;

public interface AdProcessCallback {
    void processShown();

    void processShowFail(a_2 error);
}
