// The app's bridge to the measurement SDK: instance is set once the SDK is connected.
package analytics;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class AnalyticsBridge {

    public static AnalyticsBridge instance;

    public final AppMeasurementSdk sdk;

    public AnalyticsBridge(AppMeasurementSdk sdk) {
        this.sdk = sdk;
    }
}
