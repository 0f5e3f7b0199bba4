// Receives the outcome of an ad's processing.
package io.bidmachine;

import io.bidmachine.utils.a_2;

public interface AdProcessCallback {
    void processShowFail(a_2 error);
}
