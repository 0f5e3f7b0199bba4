// A request session: ids holds the vendor id of the app.
package io.bidmachine;

public class RequestSession {

    public final Ids ids = new Ids();

    public static final class Ids {
        public volatile Object vendorId;
    }
}
