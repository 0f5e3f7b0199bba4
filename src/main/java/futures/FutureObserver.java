// Watches a ListenableFuture (observe) and takes the updates it produces (onUpdate).
package futures;

import com.google.common.util.concurrent.ListenableFuture;

import updates.Update;

public interface FutureObserver {

    void observe(ListenableFuture future);

    void onUpdate(Update update);
}
