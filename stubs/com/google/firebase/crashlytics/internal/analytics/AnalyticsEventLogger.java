// Stand-in for Firebase Crashlytics' AnalyticsEventLogger: receives analytics event params.
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

public interface AnalyticsEventLogger {
  void i(Bundle params);
}
