// Listener of a native-ad task, told the task and the uri it got.
package io.bidmachine.nativead.tasks;

import android.net.Uri;

public interface j_2 {

    void g(e task, Uri uri);
}
