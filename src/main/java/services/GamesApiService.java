/*
 * Empty subclass used as the service type that GamesApiClient is built with.
 */
package services;

import com.google.android.gms.internal.measurement.p5;

public class GamesApiService extends p5 {}
