// A rendered ad view and the listener of its view events and clicks.
package io.bidmachine.rendering.ad.view;

import io.bidmachine.rendering.model.ClickData;
import io.bidmachine.util.RenderingError;
import io.bidmachine.util.ClickInfo;
import io.bidmachine.util.viewabilitytracker.model.ViewabilityData;

public class AdView {

    public Listener listener;

    public interface Listener {
        void onViewEvent(AdView adView, ViewabilityData viewability, RenderingError error);

        void onAdClicked(AdView adView, ClickInfo click, ClickData clickData);
    }
}
