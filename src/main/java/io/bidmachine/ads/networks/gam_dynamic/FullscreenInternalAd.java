// A GAM-dynamic InternalAd that shows full screen: show shows it and reports to the callback.
package io.bidmachine.ads.networks.gam_dynamic;

import android.app.Activity;

public abstract class FullscreenInternalAd extends InternalAd {

    public abstract void show(Activity activity, InternalAdShowCallback callback);
}
