// A rendering view: d the listener of its events.
package io.bidmachine.rendering.internal.view;

public class n_2 {

    public Object d;
}
