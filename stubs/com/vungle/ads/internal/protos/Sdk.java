// Stand-in for Vungle's Sdk protos: the SDK error reasons.
package com.vungle.ads.internal.protos;

public final class Sdk {

    public static final class SDKError {

        public enum Reason { UNKNOWN_ERROR, AD_LOAD_FAIL }
    }
}
