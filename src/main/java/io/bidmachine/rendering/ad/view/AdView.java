// A rendered ad view: m the listener of its view events and clicks.
package io.bidmachine.rendering.ad.view;

import io.bidmachine.rendering.model.ClickData;
import io.bidmachine.util.RenderingError;
import io.bidmachine.util.ClickInfo;
import io.bidmachine.util.viewabilitytracker.model.ViewabilityData;

public class AdView {

    public Listener m;

    public interface Listener {
        void r(AdView adView, ViewabilityData viewability, RenderingError error);

        void k(AdView adView, ClickInfo click, ClickData clickData);
    }
}
