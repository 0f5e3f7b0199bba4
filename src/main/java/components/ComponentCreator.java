// Builds a component from the container it is registered in.
package components;

import com.google.android.gms.internal.consent_sdk.n_2;

public interface ComponentCreator {

    Object create(n_2 container);
}
