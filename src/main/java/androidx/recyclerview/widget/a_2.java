// Outlined cast to an API 30 exit record.
package androidx.recyclerview.widget;

import android.app.ApplicationExitInfo;

public final class a_2 {
    public static ApplicationExitInfo b(Object o) {
        return (ApplicationExitInfo) o;
    }
}
