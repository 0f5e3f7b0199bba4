/*
 * Holds one shared Api instance, created when the class loads.
 */
package remote;

import com.google.android.gms.common.api.Api;

public final class RemoteApi {
  public static final Api API = new Api();
}
