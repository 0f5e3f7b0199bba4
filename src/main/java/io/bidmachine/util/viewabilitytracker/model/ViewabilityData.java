// Viewability of a rendered ad.
package io.bidmachine.util.viewabilitytracker.model;

public class ViewabilityData {
}
