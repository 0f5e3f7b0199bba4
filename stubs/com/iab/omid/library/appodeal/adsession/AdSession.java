// Stand-in for OMID's AdSession.
package com.iab.omid.library.appodeal.adsession;

public abstract class AdSession {

    public abstract void error(ErrorType errorType, String message);

    public abstract void finish();
}
