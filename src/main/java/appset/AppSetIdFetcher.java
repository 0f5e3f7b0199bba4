// Fetches the app set ID through its client.
package appset;

import com.google.android.gms.tasks.Task;

public final class AppSetIdFetcher {
  public interface Client {
    Task getAppSetIdInfo();
  }

  public final Client client;

  public AppSetIdFetcher(Client client) { this.client = client; }
}
