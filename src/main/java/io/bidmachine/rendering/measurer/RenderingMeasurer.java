// Rendering measurer and the views it measures.
package io.bidmachine.rendering.measurer;

import java.util.ArrayList;
import java.util.List;

public class RenderingMeasurer {

    public final List<Object> views = new ArrayList<>();
}
