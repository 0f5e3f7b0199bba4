// A set of values from providers: providers wait in pending until values is resolved.
package providers;

import com.google.firebase.inject.Provider;

import java.util.HashSet;
import java.util.Set;

public final class ProviderSet {

    public final Set<Provider> pending = new HashSet<>();
    public Set<Object> values;
}
