// The device's model and hardware version.
package io.bidmachine;

public class DeviceInfo {

    private final String model;
    private final String hwv;

    /**
     * Stores both strings exactly as given, with no null or empty check.
     */
    public DeviceInfo(String model, String hwv) {
        this.model = model;
        this.hwv = hwv;
    }

    public String getModel() {
        return model;
    }

    /**
     * Returns the hwv string passed to the constructor.
     */
    public String getHWV() {
        return hwv;
    }
}
