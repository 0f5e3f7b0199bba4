// A request session: n holds the vendor id (b) of the app.
package io.bidmachine;

public class RequestSession {

    public final Ids n = new Ids();

    public static final class Ids {
        public volatile Object b;
    }
}
