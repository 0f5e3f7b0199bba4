// An object whose events are timed: started, then finished with their ad type, parameters and error.
package io.bidmachine.tracking;

import io.bidmachine.AdsType;
import io.bidmachine.TrackEventType;
import io.bidmachine.utils.ErrorReport;

import java.util.Map;

public interface TrackingObject {

    void eventStart(TrackEventType type);

    void eventFinish(TrackEventType type, AdsType adsType, Map<String, Object> params, ErrorReport error);
}
