// Stand-in for Play services' Api: the key of a client API.
package com.google.android.gms.common.api;

public final class Api {}
