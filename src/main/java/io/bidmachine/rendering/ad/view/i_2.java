// A rendered ad view: m the listener of its view events and clicks.
package io.bidmachine.rendering.ad.view;

import io.bidmachine.rendering.model.u_2;
import io.bidmachine.util.f_2;
import io.bidmachine.util.n_2;
import io.bidmachine.util.viewabilitytracker.model.a_2;

public class i_2 {

    public Listener m;

    public interface Listener {
        void r(i_2 adView, a_2 viewability, f_2 error);

        void k(i_2 adView, n_2 click, u_2 clickData);
    }
}
