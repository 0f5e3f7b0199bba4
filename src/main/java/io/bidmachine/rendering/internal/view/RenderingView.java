// A rendering view and the listener of its events.
package io.bidmachine.rendering.internal.view;

public class RenderingView {

    public Object listener;
}
