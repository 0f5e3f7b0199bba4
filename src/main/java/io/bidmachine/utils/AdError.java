// An ad error with its message; prints as the message.
package io.bidmachine.utils;

public class AdError {

    public final String message;

    public AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
