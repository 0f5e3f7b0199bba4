// Told when a pending provider gets its delegate.
package callbacks;

import com.google.firebase.inject.Provider;

public interface ProviderCallback {

    void onProvided(Provider provider);
}
