// Gives the Android context a request is built in; may have none.
package io.bidmachine;

import android.content.Context;

public interface ContextProvider {

    Context getContext();
}
