// Stand-in for Play services' GoogleApi: the API object that issues remote calls.
package com.google.android.gms.common.api;

public class GoogleApi {}
