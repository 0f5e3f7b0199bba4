// Stand-in for an SDK's encoding helper: L encodes bytes as Base64 text.
package w7;

import android.util.Base64;

public final class a_2 {

    public static String L(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
