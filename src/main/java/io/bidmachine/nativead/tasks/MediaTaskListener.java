// Listener of a native-ad task, told the task and the uri it got.
package io.bidmachine.nativead.tasks;

import android.net.Uri;

public interface MediaTaskListener {

    void onUriReceived(MediaTask task, Uri uri);
}
