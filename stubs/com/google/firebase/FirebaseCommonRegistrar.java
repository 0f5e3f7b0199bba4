// Stand-in for Firebase's common registrar: a makes a value safe for a user agent (spaces, slashes to '_').
package com.google.firebase;

public final class FirebaseCommonRegistrar {

    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
