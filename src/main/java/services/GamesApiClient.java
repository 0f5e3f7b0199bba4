/*
 * Client type whose only constructor passes the given GamesApiService to its superclass.
 */
package services;

import com.google.android.gms.common.internal.BaseGmsClient;

public class GamesApiClient extends BaseGmsClient {
  public GamesApiClient(GamesApiService service) { super(service); }
}
