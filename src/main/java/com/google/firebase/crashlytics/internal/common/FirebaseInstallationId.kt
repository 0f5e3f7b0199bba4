/*
 * Holds a Firebase installation ID and auth token, each possibly null.
 */
package com.google.firebase.crashlytics.internal.common

data class FirebaseInstallationId(val fid: String?, val authToken: String?)
