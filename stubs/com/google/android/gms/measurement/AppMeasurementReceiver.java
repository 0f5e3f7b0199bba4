// Stand-in for Play services' AppMeasurementReceiver (only its type is used).
package com.google.android.gms.measurement;

public class AppMeasurementReceiver {}
