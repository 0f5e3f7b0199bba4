// An event a rendering controller handles.
package io.bidmachine.rendering.internal.event;

public class ControllerEvent {
}
